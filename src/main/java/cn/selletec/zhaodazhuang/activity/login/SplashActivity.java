/*
 * Startup screen that decides where the app goes next. On the first creation in a process the
 * static flag is set, so onCreate shows the splash image. onResume then waits 1000 ms and polls
 * every 100 ms until NIM has initialised, before routing to the guide, LoginActivity or onIntent.
 * Later creations skip the splash and call onIntent at once, which opens LoginActivity when no
 * account is cached and MainActivity otherwise. ZdzCache's main-task-launching flag is true while
 * this activity is alive.
 */
package cn.selletec.zhaodazhuang.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.utils.SPUtil;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;

import com.netease.nim.uikit.api.NimUIKit;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    /**
     * Static, so it stays false for the rest of the process once the first onResume clears it.
     */
    private static boolean isShowSplash = true;
    /**
     * Read when the activity is constructed, with true as the default passed to SPUtil.
     */
    boolean isShowGuidePage = SPUtil.getInstance().getBoolean(Constant.SP_IS_FIRST,true);
    private boolean customSplash = false;

    private void showSplashView() {
        ivSplash.setVisibility(View.VISIBLE);
        customSplash = true;
    }

    private boolean canAutoLogin() {
        String account = UserInfoSPUtil.getIMAccount();
        String token = UserInfoSPUtil.getIMToken();
        String loginToken = UserInfoSPUtil.getToken();
        // Auto-login needs all three stored values (IM account, IM token and login token) to be
        // non-empty.
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(loginToken);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZdzCache.setMainTaskLaunching(true);


        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        if(isShowSplash){
            showSplashView();
        }else {
            onIntent();
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        if(isShowSplash){
            // Cleared before routing so that a later onResume does not start a second runnable.
            isShowSplash = false;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 云信初始换完成判断
                    if (!NimUIKit.isInitComplete()) {
                        // Reposts this same runnable every 100 ms until NIM reports init complete.
                        new Handler().postDelayed(this, 100);

                        return;
                    }

                    customSplash = false;
                    if (isShowGuidePage){
                        GuideActivity.start(SplashActivity.this);
                        finish();
                    }else {// 判断是否可以自动登录
                        if (canAutoLogin()) {
                            onIntent();
                        } else {
                            LoginActivity.start(SplashActivity.this);
                            finish();
                        }
                    }
                }
            };
            // customSplash is true only when showSplashView ran in onCreate, which adds a 1000 ms
            // pause before the first check.
            if (customSplash) {
                new Handler().postDelayed(runnable, 1000);
            } else {
                runnable.run();
            }
        }
    }

    @Override
    protected void onDestroy() {
        ZdzCache.setMainTaskLaunching(false);
        super.onDestroy();
    }

    private void onIntent() {
        Intent intent = null;
        // Routes by ZdzCache's account, not by canAutoLogin. intent stays null, so showMain hands
        // null to MainActivity.start.
        if (TextUtils.isEmpty(ZdzCache.getAccount())) {
            LoginActivity.start(SplashActivity.this);
        }else {
            showMain(intent);
        }
        finish();
    }

    private void showMain(Intent intent) {
        MainActivity.start(SplashActivity.this,intent);
    }
}
