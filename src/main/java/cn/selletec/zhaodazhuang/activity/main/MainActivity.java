/*
 * Main screen with a TabLayout of four tabs that switch four fragments inside one container, by
 * hiding every fragment and then showing or adding the chosen one. While it lives it is registered
 * with BusUtils, so a logout event logs the user out and an int event selects a tab. It also binds
 * the network and location services. initData shows the first tab and asks the presenter for the
 * latest version; the answer comes back in versionSuccess.
 */
package cn.selletec.zhaodazhuang.activity.main;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.login.LoginActivity;
import cn.selletec.zhaodazhuang.commom.BusConfig;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.contract.MainContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.fragment.ContactFragment;
import cn.selletec.zhaodazhuang.fragment.HomeFragment;
import cn.selletec.zhaodazhuang.fragment.NewsFragment;
import cn.selletec.zhaodazhuang.fragment.PersonalFragment;
import cn.selletec.zhaodazhuang.model.VersionBean;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.presenter.MainPresenter;
import cn.selletec.zhaodazhuang.service.GdLocationService;
import cn.selletec.zhaodazhuang.service.NetService;
import cn.selletec.zhaodazhuang.utils.UpdateAppHttpUtil;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;
import com.vector.update_app.HttpManager;

/**
 * 主页：首页、消息、通讯录、我的 四个 tab
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.tab_main)
    TabLayout tabMain;

    /**
     * Index i holds the fragment for tab i, and showFragment adds it to the manager under the tag
     * String.valueOf(i).
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * 网络监听和定位服务随主页绑定
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    static {
        // The bus plugin that would generate these registrations is not part of this build.
        registerBus(BusConfig.TAG_LOGOUT, "onLogoutBus", "", "");
        // Maps the one-parameter tag to onChangeTabBus, so posting that tag with an int selects
        // that tab in the registered instance.
        registerBus(BusConfig.TAG_ONE_PARAM, "onChangeTabBus", "int", "index");
    }

    /**
     * Reaches BusUtils' private singleton and its private registerBus through reflection,
     * registering funName on this class for tag, with false and "MAIN" as the last two arguments.
     * Any reflection failure becomes an IllegalStateException, which, thrown from the static
     * block, stops MainActivity from initialising.
     */
    private static void registerBus(String tag, String funName, String paramType, String paramName) {
        try {
            Method getInstance = BusUtils.class.getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            Method register = BusUtils.class.getDeclaredMethod("registerBus", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class);
            register.setAccessible(true);
            register.invoke(getInstance.invoke(null), tag, MainActivity.class.getName(), funName,
                    paramType, paramName, false, "MAIN");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * NEW_TASK lets a context that is not an activity start this screen, and CLEAR_TOP removes the
     * activities stacked above an existing MainActivity; extras, when given, are copied onto the
     * intent.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * 退出登录：清除本地登录信息、退出 IM，回到登录页
     */
    public static void logout(Context context, boolean kickOut) {
        // Local user data, cache and constants are cleared before the IM logout, and the login
        // screen opens last; kickOut only decides whether the expired-login toast appears.
        UserInfoSPUtil.clear();
        ZdzCache.clear();
        Constant.logout();
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
        if (kickOut) {
            ToastUtils.showShort("登录已失效，请重新登录");
        }
        LoginActivity.start(context);
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initView() {
        // List order must match main_tabs: a tab's position is the fragment index and tag.
        mFragments.add(HomeFragment.newFragment());
        mFragments.add(new NewsFragment());
        mFragments.add(new ContactFragment());
        mFragments.add(PersonalFragment.newFragment());
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabMain.addTab(tabMain.newTab().setText(title));
        }
        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // Adding the first tab in initView already selected it, before the listener existed, so
        // fragment 0 has to be shown here directly.
        showFragment(0);
        mPresenter.checkVersion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the bus deliver onLogoutBus and onChangeTabBus to this instance until onDestroy
        // unregisters it.
        BusUtils.register(this);
        bindService(new Intent(this, NetService.class), serviceConnection, BIND_AUTO_CREATE);
        // BIND_AUTO_CREATE creates each service if needed and keeps it alive while it is bound;
        // the connection's callbacks are empty, so the binding only ties the services' lifetime to
        // this screen.
        bindService(new Intent(this, GdLocationService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        BusUtils.unregister(this);
        unbindService(serviceConnection);
        super.onDestroy();
    }

    /**
     * Fragments are tagged by their index, as on the login screen.
     */
    private void showFragment(int index) {
        // An index past the end returns at once; for example, 4 with four fragments does nothing.
        // Every tagged fragment is then hidden, and the chosen one is shown if the manager already
        // has it, or added under its index tag otherwise, so a fragment is added only the first
        // time it is shown.
        if (index >= mFragments.size()) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (fragment != null) ft.hide(fragment);
        }
        Fragment shown = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        if (shown != null) {
            ft.show(shown);
        } else {
            ft.add(R.id.fl_main, mFragments.get(index), String.valueOf(index));
        }
        // Allows the switch even after the state has been saved, for example from a bus event, at
        // the cost of this change possibly not being restored.
        ft.commitAllowingStateLoss();
    }

    public void onLogoutBus() {
        logout(this, true);
    }

    /**
     * Selecting the tab goes through the tab listener, which calls showFragment; an index with no
     * tab is ignored, and the current tab is left alone because onTabReselected is empty.
     */
    public void onChangeTabBus(int index) {
        TabLayout.Tab tab = tabMain.getTabAt(index);
        if (tab != null) tab.select();
    }

    @Override
    public void versionSuccess(VersionBean versionBean) {
        // Nothing is shown unless a version comes back with isUpdate set. forceUpdate makes the
        // dialog non-cancelable and leaves out the later button. Update downloads the APK as
        // zdz.apk into the app's external files directory and installs it when done; errors show
        // as a toast.
        if (versionBean == null || !versionBean.isUpdate) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.new_version, versionBean.version))
                .setMessage(versionBean.updateMsg)
                .setCancelable(!versionBean.forceUpdate)
                .setPositiveButton(R.string.update_now, (dialog, which) -> new UpdateAppHttpUtil().download(
                        versionBean.apkUrl, getExternalFilesDir(null).getPath(), "zdz.apk", new HttpManager.FileCallback() {
                            @Override
                            public void onProgress(float progress, long total) {
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtils.showShort(error);
                            }

                            @Override
                            public void onResponse(File file) {
                                AppUtils.installApp(file);
                            }

                            @Override
                            public void onBefore() {
                            }
                        }));
        if (!versionBean.forceUpdate) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        builder.show();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(activity, msg);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
