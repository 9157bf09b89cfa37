/*
 * Drives the legal-service request, record, progress and file screens under Robolectric, against
 * the test server that SERVER and api() reach. Most tests log in their own phone number and pay
 * for a package with paidOrder first. Requests are made either through ServiceMyNeedActivity or
 * directly with addService, and outcomes are checked on screen or by reading the server back with
 * serviceList and editServe. Screens started for a result are built by hand from the captured
 * intent, and their result is passed back with receiveResult. Files put in Constant.DOWNLOAD_URL
 * are deleted in finally blocks.
 */
package cn.selletec.zhaodazhuang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.selletec.zhaodazhuang.activity.AndroidPdfViewActivity;
import cn.selletec.zhaodazhuang.activity.ErrorActivity;
import cn.selletec.zhaodazhuang.activity.ServiceCollectActivity;
import cn.selletec.zhaodazhuang.activity.SuggestionsActivity;
import cn.selletec.zhaodazhuang.activity.common.FileReadActivity;
import cn.selletec.zhaodazhuang.activity.common.PhotoActivity;
import cn.selletec.zhaodazhuang.activity.common.PreViewImageActivity;
import cn.selletec.zhaodazhuang.activity.common.file.FileSelectActivity;
import cn.selletec.zhaodazhuang.activity.common.file.FileSelectDownloadFragment;
import cn.selletec.zhaodazhuang.activity.service.ServiceMyNeedActivity;
import cn.selletec.zhaodazhuang.activity.service.ServiceProgressActivity;
import cn.selletec.zhaodazhuang.activity.service.ServiceRecordActivity;
import cn.selletec.zhaodazhuang.activity.session.ImTeamMessageActivity;
import cn.selletec.zhaodazhuang.adapter.ServiceCollectFileAdapter;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.view.TopBar;
import me.rosuh.filepicker.FilePickerActivity;
import me.rosuh.filepicker.config.FilePickerManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Legal service work orders (jobs 26-30) and the file screens (51-55, 57), on a package bought and marked
 * paid by test code.
 */
public class ServiceTest extends AppTestBase {

    /**
     * Creates the folder first so a missing one is no error; Files.write replaces any earlier
     * content, and UTF-8 fixes the bytes that later readAllBytes comparisons check.
     */
    private static File write(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Depth-first search of the view tree: a TextView whose text contains the string (a substring,
     * not equality) ends the search with true; a view that is neither a match nor a group yields
     * false.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** As waitFor, letting the clock run: Picasso batches its results on a delayed message. */
    private static void waitForFrames(java.util.function.BooleanSupplier condition) {
        // Up to 100 rounds, each moving the main looper clock 100 ms and sleeping 20 ms of real
        // time for background threads. That bounds the wait at 10 simulated seconds and about 2
        // real ones. A condition already true skips the loop.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so callers need not declare it.
                throw new IllegalStateException(e);
            }
        }
        // The final check runs once more after the loop, so a condition met on the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void confirmPicker() {
        // Assumes the latest dialog is an AlertDialog; any other dialog fails the cast.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A screen started with these extras, where some are not strings. */
    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        // Used where extras hold an int or a Throwable, which a list of strings cannot carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    // job 28 + 52: a lawyer letter with a file picked from the download folder, uploaded and submitted
    @Test
    public void lawyerLetterIsRequestedWithAPickedAttachment() throws Exception {
        login("13900000801", "a123456");
        paidOrder("1");
        // Written into the download folder that the file screen's download tab lists; the finally
        // block removes it.
        File picked = write(new File(Constant.DOWNLOAD_URL), "letter-draft.txt", "催款函草稿");
        try {
            ServiceMyNeedActivity a = open(ServiceMyNeedActivity.class);
            // The type label fills in once the package loads, so the form is used only after it
            // starts with the type name.
            waitFor(() -> text(a, R.id.tv_service_type).startsWith("律师函"));
            assertEquals("企业法律服务包", text(a, R.id.tv_product_type));
            type(a, R.id.et_book_aim, "催告付款");
            type(a, R.id.et_book_disputes, "货款逾期未付");
            type(a, R.id.et_book_consignee, "李四");
            type(a, R.id.et_book_phone, "13800138000");
            type(a, R.id.et_book_address, "杭州市西湖区");
            type(a, R.id.et_enterprise_name, "某某贸易公司");

            tap(a.findViewById(R.id.iv_add_file));
            // The add-file tap starts a screen for a result; its intent is captured, checked to
            // target FileSelectActivity, then used to build that screen here.
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(FileSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
            FileSelectActivity select = Robolectric.buildActivity(FileSelectActivity.class, pick.intent).setup().get();
            tap(select.findViewById(R.id.rb_file_download));
            RecyclerView files = null;
            // The download tab's list lives in its fragment, found by type among the screen's
            // fragments.
            for (Fragment f : select.getSupportFragmentManager().getFragments()) {
                if (f instanceof FileSelectDownloadFragment) files = f.getView().findViewById(R.id.recycler_view);
            }
            // A final copy, because files is assigned in the loop and the lambda below needs an
            // effectively final variable.
            RecyclerView list = files;
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            // pos stays -1 if no row shows the name; with several matches the last one wins.
            int pos = -1;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i); // the folder may hold more files than fit on screen
                if (shows(row(list, i), "letter-draft.txt")) pos = i;
            }
            list.scrollToPosition(pos);
            tap(row(list, pos));
            // The picked path comes back under EXTRA_DATA_PATH and must be the file written above.
            assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
            Intent result = shadowOf(select).getResultIntent();
            assertEquals(picked.getPath(), result.getStringExtra("EXTRA_DATA_PATH"));

            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, result);
            waitFor(() -> "letter-draft.txt".equals(text(a, R.id.tv_file_name)));
            tap(a.findViewById(R.id.btn_submit));
            waitForToast("发起服务成功");
            assertTrue(a.isFinishing());

            // Type "4" is the lawyer-letter type, as the records test shows; with one request
            // made, the first row of page 1 is it.
            String serviceId = api().serviceList(map("serviceType", "4", "page", "1", "pageCount", "20")).blockingFirst().getData().get(0).serviceId;
            // editServe returns the stored request, whose file URL ends with the picked file's
            // name.
            assertTrue(api().editServe(map("serviceId", serviceId)).blockingFirst().getData().fileUrl.endsWith("/letter-draft.txt"));
        } finally {
            picked.delete(); // the download folder outlives the test
        }
    }

    // job 26: the records list the request under its type tab, and a row opens its progress
    @Test
    public void recordsListTheRequestUnderItsTypeAndOpenItsProgress() {
        login("13900000802", "a123456");
        // addService takes the order, goods "1", type "4", a title and no attachment.
        String orderId = paidOrder("1");
        String serviceId = addService(orderId, "1", "4", "催告付款", null);
        ServiceRecordActivity a = open(ServiceRecordActivity.class);
        RecyclerView list = a.findViewById(R.id.service_recording_list_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("律师函", text(first, R.id.tv_service_name));
        assertEquals("催告付款", text(first, R.id.tv_service_content));
        assertEquals("已提交", text(first, R.id.tv_service_status));

        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Tab 3 shows only the empty-list row, while tab 1 lists the lawyer letter.
        tabs.getTabAt(3).select();
        waitFor(() -> shows(row(list, 0), "暂无服务记录"));
        tabs.getTabAt(1).select();
        waitFor(() -> shows(row(list, 0), "催告付款"));
        tap(row(list, 0));
        ServiceProgressActivity progress = next(ServiceProgressActivity.class);
        // The progress screen gets the request's id, not a row position.
        assertEquals(serviceId, progress.getIntent().getStringExtra("serviceId"));
    }

    // job 26: a pull-up appends page 2; coming back from a record loads page 1 in place of the list
    @Test
    public void returningToRecordsReloadsPageOneInPlace() {
        login("13900000810", "a123456");
        String orderId = paidOrder("1");
        // Twenty-one requests with a page size of 20: page 1 holds 20 and page 2 the last one.
        for (int i = 0; i < 21; i++) addService(orderId, "1", "8", "意见" + i, null);
        ActivityController<ServiceRecordActivity> c = Robolectric.buildActivity(ServiceRecordActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.service_recording_list_view);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = c.get().findViewById(R.id.smart_refresh_view);
        // autoLoadMore returns true when it starts loading the next page.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Stop and restart stand in for leaving to a record and coming back.
        c.pause().stop().restart().start().resume();
        // A list that appended would stay at 21 or grow; after the reload it holds page 1's 20
        // rows again.
        waitFor(() -> list.getAdapter().getItemCount() != 21);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    // job 27: the track with its change and confirm buttons; confirming reloads the finished service
    @Test
    public void progressShowsTheTrackAndConfirmsTheService() {
        login("13900000803", "a123456");
        String orderId = paidOrder("1");
        ServiceProgressActivity a = open(ServiceProgressActivity.class, "serviceId", addService(orderId, "1", "4", "催告付款", null));
        // Texts are read from the window's root so views outside the activity's content are
        // included.
        View root = a.getWindow().getDecorView();
        waitFor(() -> "催告付款".equals(text(root, R.id.tv_content)));
        assertEquals("已提交", text(root, R.id.tv_service_status));
        RecyclerView track = a.findViewById(R.id.service_progress_list_view);
        // The first track entry is the submitted step, which carries the change and confirm
        // buttons.
        View first = row(track, 0);
        assertEquals("服务需求已提交", text(first, R.id.tv_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_feedback).getVisibility());

        // "修改" goes to the service team's chat
        tap(first.findViewById(R.id.btn_feedback_change));
        // nextIntent takes the chat start so later checks see no leftover intent.
        nextIntent(ImTeamMessageActivity.class);
        tap(first.findViewById(R.id.btn_feedback_ok));
        waitForToast("确认成功");
        waitFor(() -> "已完成".equals(text(root, R.id.tv_service_status)));
        // Confirming reloads the screen in place rather than closing it.
        assertFalse(a.isFinishing());
        // The row is fetched again because the list was rebound after the reload.
        first = row(track, 0);
        assertEquals("服务已确认完成", text(first, R.id.tv_name));
        assertEquals(View.GONE, first.findViewById(R.id.ll_feedback).getVisibility());
    }

    // job 27 attachments + 51: a contract's file is downloaded into the download folder and opened in the reader
    @Test
    public void contractAttachmentIsDownloadedAndOpened() throws Exception {
        login("13900000804", "a123456");
        String orderId = paidOrder("1");
        // A local file is uploaded so the request has an attachment URL.
        File local = write(new File(Environment.getExternalStorageDirectory(), "up"), "contract.txt", "合同正文");
        UploadBean file = upload(local);
        ServiceProgressActivity a = open(ServiceProgressActivity.class, "serviceId", addService(orderId, "1", "5", "采购合同审核", file));
        TextView link = a.findViewById(R.id.tv_recipient_address);
        waitFor(() -> "contract.txt".equals(link.getText().toString()));
        // The saved name joins the URL's last two segments with no separator; a URL ending in
        // /x/contract.txt gives xcontract.txt.
        String[] seg = file.fileUrl.split("/");
        File saved = new File(Constant.DOWNLOAD_URL, seg[seg.length - 2] + seg[seg.length - 1]);
        // Deleting any earlier copy makes the byte comparison below prove a fresh download.
        saved.delete();

        try {
            tap(link);
            FileReadActivity reader = next(FileReadActivity.class);
            assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(saved.toPath()));
            assertEquals(saved.getPath(), reader.getIntent().getStringExtra("FILE_PATH"));
            // The reader shows the file's text, not only its path.
            assertTrue(shows(reader.getWindow().getDecorView(), "合同正文"));
        } finally {
            saved.delete();
        }
    }

    // job 29: a submitted request opens read-only and its attachment is downloaded again
    @Test
    public void submittedRequestIsReadOnlyAndItsAttachmentIsDownloadedAgain() throws Exception {
        login("13900000805", "a123456");
        String orderId = paidOrder("1");
        File local = write(new File(Environment.getExternalStorageDirectory(), "up"), "brief.txt", "案情简介");
        String serviceId = addService(orderId, "1", "4", "催告付款", upload(local));
        // Here the download keeps the plain file name, unlike the name built from the URL on the
        // progress screen.
        File saved = new File(Constant.DOWNLOAD_URL, "brief.txt");
        saved.delete();
        try {
            ServiceMyNeedActivity a = open(ServiceMyNeedActivity.class, "serviceId", serviceId);
            View root = a.getWindow().getDecorView();
            // A submitted request shows this tip, hides submit and disables its fields.
            waitFor(() -> "您已成功提交工单，无需重复提交".equals(text(root, R.id.tv_tips)));
            assertEquals(View.GONE, a.findViewById(R.id.btn_submit).getVisibility());
            assertEquals("催告付款", text(root, R.id.et_book_aim));
            assertFalse(a.findViewById(R.id.et_book_aim).isEnabled());

            // Tapping the file name downloads the attachment again and opens it in the reader.
            tap(a.findViewById(R.id.tv_file_name));
            FileReadActivity reader = next(FileReadActivity.class);
            assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(saved.toPath()));
            assertEquals(saved.getPath(), reader.getIntent().getStringExtra("FILE_PATH"));
        } finally {
            saved.delete();
        }
    }

    // job 29: a request the lawyer reopened for materials opens editable from its 资料收集 card and saves
    @Test
    public void reopenedRequestIsEditedAndSaved() {
        login("13900000809", "a123456");
        String orderId = paidOrder("1");
        String serviceId = addService(orderId, "1", "4", "催告付款", null);
        // Reopening in the server store lets the form be edited again.
        SERVER.store().reopen(serviceId);
        ServiceMyNeedActivity a = open(ServiceMyNeedActivity.class, "sessionId", "T29", "serviceId", serviceId); // as the card starts the form
        waitFor(() -> "催告付款".equals(text(a, R.id.et_book_aim)));
        assertTrue(a.findViewById(R.id.et_book_aim).isEnabled());
        type(a, R.id.et_book_aim, "催告付款并赔偿");
        tap(a.findViewById(R.id.btn_submit));
        // The screen closes once the save succeeds, and the server then holds the new title.
        waitFor(a::isFinishing);
        assertEquals("催告付款并赔偿", api().editServe(map("serviceId", serviceId)).blockingFirst().getData().title);
    }

    // job 28: the on-site form refuses a missing door type, then a missing time
    @Test
    public void onSiteRequestRefusesMissingFields() {
        login("13900000806", "a123456");
        String orderId = paidOrder("2");
        // balance is an int extra, hence the Bundle overload of open.
        Bundle extras = new Bundle();
        extras.putString("goodsId", "2");
        extras.putString("ordersId", orderId);
        extras.putString("serviceType", "6");
        extras.putString("serviceTypeName", "上门服务");
        extras.putString("goodTypeName", "法律顾问套餐包");
        extras.putInt("balance", 4);
        ServiceMyNeedActivity a = open(ServiceMyNeedActivity.class, extras);
        // Service type "6" shows the on-site block.
        assertEquals(View.VISIBLE, a.findViewById(R.id.onsite_view).getVisibility());
        tap(a.findViewById(R.id.btn_submit));
        waitForToast("请选择上门类型");

        tap(a.findViewById(R.id.tv_onsite_type));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the picker unchanged takes its first entry, shown as the label checked next.
        confirmPicker();
        assertEquals("普通上门", text(a, R.id.tv_onsite_type));
        tap(a.findViewById(R.id.btn_submit));
        waitForToast("请选择上门时间");
    }

    // job 28: the quota label counts used of total, a used-up quota refuses the request, a refused upload ends
    @Test
    public void usedUpQuotaIsRefused() throws Exception {
        login("13900000808", "a123456");
        String orderId = paidOrder("1");
        // Three requests use the whole quota of three shown on the label.
        for (int i = 0; i < 3; i++) addService(orderId, "1", "4", "催告付款" + i, null);
        ServiceMyNeedActivity a = open(ServiceMyNeedActivity.class);
        waitFor(() -> text(a, R.id.tv_service_type).startsWith("律师函"));
        assertEquals("律师函（已使用3次，共3次）", text(a, R.id.tv_service_type));
        tap(a.findViewById(R.id.btn_submit));
        waitForToast(a.getString(R.string.service_number_over));
        assertFalse(a.isFinishing());

        // an upload the server refuses closes its 上传中 dialog
        api().logout().blockingFirst();
        // After logging out on the server the upload is refused; its dialog shows first and is
        // gone after the toast.
        tap(a.findViewById(R.id.iv_add_file));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File file = write(Environment.getExternalStorageDirectory(), "quota.txt", "x");
        // The result carries the path under EXTRA_DATA_PATH, as FileSelectActivity returns it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_DATA_PATH", file.getPath()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForToast("登录已失效，请重新登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // job 30: a complaint needs text, then is sent and the screen closes
    @Test
    public void suggestionIsSent() {
        login("13900000807", "a123456");
        String orderId = paidOrder("1");
        SuggestionsActivity a = open(SuggestionsActivity.class, "serviceId", addService(orderId, "1", "4", "催告付款", null));
        tap(a.findViewById(R.id.btn_submit));
        waitForToast("内容不能为空");
        type(a, R.id.edit_suggestion, "律师回复太慢");
        tap(a.findViewById(R.id.btn_submit));
        waitFor(a::isFinishing);
    }

    // job 53: a local image and a remote one shown full screen
    @Test
    public void imagesArePreviewed() throws Exception {
        // The image is fetched from the test server and copied to external storage, so one preview
        // reads a local file and the other the URL.
        String url = SERVER.baseUrl() + "/img/seal.png";
        File local = new File(Environment.getExternalStorageDirectory(), "seal.png");
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            Files.copy(in, local.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // The image path goes in under the key the preview screen reads.
        PreViewImageActivity preview = open(PreViewImageActivity.class, Constant.pre_view_image_url, local.getPath());
        android.widget.ImageView shown = preview.findViewById(R.id.iv_pre_view);
        waitForFrames(() -> shown.getDrawable() != null);

        PhotoActivity.start(preview, url);
        PhotoActivity photo = next(PhotoActivity.class);
        android.widget.ImageView remote = photo.findViewById(R.id.iv_pre_view);
        waitForFrames(() -> remote.getDrawable() != null);
    }

    // job 54: "预览" opens the file picker; the picked file goes to the PDF view
    @Test
    public void pdfPreviewPicksAFile() throws Exception {
        File pdf = write(Environment.getExternalStorageDirectory(), "a.pdf", "%PDF-1.4");
        // Storage permissions are granted before the screen opens, so the picker can list the
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        AndroidPdfViewActivity a = open(AndroidPdfViewActivity.class);
        tap(((TopBar) a.findViewById(R.id.topBar)).getRightView());
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Request code 10401 ties the pick to this screen's result handling.
        assertEquals(10401, pick.requestCode);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
        // The picker's list is the first child of its content view.
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int pos = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            // Adapter items are file names, compared with the name written above.
            if ("a.pdf".equals(files.getAdapter().getItem(i))) pos = i;
        }
        files.performItemClick(null, pos, pos);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Idling lets the screen handle the result before the picked data is read.
        ShadowLooper.idleMainLooper();
        // FilePickerManager keeps the picked paths on its shared instance.
        List<String> data = FilePickerManager.INSTANCE.obtainData();
        assertEquals(pdf.getAbsolutePath(), data.get(0));
        // the viewer counts pages from 0: the file opens on its first page
        assertEquals(0, (int) ReflectionHelpers.getField(a.findViewById(R.id.pdfView), "defaultPage"));
    }

    // jobs 55 and 57: the materials screen picks an image into its grid and previews it, and the crash-info screen showing the thread and message
    @Test
    public void collectAndErrorScreensShow() {
        // fileArrs is static, so clearing it keeps items left by other tests out of the grid's
        // positions.
        ServiceCollectFileAdapter.fileArrs.clear();
        ServiceCollectActivity collect = open(ServiceCollectActivity.class);
        assertTrue(shows(collect.getWindow().getDecorView(), "服务资料搜集"));
        RecyclerView grid = collect.findViewById(R.id.recycler_view);
        tap(row(grid, 0).findViewById(R.id.iv_icon)); // the camera tile
        ShadowActivity.IntentForResult gallery = shadowOf(collect).getNextStartedActivityForResult();
        // 1088 is the request code of the gallery this screen opens.
        assertEquals(1088, gallery.requestCode);
        LocalMedia media = new LocalMedia();
        media.setCompressPath("/sdcard/seal.png");
        shadowOf(collect).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The picked image takes row 0, which now shows its delete icon.
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.iv_delete).getVisibility());
        tap(row(grid, 0).findViewById(R.id.iv_icon));
        // Tapping the picked image previews it by the compress path set above.
        assertEquals("/sdcard/seal.png", nextIntent(PreViewImageActivity.class).getStringExtra(Constant.pre_view_image_url));

        Bundle extras = new Bundle();
        extras.putString("thread_id", "7");
        extras.putString("thread_name", "main");
        // The thread entry carries a Throwable, so a Bundle is used.
        extras.putSerializable("thread", new IllegalStateException("boom"));
        ErrorActivity error = open(ErrorActivity.class, extras);
        // Idling lets text posted after start reach the view.
        ShadowLooper.idleMainLooper();
        String shown = text(error, R.id.tv_error_show);
        // The shown text is the assertion message, so a failure prints it.
        assertTrue(shown, shown.contains("thread_id = 7") && shown.contains("thread_name = main") && shown.contains("message = boom"));
    }
}
