/*
 * Sets up process-wide state when the app starts: the map SDK, the IM client with any saved login,
 * the web core, preferences, crash handling, the fragment stack and a local database session.
 * onCreate stores `app` first, so getInstance works for the init steps that follow. The IM push
 * handler, UI kit and audio/video kit are set up only in the main process; every other step runs
 * in each process. Other code reaches shared objects through getInstance, getIwxapi and
 * getDaoSession, which return null until onCreate has reached the matching init step.
 */
package cn.selletec.zhaodazhuang;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.selletec.zhaodazhuang.activity.login.SplashActivity;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.commom.MyErrorHandler;
import cn.selletec.zhaodazhuang.mixpush.DemoMixPushMessageHandler;
import cn.selletec.zhaodazhuang.nim.commom.LogHelper;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.nim.config.ZdzImInitManager;
import cn.selletec.zhaodazhuang.nim.config.ZdzImSdkOptions;
import cn.selletec.zhaodazhuang.nim.session.ChatRoomSessionHelper;
import cn.selletec.zhaodazhuang.nim.session.NimDemoLocationProvider;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.nim.session.event.DemoOnlineStateContentProvider;
import cn.selletec.zhaodazhuang.nim.session.event.DemoPushContentProvider;
import cn.selletec.zhaodazhuang.utils.BuglyUtils;
import cn.selletec.zhaodazhuang.utils.MyLogger;
import cn.selletec.zhaodazhuang.utils.SPUtil;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.nianlun.greendao.gen.DaoMaster;
import com.nianlun.greendao.gen.DaoSession;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import me.yokeyword.fragmentation.Fragmentation;

public class MyApp extends Application {
    /**
     * Set in onCreate and never cleared, so it is null only before the application object is
     * created.
     */
    private static MyApp app;
    /**
     * File name passed to the open helper in initGreenDao; a different name opens a different
     * file, so rows stored under the old name would no longer be read.
     */
    private String DB_NAME = "info.db";
    private DaoSession daoSession;

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }

    /**
     * Created once by initWxPay during onCreate; getIwxapi returns null before that.
     */
    private static IWXAPI iwxapi;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing secondary dex files here, before onCreate, lets the classes used by the init
        // steps load from any dex file.
        MultiDex.install(base);
    }


    /**
     * 获取全局上下文
     */
    public static MyApp getInstance() {
        return app;
    }


    /**
     * Builds credentials from the saved account and token only when both are non-empty; otherwise
     * it returns null, and the client then starts without logging in automatically. As a side
     * effect it caches the lowercased account, so account "Abc" with token "t" caches "abc" and
     * returns LoginInfo("Abc", "t").
     */
    private LoginInfo getLoginInfo() {
        String account = UserInfoSPUtil.getIMAccount();
        String token = UserInfoSPUtil.getIMToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            ZdzCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK call, so a step below that calls getInstance gets this object
        // and not null.
        app = this;
        // 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(app);
        // 设置使用的坐标类型为BD09LL坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //网易IM
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(this, getLoginInfo(), ZdzImSdkOptions.get().sdkOptions(this));
        Stetho.initializeWithDefaults(this);
        ZdzCache.setContext(this);
        // Runs after getLoginInfo, so the cached account is replaced by the stored value exactly
        // as saved, not the lowercased one.
        ZdzCache.setAccount(UserInfoSPUtil.getIMAccount());
        // 注册未捕获异常的处理
        Thread.setDefaultUncaughtExceptionHandler(new MyErrorHandler());
        initX5Web();
        Utils.init(this);
        initWxPay(app);
        initPrefs();
        MyLogger.openLogger(false);
        BuglyUtils.initBugly(this);
        Fragmentation.builder()
                // 设置 栈视图 模式为悬浮球模式[ BUBBLE ]
                .stackViewMode(Fragmentation.BUBBLE)
                .handleException(new MyErrorHandler())
                .install();
        //网易IM
        if (NIMUtil.isMainProcess(this)) {
            // 注册推送的消息处理函数
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
            // 初始化UIKit模块
            initUiKit(this);
            // 初始化音视频模块
            initAVChatKit();
        }
        // Runs last, so getDaoSession returns null to anything that calls it during the earlier
        // steps of onCreate.
        initGreenDao();
    }

    /**
     * Both callbacks are empty, so the outcome of the web core init is not acted on anywhere in
     * this class.
     */
    private void initX5Web() {
        // 初始化X5内核环境
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(this, cb);


    }

    /**
     * The preferences file is named after the package plus "_preference", for example
     * "a.b_preference" for package "a.b". It is opened in multi-process mode, and the method is
     * protected so a subclass can replace it.
     */
    protected void initPrefs() {
        SPUtil.init(this, getPackageName()
                + "_preference", Context.MODE_MULTI_PROCESS);
    }

    /**
     * 微信支付初始化
     */
    @Deprecated
    private void initWxPay(Application context) {
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Registers the same app id that was used to create the API object just above.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }



    /**
     * 网易IM 初始化 UIKit模块
     *
     * @param application
     */
    private void initUiKit(Application application) {
        // 初始化 UIKit
        NimUIKit.init(application, ZdzImSdkOptions.get().getOptions(application));
        // 设置地理位置提供者
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());
        // 会话窗口的定制初始化。
        SessionHelper.init();
        // 聊天室聊天窗口的定制初始化。
        ChatRoomSessionHelper.init();
        // 开启消息通知
        NIMClient.toggleNotification(true);
        // 注册推送消息内容提供者
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        // 注册自定义对方账号在线状态同步展示
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
        //初始化所有的通知
        ZdzImInitManager.getInstance().init(true);
    }

    /**
     * 音视频通话初始化操作
     */
    private void initAVChatKit() {
        // When the call kit asks for a logout, it is sent to MainActivity.logout with true.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                //退出登录
                MainActivity.logout(context, true);
            }
        };
        // The kit receives these option fields only through the AVChatKit.init call below, so they
        // must be set before that call.
        avChatOptions.entranceActivity = SplashActivity.class;
        avChatOptions.notificationIconRes = R.drawable.icon_message_pre;
        AVChatKit.init(avChatOptions);

        // 初始化日志系统
        LogHelper.init();
        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                // Delegates to the UI kit's user provider, which works here because initUiKit runs
                // before initAVChatKit in onCreate.
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });
        // 设置群组数据提供者
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                // Team names for the call kit come from the UI kit's team helper, so they match
                // the names shown in chat.
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }

    /**
     * 初始化GreenDao
     */
    private void initGreenDao() {
        //获取可写数据库
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDatabase();
        //获取DaoMaster对象
        DaoMaster daoMaster = new DaoMaster(db);
        //获取DaoSession对象
        daoSession = daoMaster.newSession();
    }

    /**
     * 获取我们的数据库
     */
    public DaoSession getDaoSession() {
        // Null until initGreenDao has run at the end of onCreate.
        return daoSession;
    }
}
