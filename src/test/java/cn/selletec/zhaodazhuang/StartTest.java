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

/**
 * Jobs 1-2: the first start shows the guide once, then the login screen with both tabs.
 */
public class StartTest extends AppTestBase {

    /** A fresh process: the splash shows again and routes after its second. */
    private static void start() {
        ReflectionHelpers.setStaticField(SplashActivity.class, "isShowSlpash", true);
        open(SplashActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void guideOnceThenLogin() {
        start();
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
