package cn.selletec.zhaodazhuang;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.PicassoProvider;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StandInServer;
import com.netease.nimlib.sdk.auth.LoginInfo;

import butterknife.internal.DebouncingOnClickListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.selletec.zhaodazhuang.activity.userInfo.CertificationActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.http.ApiService;
import cn.selletec.zhaodazhuang.http.BaseModel;
import cn.selletec.zhaodazhuang.http.Retrofit2Request;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.model.OrderBean;
import cn.selletec.zhaodazhuang.model.ServiceBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.nim.config.ZdzCache;
import cn.selletec.zhaodazhuang.utils.MyUtils;
import cn.selletec.zhaodazhuang.utils.UserInfoSPUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run the app against the in-process backend stand-in, one server per test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer SERVER = BackendServer.start(0);

    /** An ID card number the app's check accepts. */
    protected static final String ID_NO = "110101199003071234";

    /** The service lawyer the backend holds: its IM account. */
    protected static final String LAWYER = SERVER.store().lawyer().imAccount;

    static {
        System.setProperty("zdz.server", SERVER.baseUrl());
    }

    /** Runs the main looper until the condition holds: requests answer on io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Android creates the manifest's providers at start, Robolectric on first use: Picasso needs its own.
     * The click throttle keeps its last time across tests while the clock starts again, and ButterKnife's
     * debouncer waits for a looper turn that a test's end drops. The IM stand-in's sessions are static:
     * each test starts with none.
     */
    @Before
    public void setUpApp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        StandInServer.reset();
        ReflectionHelpers.setStaticField(MyUtils.class, "lastClick", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The text of the latest toast: the app's ToastUtils puts it into the toast's own view. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        View message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(latestToast()));
    }

    /** The fragment in a plain host activity, as MainActivity adds its tabs; the host's controller. */
    protected static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** Waits for the next activity the app starts and checks its class, without building it. */
    protected static Intent nextIntent(Class<?> cls) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity the app started, built and shown. */
    protected static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
    }

    /** A screen started with string extras given as key, value, ... */
    protected static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view and confirms the first item of the picker it opens. */
    protected static void pickFirst(View trigger) {
        click(picker(trigger).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the view and gives the picker dialog it opens. */
    protected static AlertDialog picker(View trigger) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(trigger);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Runs the step with the app pointed at a port where nothing listens, then back at the stand-in. */
    protected static void offline(Runnable step) {
        System.setProperty("zdz.server", "http://127.0.0.1:1");
        try {
            step.run();
        } finally {
            System.setProperty("zdz.server", SERVER.baseUrl());
        }
    }

    protected static ApiService api() {
        return Retrofit2Request.get().Service(ApiService.class);
    }

    /** Request parameters given as key, value, ... */
    protected static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * A tap that something handles, or that checks the check box or radio button it lands on; then the main
     * looper runs (the debouncer takes one tap per looper turn).
     */
    protected static void click(View view) {
        boolean handled = view.performClick();
        assertTrue(view instanceof CompoundButton ? ((CompoundButton) view).isChecked() : handled);
        ShadowLooper.idleMainLooper();
    }

    /** A tap a second after the previous one, so the screens' click throttle lets it through. */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        click(view);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Uploads the file to the file host as the app's presenters do. */
    protected static UploadBean upload(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return api().upload(MultipartBody.Part.createFormData("file", file.getName(), body)).blockingFirst().getData();
    }

    /** Lays the view out at phone size, as the next frame would, so lists get their rows. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    /** The first view of this class under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row at this position once the list is laid out at phone size. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** An order for the goods as the pay screen makes it; its fields as the server answered. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> buy(String goodsId) {
        return (Map<String, Object>) api().getService(map("goodsId", goodsId, "payType", "3")).blockingFirst().getData();
    }

    /** An order for the goods, marked paid as only test code can; the backend makes its service team. Its id. */
    protected static String paidOrder(String goodsId) {
        String orderId = (String) buy(goodsId).get("orderId");
        SERVER.store().markPaid(orderId);
        return orderId;
    }

    /** The first page of the user's orders in this status: 0 all, 1 unpaid, 2 paid, 3 cancelled. */
    protected static List<OrderBean> orders(String status) {
        return api().orderList(map("orderStutus", status, "page", "1", "pageCount", "20")).blockingFirst().getData();
    }

    /** A request submitted as ServiceMyNeedPresenter.addService sends it; its id. */
    protected static String addService(String orderId, String goodsId, String type, String title, UploadBean file) {
        Map<String, String> map = map("ordersId", orderId, "goodsId", goodsId, "serviceType", type, "title", title, "content", "货款逾期未付");
        if (file != null) {
            map.put("fileUrl", file.fileUrl);
            map.put("fileName", file.fileName);
        }
        BaseModel<ServiceBean> result = api().addService(map).blockingFirst();
        assertTrue(result.getMessage(), result.isSuccess());
        return result.getData().serviceId;
    }

    /** Certifies a company for the logged-in user as its legal person, as the certification screen sends it. */
    protected static void certify(String company, String tax) {
        assertTrue(api().identity(map("companyName", company, "dutyParagraph", tax, "provinceId", "11", "cityId", "1101",
                "address", "长安街1号", "identity", "1", "userName", "张三", "type", "1", "actType", "1")).blockingFirst().isSuccess());
    }

    /** Certifies the user as a person on the certification screen, in the first province and city. */
    protected static void certifyPerson(CertificationActivity c, String name, String address) {
        click(c.findViewById(R.id.rbt_personal));
        assertEquals(View.VISIBLE, c.findViewById(R.id.personal_layout).getVisibility());
        type(c, R.id.edit_user_name_person, name);
        type(c, R.id.et_card_number, ID_NO);
        pickFirst(c.findViewById(R.id.ll_province_person));
        pickFirst(c.findViewById(R.id.ll_city_person));
        type(c, R.id.et_address_person, address);
        click(c.findViewById(R.id.btn_Certification));
        waitForToast("认证成功");
    }

    /**
     * Registers the phone with an SMS code and logs in as the login screen does: server login, IM login,
     * then the same stores AccPwdLoginFragment writes.
     */
    protected static LoginSuccessBean login(String phone, String password) {
        api().getSmsCode(map("phone", phone, "type", "1")).blockingFirst();
        api().register(map("phone", phone, "type", "1", "code", SERVER.store().lastCode(phone), "password", password,
                "regType", "2")).blockingFirst();
        BaseModel<LoginSuccessBean> result = api().login(map("phone", phone, "password", password, "loginType", "2")).blockingFirst();
        assertTrue(result.getMessage(), result.isSuccess());
        LoginSuccessBean bean = result.getData();
        boolean[] done = new boolean[1];
        NimUIKit.login(new LoginInfo(bean.imAccount, bean.imPassword), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Constant.saveUser(bean);
                bean.setIm_account(param.getAccount());
                bean.setIm_token(param.getToken());
                UserInfoSPUtil.saveLoginInfo(bean);
                ZdzCache.setAccount(bean.imAccount);
                done[0] = true;
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        waitFor(() -> done[0]);
        return bean;
    }
}
