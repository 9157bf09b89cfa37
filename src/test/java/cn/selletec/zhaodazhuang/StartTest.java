package cn.selletec.zhaodazhuang;


import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import cn.selletec.zhaodazhuang.activity.login.GuideActivity;
import cn.selletec.zhaodazhuang.activity.login.LoginActivity;
import cn.selletec.zhaodazhuang.activity.login.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1-2: the first start shows the guide once, then the login screen with both tabs.
 */
public class StartTest extends AppTestBase {

    /** A fresh process: the splash shows again and routes after its second. */
    private static SplashActivity start() {
        ReflectionHelpers.setStaticField(SplashActivity.class, "isShowSplash", true);
        SplashActivity splash = open(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void guideOnceThenLogin() {
        // Back from the guide does not return to the splash
        assertTrue(start().isFinishing());
        GuideActivity guide = next(GuideActivity.class);
        guide.findViewById(R.id.btn_start).performClick();
        LoginActivity login = next(LoginActivity.class);
        TabLayout tabs = login.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("账号密码登录", tabs.getTabAt(0).getText().toString());
        assertEquals("手机一键登录", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());

        start();
        nextIntent(LoginActivity.class);
    }
}
