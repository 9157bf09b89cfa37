/*
 * Robolectric tests that drive the account screens end to end against the inherited SERVER. They
 * cover password and one-tap login, agreement pages, registration with an SMS code, password
 * reset, settings rows, the update download, phone change, logout, session expiry and auto-login
 * from the splash. Inherited helpers open screens, type, click and wait for intents or toasts.
 * Each test then checks the local session in UserInfoSPUtil, ZdzCache and Constant, or the
 * server's store.
 */
package cn.selletec.zhaodazhuang;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.selletec.zhaodazhuang.activity.RegisterActivity;
import cn.selletec.zhaodazhuang.activity.common.WebViewActivity;
import cn.selletec.zhaodazhuang.activity.login.LoginActivity;
import cn.selletec.zhaodazhuang.activity.login.SplashActivity;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.activity.setting.AboutMeActivity;
import cn.selletec.zhaodazhuang.activity.setting.AccAndSaferyActivity;
import cn.selletec.zhaodazhuang.activity.setting.ChangePhoneActivity;
import cn.selletec.zhaodazhuang.activity.setting.ForgetPasswordActivity;
import cn.selletec.zhaodazhuang.activity.setting.NewMessageNotifyActivity;
import cn.selletec.zhaodazhuang.activity.setting.SettingActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.AccountInfoActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.CertificationActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.nim.config.ZdzDataStores;
import cn.selletec.zhaodazhuang.utils.SPUtil;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3-8 and 46-50: log in, one-tap login, agreements, register, reset password, settings, the update, change
 * phone, log out, auto-login.
 */
public class AccountTest extends AppTestBase {

    /**
     * Runs after each test, so the JVM-wide SIM-number property set by one test cannot leak into
     * the next.
     */
    @After
    public void noSim() {
        System.clearProperty("zdz.device.phone");
    }

    private static String title(Activity a) {
        // Reads the title by position: child 1 of the TopBar is its centered title, because TopBar
        // adds left, title and right in that order.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.topBar)).getChildAt(1)).getText().toString();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Registers through the server and leaves the app logged out. */
    private static void registered(String phone, String password) {
        login(phone, password);
        // Both local stores are cleared, but the server keeps the account, so later login or reset
        // steps still find it.
        UserInfoSPUtil.clear();
        ZdzCache.clear();
    }

    private static LoginActivity loginScreen() {
        LoginActivity a = open(LoginActivity.class);
        // Runs the work posted to the main thread, so the screen finishes setting up before the
        // agreement box is clicked.
        ShadowLooper.idleMainLooper();
        // Without this tick, login is refused with the agreement toast, as
        // passwordLoginChecksInputAndAgreement shows.
        click(a, R.id.cb_agree);
        return a;
    }

    @Test
    public void passwordLogin() {
        // Each test uses its own phone numbers, so accounts on the shared server do not collide.
        registered("13800040301", "pw0301");
        LoginActivity a = loginScreen();
        type(a, R.id.edit_account, "13800040301");
        type(a, R.id.edit_password, "wrong");
        click(a, R.id.btn_login);
        // A wrong password must end in this toast before the right one is tried.
        waitForToast("账号或密码错误");

        type(a, R.id.edit_password, "pw0301");
        click(a, R.id.btn_login);
        nextIntent(MainActivity.class);
        assertEquals("13800040301", UserInfoSPUtil.getAccount());
        // Password login keeps the account but stores an empty password locally.
        assertEquals("", UserInfoSPUtil.getPassword());
        assertFalse(UserInfoSPUtil.getIMToken().isEmpty());
        // The IM account must match in all three places: the user prefs, ZdzCache and
        // ZdzDataStores.
        assertEquals(UserInfoSPUtil.getIMAccount(), ZdzCache.getAccount());
        assertEquals(UserInfoSPUtil.getIMAccount(), ZdzDataStores.getUserAccount());
        assertTrue(Constant.isLogin());
    }

    @Test
    public void passwordLoginChecksInputAndAgreement() {
        LoginActivity a = open(LoginActivity.class);
        // Seven digits fail the phone check even though the agreement box is unticked, which shows
        // that the phone check comes first.
        type(a, R.id.edit_account, "1380004");
        type(a, R.id.edit_password, "x");
        click(a, R.id.btn_login);
        waitForToast("请输入正确手机号");
        type(a, R.id.edit_account, "13800040302");
        click(a, R.id.btn_login);
        // The valid number gets past the phone check, and the missing agreement is what is refused
        // next.
        waitForToast("请先同意用户协议和隐私政策");
    }

    /** Agrees, opens the one-tap tab and taps its button (both tabs' buttons are btn_login). */
    private static void oneTap() {
        BluetoothAdapter.getDefaultAdapter().setName("phone");
        LoginActivity a = loginScreen();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Runs the work the tab switch posted, so the fragment has a view before its button is
        // looked up.
        ShadowLooper.idleMainLooper();
        click(a.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.btn_login));
    }

    @Test
    public void oneTapLoginRegistersTheSimNumber() {
        // Gives the device a SIM number for this test only; noSim removes it afterwards.
        System.setProperty("zdz.device.phone", "13800040311");
        // The number must be unknown to the server beforehand, so a successful login proves the
        // account was created.
        assertNull(SERVER.store().userByPhone("13800040311"));
        oneTap();
        nextIntent(MainActivity.class);
        assertNotNull(SERVER.store().userByPhone("13800040311"));
        assertEquals(UserInfoSPUtil.getIMAccount(), ZdzCache.getAccount());
    }

    @Test
    public void oneTapLoginWithoutSimIsRefused() {
        // No SIM property is set, so one-tap login is refused with a toast.
        oneTap();
        waitForToast("您的手机暂不支持一键登录，请使用账号密码登录。");
    }

    // Job 5: each page loads from the server that zdz.server names, which has that page.
    @Test
    public void agreementsOpen() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        // Each link starts WebViewActivity, and next returns that started screen so its title and
        // loaded URL can be checked.
        click(a, R.id.tv_user_protocol);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("用户协议", title(web));
        assertTrue(page(web, "/mobile/view/agreement.html").contains("使用本应用即表示您同意遵守本协议"));
        // The second link is clicked on the same login screen instance.
        click(a, R.id.tv_private_protocol);
        web = next(WebViewActivity.class);
        assertEquals("隐私政策", title(web));
        assertTrue(page(web, "/mobile/view/privacy.html").contains("我们仅为提供服务收集必要的信息"));
        // Opened directly with type "3", the screen loads the shareNews page for lawId 14682.
        web = open(WebViewActivity.class, "type", "3");
        assertTrue(page(web, "/mobileApi/law/v1/shareNews?lawId=14682").contains("<h2>使用指南</h2>"));
    }

    /** The page the screen loaded, checked to be the server's path, as that server answers it. */
    private static String page(WebViewActivity a, String path) throws Exception {
        WebView w = a.findViewById(R.id.my_web);
        // getView gives the platform WebView inside the SDK's WebView, whose Robolectric shadow
        // records the last loaded URL.
        String url = shadowOf((android.webkit.WebView) w.getView()).getLastLoadedUrl();
        assertEquals(SERVER.baseUrl() + path, url);
        // The URL is fetched again over HTTP, so the check covers both the address and the
        // server's content.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void registerWithSmsCode() {
        RegisterActivity a = open(RegisterActivity.class, "type", "2");
        type(a, R.id.edit_phone, "13800040321");
        click(a, R.id.btn_get_code);
        Button code = a.findViewById(R.id.btn_get_code);
        // "59(s)" shows the countdown on the code button is running.
        waitFor(() -> "59(s)".equals(code.getText().toString()));
        // The button stays unclickable while counting, so no second code can be requested.
        assertFalse(code.isClickable());

        String sent = SERVER.store().lastCode("13800040321");
        // Chooses a code certain to differ from the sent one: "111111" if the server sent
        // "000000", otherwise "000000".
        type(a, R.id.edit_code, "000000".equals(sent) ? "111111" : "000000");
        type(a, R.id.edit_password, "pw0321");
        click(a, R.id.btn_register);
        waitForToast("验证码错误");

        type(a, R.id.edit_code, sent);
        click(a, R.id.btn_register);
        CertificationActivity c = next(CertificationActivity.class);
        // After registration the app opens certification with actType 1; the default 0 makes a
        // missing extra fail.
        assertEquals(1, c.getIntent().getIntExtra("actType", 0));
        // The server's stored password must equal the one typed.
        assertEquals("pw0321", SERVER.store().userByPhone("13800040321").password);
        // the new account certifies right away, still logged in
        certifyPerson(c, "钱七", "建国路1号");
    }

    @Test
    public void forgottenPasswordIsReset() {
        registered("13800040331", "old0331");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity a = next(ForgetPasswordActivity.class);
        type(a, R.id.edit_account, "13800040331");
        click(a, R.id.btn_get_code);
        // Waiting for the countdown before reading lastCode gives the send request time to reach
        // the server.
        waitFor(() -> "59(s)".equals(text(a, R.id.btn_get_code)));
        type(a, R.id.edit_code, SERVER.store().lastCode("13800040331"));
        type(a, R.id.edit_password, "new0331");
        // A mismatched confirmation must be refused first; the matching one follows.
        type(a, R.id.edit_password_comfirm, "new0332");
        click(a, R.id.btn_reset);
        waitForToast("确认密码不一致");

        type(a, R.id.edit_password_comfirm, "new0331");
        click(a, R.id.btn_reset);
        // A successful reset returns to login, and the server then holds the new password.
        nextIntent(LoginActivity.class);
        assertEquals("new0331", SERVER.store().userByPhone("13800040331").password);
    }

    @Test
    public void forgottenPasswordOfUnknownPhoneSendsToOneTap() {
        ForgetPasswordActivity a = open(ForgetPasswordActivity.class);
        // No code is requested for this unregistered number. The reset is refused with a pointer
        // to one-tap login, which registers new numbers, and the screen moves to login.
        type(a, R.id.edit_account, "13800040339");
        type(a, R.id.edit_code, "123456");
        type(a, R.id.edit_password, "p");
        type(a, R.id.edit_password_comfirm, "p");
        click(a, R.id.btn_reset);
        waitForToast("你还未注册账号，请前往一键登录注册");
        nextIntent(LoginActivity.class);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        // Unlike registered, login keeps the session active for the settings screens.
        login("13800040341", "pw0341");
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.rl_acc_and_safety);
        AccAndSaferyActivity acc = next(AccAndSaferyActivity.class);
        click(acc, R.id.rl_change_phone);
        // Only the started intent is checked, so the next click still goes to the same
        // account-and-safety screen.
        nextIntent(ChangePhoneActivity.class);
        click(acc, R.id.rl_personal_info);
        // A personal account opens account info with isEnterprise false; the default true makes a
        // missing extra fail.
        assertFalse(nextIntent(AccountInfoActivity.class).getBooleanExtra("isEnterprise", true));

        click(s, R.id.rl_new_message_notify);
        NewMessageNotifyActivity notify = next(NewMessageNotifyActivity.class);
        // Robolectric reports notifications as enabled by default, so the status reads 已开启.
        assertEquals("已开启", text(notify, R.id.tv_status));
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + notify.getPackageName()));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "AppDetails";
        // Registers a settings activity for the app-details intent of this package, so that intent
        // resolves when the switch button fires it.
        shadowOf(notify.getPackageManager()).addResolveInfoForIntent(details, settings);
        click(notify, R.id.btn_message_notify_switch);
        // The switch sends the user to the system's app-details page rather than changing anything
        // inside the app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        click(s, R.id.rl_about_me);
        AboutMeActivity about = next(AboutMeActivity.class);
        // The about screen asks the server for the latest version, and waitFor polls until its
        // answer is shown.
        waitFor(() -> "已是最新版本".equals(text(about, R.id.tv_new_version)));
        assertEquals("当前版本 1.0.0", text(about, R.id.tv_version));

        click(s, R.id.rl_user_agree);
        // The user-agreement row passes type "1" and the privacy row passes "2" to the shared web
        // screen.
        assertEquals("1", nextIntent(WebViewActivity.class).getStringExtra("type"));
        click(s, R.id.rl_private);
        assertEquals("2", nextIntent(WebViewActivity.class).getStringExtra("type"));
    }

    // Job 8: 立即更新 writes the server's apk and hands it to the installer; a failed download shows its error.
    @Test
    public void updateIsDownloadedAndInstalled() throws Exception {
        login("13800040381", "pw0381");
        // The bytes are arbitrary; the test only checks that they reach disk unchanged.
        byte[] apk = "PK release 1.1".getBytes(StandardCharsets.UTF_8);
        try {
            // Publishing 1.1 makes the main screen show an update dialog when it opens.
            SERVER.store().publish("1.1", apk);
            MainActivity main = open(MainActivity.class);
            // Clears the intents started while the main screen opened, so the next one seen is the
            // installer.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download must land as zdz.apk in the app's external files directory, identical
            // byte for byte.
            assertArrayEquals(apk, Files.readAllBytes(new File(main.getExternalFilesDir(null), "zdz.apk").toPath()));

            // Version 1.2 is published with no apk, so the download gets the server's 404, which
            // is shown as a toast.
            SERVER.store().publish("1.2", null);
            open(MainActivity.class);
            // The latest dialog from the first round may already exist, so this waits for a dialog
            // that is showing.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForToast("HTTP 404 Not Found");
        } finally {
            // Restores version 1.0 even if an assertion fails, so later tests start without a
            // pending update.
            SERVER.store().publish("1.0", null);
        }
    }

    @Test
    public void notificationStatusFollowsTheSystem() {
        // Turns the app's notifications off on the shadow of the system NotificationManager, which
        // the compat check reads.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NewMessageNotifyActivity a = open(NewMessageNotifyActivity.class);
        assertEquals("已关闭", text(a, R.id.tv_status));
        // With notifications off, the button text changes to an invitation to turn them on.
        assertEquals("前往开启消息通知", text(a, R.id.btn_message_notify_switch));
    }

    @Test
    public void changePhone() {
        login("13800040351", "pw0351");
        ChangePhoneActivity a = open(ChangePhoneActivity.class);
        type(a, R.id.edit_phone, "13800040352");
        click(a, R.id.btn_get_code);
        // Polls until the server has recorded a code for the new number before typing it.
        waitFor(() -> SERVER.store().lastCode("13800040352") != null);
        type(a, R.id.edit_code, SERVER.store().lastCode("13800040352"));
        click(a, R.id.btn_change_phone);
        waitForToast("手机号修改成功");
        // Success finishes the screen.
        assertTrue(a.isFinishing());
        // The account keeps its password under the new number, showing the phone was moved rather
        // than a new user created.
        assertEquals("pw0351", SERVER.store().userByPhone("13800040352").password);
    }

    @Test
    public void changePhoneToATakenNumberIsRefused() {
        login("13800040353", "pw");
        // The second login makes 13800040354 the current account; asking for a code for the first
        // account's number is then refused.
        login("13800040354", "pw");
        ChangePhoneActivity a = open(ChangePhoneActivity.class);
        type(a, R.id.edit_phone, "13800040353");
        click(a, R.id.btn_get_code);
        waitForToast("该手机号已被使用");
    }

    private static void confirmLogout(SettingActivity s) {
        click(s, R.id.rl_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logout asks for confirmation in a dialog, and btn_r is clicked as its confirm button.
        dialog.findViewById(R.id.btn_r).performClick();
    }

    @Test
    public void logout() {
        login("13800040361", "pw0361");
        SettingActivity s = open(SettingActivity.class);
        confirmLogout(s);
        nextIntent(LoginActivity.class);
        // Logout must clear the token, the IM account (null or empty both count) and the login
        // flag.
        assertTrue(UserInfoSPUtil.getToken().isEmpty());
        assertTrue(ZdzCache.getAccount() == null || ZdzCache.getAccount().isEmpty());
        assertFalse(Constant.isLogin());
    }

    @Test
    public void expiredSessionLogsOutFromMain() {
        login("13800040362", "pw0362");
        open(MainActivity.class);
        // The session ends on the server side only.
        api().logout().blockingFirst();
        // Cleared so that the login intent checked below comes from the expiry handling, not from
        // screens opened earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The logout request carries the dead session, and the app answers with the expiry toast,
        // clears the token and returns to login.
        confirmLogout(open(SettingActivity.class));
        waitForToast("登录已失效，请重新登录");
        assertTrue(UserInfoSPUtil.getToken().isEmpty());
        nextIntent(LoginActivity.class);
    }

    @Test
    public void nextStartSkipsTheLogin() {
        login("13800040371", "pw0371");
        // Marks the app as past its first start.
        SPUtil.getInstance().putBoolean(Constant.SP_IS_FIRST, false);
        // Sets the static flag that the splash reads; a static field is not reset when an activity
        // is created.
        ReflectionHelpers.setStaticField(SplashActivity.class, "isShowSplash", true);
        SplashActivity splash = open(SplashActivity.class);
        // Advances the main looper by one second, so the splash's delayed step runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        nextIntent(MainActivity.class);
        // Back from the main screen does not return to the splash
        assertTrue(splash.isFinishing());
    }
}
