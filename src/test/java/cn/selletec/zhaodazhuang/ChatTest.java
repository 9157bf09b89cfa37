package cn.selletec.zhaodazhuang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StandInServer;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.selletec.zhaodazhuang.activity.common.FileReadActivity;
import cn.selletec.zhaodazhuang.activity.common.PhotoActivity;
import cn.selletec.zhaodazhuang.activity.common.file.FileSelectActivity;
import cn.selletec.zhaodazhuang.activity.contact.ContactDetailActivity;
import cn.selletec.zhaodazhuang.activity.service.ServiceMyNeedActivity;
import cn.selletec.zhaodazhuang.activity.service.RecentContactActivity;
import cn.selletec.zhaodazhuang.activity.service.ServiceProgressActivity;
import cn.selletec.zhaodazhuang.activity.session.GroupDetailActivity;
import cn.selletec.zhaodazhuang.activity.session.ImP2PMessageActivity;
import cn.selletec.zhaodazhuang.activity.session.ImTeamMessageActivity;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.model.ServiceDetailBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.nim.session.activitys.MessageHistoryActivity;
import cn.selletec.zhaodazhuang.nim.session.search.SearchMessageActivity;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.nim.session.attach.ZdzSubmitOrderAttachment;
import cn.selletec.zhaodazhuang.utils.SPUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 31-34 and 38-40: team and one-to-one chats, sending pictures, video and files, received files,
 * service cards and the chat menu, against the backend and IM stand-ins.
 */
public class ChatTest extends AppTestBase {

    private LoginSuccessBean me;
    /** The paid order serviceTeam made. */
    private String orderId;

    /** The visible texts under a view, in order. */
    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text, v);
        click(v);
    }

    /** The message list's row views, laid out. */
    private static RecyclerView list(Activity a) {
        View root = a.findViewById(android.R.id.content);
        layout(root);
        return find(root, RecyclerView.class);
    }

    /** Logs in and buys a service, paid; the backend makes the service team with its lawyer in it. Its team id. */
    private String serviceTeam(String phone) {
        me = login(phone, "pass1234");
        orderId = paidOrder("1");
        return orders("2").get(0).tid;
    }

    private ImTeamMessageActivity teamChat(String tid) {
        SessionHelper.startTeamSession(open(Activity.class), tid);
        ImTeamMessageActivity chat = next(ImTeamMessageActivity.class);
        waitFor(() -> withText(chat.findViewById(android.R.id.content), "图片") != null);
        return chat;
    }

    // Job 31: the team chat shows the team and the service actions the server names; a service action opens the request form;
    // the more button, on a 720 px screen, opens the group details.
    @Test
    public void teamChatBuildsServiceActionsAndOpensTheRequestForm() {
        String tid = serviceTeam("13900031001");
        ImTeamMessageActivity chat = teamChat(tid);
        View root = chat.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("律师函"));
        assertEquals("企业法律服务包(2人)", chat.getTitle().toString());
        List<String> t = texts(root);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("律师函", "图片", "视频", "文件", "位置")));
        assertNotNull(SPUtil.getInstance().getString("chat_identityId"));

        click(root, "律师函");
        Intent form = nextIntent(ServiceMyNeedActivity.class);
        assertEquals(tid, form.getStringExtra("sessionId"));
        assertEquals("4", form.getStringExtra("serviceType"));

        ImageButton more = find(chat.findViewById(R.id.message_fragment_container), ImageButton.class);
        layout(chat.getWindow().getDecorView());
        int[] at = new int[2];
        more.getLocationInWindow(at);
        assertTrue(at[0] >= 0 && at[0] + more.getWidth() <= 720);
        more.performClick();
        GroupDetailActivity detail = next(GroupDetailActivity.class);
        assertEquals("群资料", title(detail));
        assertTrue(texts(detail.findViewById(android.R.id.content)).containsAll(Arrays.asList("企业法律服务包(2人)", "周青")));
    }

    // Job 31 rules: no service group on the server leaves picture, video and file; the quota and the membership
    // keep the request form closed; code 1000 signs the IM in again.
    @Test
    public void teamChatFallsBackAndChecksQuotaMembershipAndSignIn() {
        String tid = serviceTeam("13900031003");
        StandInServer.createTeam("T404", "旧群", Arrays.asList(me.imAccount));
        ImTeamMessageActivity other = teamChat("T404");
        assertEquals(Arrays.asList("图片", "视频", "文件"), texts(find(other.findViewById(R.id.message_fragment_container), HorizontalScrollView.class)));

        for (int i = 0; i < 3; i++) addService(orderId, "1", "4", "催告" + i, null);
        ImTeamMessageActivity chat = teamChat(tid);
        View root = chat.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("律师函"));
        click(root, "律师函");
        waitForToast("该服务次数已用完");

        StandInServer.createTeam(tid, "服务群", Arrays.asList(LAWYER));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.invalid_team_tip).getVisibility());
        click(root, "合同审核");
        waitForToast("您已不在该群");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        NimUIKit.logout();
        teamChat("T-unknown");
        waitFor(() -> me.imAccount.equals(StandInServer.account()));
    }

    // Job 32: the one-to-one chat with its actions, text sending and the more button; no chat when the IM won't log in.
    @Test
    public void p2pChatSendsTextAndOpensTheContact() {
        me = login("13900032001", "pass1234");
        SessionHelper.startP2PSession(open(Activity.class), LAWYER);
        ImP2PMessageActivity chat = next(ImP2PMessageActivity.class);
        View root = chat.findViewById(android.R.id.content);
        assertEquals("周青", chat.getTitle().toString());
        assertTrue(texts(root).containsAll(Arrays.asList("图片", "视频", "文件", "位置")));

        find(root, EditText.class).setText("您好");
        click(root, "发送");
        IMMessage sent = StandInServer.messages(LAWYER, SessionTypeEnum.P2P).get(0);
        assertEquals("您好", sent.getContent());
        assertTrue(texts(row(list(chat), 0)).contains("您好"));

        find(chat.findViewById(R.id.message_fragment_container), ImageButton.class).performClick();
        assertEquals(LAWYER, nextIntent(ContactDetailActivity.class).getStringExtra("ID"));

        Activity contact = open(Activity.class);
        StandInServer.kickOut();
        SessionHelper.startP2PSession(contact, LAWYER);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static File tempFile(String name, String content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static LocalMedia media(File f) {
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setRealPath(f.getPath());
        return m;
    }

    /** Answers the screen the action started for a result. */
    private static void answer(Activity chat, Class<?> picker, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    // Jobs 33 and 34: two pictures go out as two image messages, a video as a video message, a document as a file message
    // that opens from the chat.
    @Test
    public void picturesVideoAndDocumentAreSentIntoTheTeam() throws Exception {
        String tid = serviceTeam("13900033001");
        ImTeamMessageActivity chat = teamChat(tid);
        View root = chat.findViewById(android.R.id.content);

        click(root, "图片");
        answer(chat, PictureSelectorActivity.class, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(
                media(tempFile("a.jpg", "1")), media(tempFile("b.jpg", "2"))))));
        waitFor(() -> StandInServer.messages(tid, SessionTypeEnum.Team).size() == 2);
        assertEquals(MsgTypeEnum.image, StandInServer.messages(tid, SessionTypeEnum.Team).get(1).getMsgType());

        click(root, "视频");
        answer(chat, PictureSelectorActivity.class, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media(tempFile("c.mp4", "3"))))));
        assertEquals(MsgTypeEnum.video, StandInServer.messages(tid, SessionTypeEnum.Team).get(2).getMsgType());

        click(root, "文件");
        answer(chat, FileSelectActivity.class, new Intent().putExtra("EXTRA_DATA_PATH", tempFile("合同.pdf", "pdf").getPath()));
        IMMessage file = StandInServer.messages(tid, SessionTypeEnum.Team).get(3);
        assertEquals("合同.pdf", ((FileAttachment) file.getAttachment()).getDisplayName());
        assertTrue(texts(row(list(chat), 3)).contains("合同.pdf"));
        assertEquals(4, list(chat).getAdapter().getItemCount());

        // the sent document downloads on a tap and opens in the reader
        clickContent(row(list(chat), 3));
        waitFor(() -> joined(row(list(chat), 3)).endsWith("已下载"));
        clickContent(row(list(chat), 3));
        String path = nextIntent(FileReadActivity.class).getStringExtra("FILE_PATH");
        assertEquals("pdf", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        new File(path).delete(); // the download folder outlives the test
    }

    /** A custom message as the IM server hands it over: the raw {type, data} text. */
    private static void deliverCard(String tid, String json) {
        MsgAttachment raw = send -> json;
        StandInServer.deliver(LAWYER, MessageBuilder.createCustomMessage(tid, SessionTypeEnum.Team, raw));
        ShadowLooper.idleMainLooper();
    }

    private static String joined(View v) {
        return String.join("|", texts(v));
    }

    private static void clickContent(View row) {
        click(find(row, FrameLayout.class));
    }

    // Job 38: a received document shows 未下载, downloads on a tap, then shows 已下载 and opens; a picture opens in the viewer;
    // a document card after a picture card shows its name.
    @Test
    public void receivedFileDownloadsThenOpens() throws Exception {
        String tid = serviceTeam("13900038001");
        String name = "报价单.pdf";
        new File(Constant.DOWNLOAD_URL, name).delete(); // the download folder outlives the test
        UploadBean up = upload(tempFile(name, "pdf body"));
        IMMessage file = MessageBuilder.createFileMessage(tid, SessionTypeEnum.Team, tempFile(name, "pdf body"), name);
        ((FileAttachment) file.getAttachment()).setUrl(up.fileUrl);
        StandInServer.deliver(LAWYER, file);
        deliverCard(tid, "{\"type\":5,\"data\":{\"fileName\":\"现场.jpg\",\"fileUrl\":\"" + up.fileUrl.replace(".pdf", ".jpg") + "\"}}");
        ImTeamMessageActivity chat = teamChat(tid);
        RecyclerView list = list(chat);
        assertTrue(joined(row(list, 0)), joined(row(list, 0)).startsWith("周青|" + name + "|") && joined(row(list, 0)).endsWith("未下载"));

        clickContent(row(list, 0));
        waitFor(() -> joined(row(list, 0)).endsWith("已下载"));
        clickContent(row(list, 0));
        String path = nextIntent(FileReadActivity.class).getStringExtra("FILE_PATH");
        assertEquals("pdf body", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        new File(path).delete();

        clickContent(row(list, 1));
        assertEquals(up.fileUrl.replace(".pdf", ".jpg"), nextIntent(PhotoActivity.class).getStringExtra("image_url"));

        // a document card arriving after the picture card shows its name
        deliverCard(tid, "{\"type\":5,\"data\":{\"fileName\":\"委托书.doc\",\"fileUrl\":\"" + up.fileUrl.replace(".pdf", ".doc") + "\"}}");
        assertTrue(joined(row(list, 2)), joined(row(list, 2)).contains("委托书.doc"));
    }

    /** Scrolls down a little at a time, as a finger does, until the row at this position is rebound to a later message. */
    private static void scrollUntilRebound(RecyclerView list, View row, int position) {
        while (list.getChildAdapterPosition(row) <= position) {
            assertTrue(list.canScrollVertically(1));
            list.scrollBy(0, 100);
        }
    }

    /**
     * Taps the document at this row and, before the download answers, scrolls far enough that the row is
     * rebound to another document; back at the row it shows 已下载.
     */
    private static void downloadWhileScrolledAway(RecyclerView list, int position, String path) {
        new File(path).delete(); // the download folder outlives the test
        list.scrollToPosition(position);
        View tapped = row(list, position);
        find(tapped, FrameLayout.class).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        scrollUntilRebound(list, tapped, position);
        waitFor(() -> !loading.isShowing());
        list.scrollToPosition(position);
        assertTrue(joined(row(list, position)), joined(row(list, position)).endsWith("已下载"));
        new File(path).delete();
    }

    // Job 38: a download whose row is scrolled away and rebound to another document before it ends is recorded
    // for the document tapped, a received file and a document card alike.
    @Test
    public void downloadIsRecordedForTheTappedDocumentAfterScrolling() throws Exception {
        String tid = serviceTeam("13900038002");
        UploadBean up = upload(tempFile("回执.pdf", "pdf body"));
        for (int i = 0; i < 30; i++) {
            IMMessage file = MessageBuilder.createFileMessage(tid, SessionTypeEnum.Team, tempFile("回执.pdf", "pdf body"), i + "回执.pdf");
            ((FileAttachment) file.getAttachment()).setUrl(up.fileUrl + "?" + i);
            StandInServer.deliver(LAWYER, file);
        }
        for (int i = 0; i < 30; i++) {
            deliverCard(tid, "{\"type\":5,\"data\":{\"fileName\":\"" + i + "函.pdf\",\"fileUrl\":\"" + up.fileUrl + "?c" + i + "\"}}");
        }
        RecyclerView list = list(teamChat(tid));
        downloadWhileScrolledAway(list, 0, Constant.DOWNLOAD_URL + "/0回执.pdf");
        downloadWhileScrolledAway(list, 30, Constant.DOWNLOAD_URL + "/0函.pdf");
    }

    // Job 38: a picture card's thumbnail still loading when its row is rebound to a document card leaves the
    // document's icon alone.
    @Test
    public void lateThumbnailLeavesTheDocumentIcon() throws Exception {
        String tid = serviceTeam("13900038003");
        deliverCard(tid, "{\"type\":5,\"data\":{\"fileName\":\"现场.png\",\"fileUrl\":\"" + SERVER.baseUrl() + "/img/late-site.png\"}}");
        for (int i = 0; i < 30; i++) {
            deliverCard(tid, "{\"type\":5,\"data\":{\"fileName\":\"" + i + "函.pdf\",\"fileUrl\":\"" + SERVER.baseUrl() + "/files/" + i + "函.pdf\"}}");
        }
        RecyclerView list = list(teamChat(tid));
        list.scrollToPosition(0);
        View picture = row(list, 0);
        scrollUntilRebound(list, picture, 0);
        ImageView icon = picture.findViewById(R.id.message_item_file_icon_image);
        Drawable documentIcon = icon.getDrawable();
        for (int i = 0; i < 30; i++) { // the thumbnail would land within these frames
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            assertSame(documentIcon, icon.getDrawable());
        }
    }

    // Job 39: service cards from the lawyer show their text and open the request or progress screen; a private card
    // keeps its lock through the IM and stays closed to a member who is not the legal person.
    @Test
    public void serviceCardsOpenTheirScreens() {
        String tid = serviceTeam("13900039001");
        StandInServer.deliver(LAWYER, MessageBuilder.createCustomMessage(tid, SessionTypeEnum.Team, new ZdzSubmitOrderAttachment("律师函", "S1", "4", "", "1")));
        deliverCard(tid, "{\"type\":6,\"data\":{\"serviceId\":\"S2\",\"title\":\"合同审核\",\"content\":\"已完成初稿\",\"secret\":\"1\"}}");
        deliverCard(tid, "{\"type\":7,\"data\":{\"serviceId\":\"S3\",\"serviceTypeStr\":\"诉讼\"}}");
        deliverCard(tid, "{\"type\":8,\"data\":{\"duration\":\"02:15\"}}");
        IMMessage tip = MessageBuilder.createTipMessage(tid, SessionTypeEnum.Team);
        tip.setContent("周青已加入服务群");
        StandInServer.deliver(LAWYER, tip);
        ImTeamMessageActivity chat = teamChat(tid);
        RecyclerView list = list(chat);
        waitFor(() -> "1".equals(SPUtil.getInstance().getString("chat_identityId")));
        String card = joined(row(list, 0));
        assertTrue(card, card.contains("律师函") && card.contains("已成功提交服务需求"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_private).getVisibility());
        assertTrue(joined(row(list, 2)), joined(row(list, 2)).contains("诉讼资料收集"));
        assertTrue(joined(row(list, 3)), joined(row(list, 3)).contains("通话时长: 02:15"));
        assertTrue(joined(row(list, 4)), joined(row(list, 4)).contains("周青已加入服务群"));

        clickContent(row(list, 0));
        Intent form = nextIntent(ServiceMyNeedActivity.class);
        assertEquals("S1", form.getStringExtra("serviceId"));
        assertEquals(tid, form.getStringExtra("sessionId"));
        clickContent(row(list, 1));
        Intent progress = nextIntent(ServiceProgressActivity.class);
        assertEquals("S2", progress.getStringExtra("serviceId"));
        assertEquals("2", progress.getStringExtra("type"));
        clickContent(row(list, 2));
        assertEquals("S3", nextIntent(ServiceMyNeedActivity.class).getStringExtra("serviceId"));

        // the server names a member who is not the legal person
        SPUtil.getInstance().putString("chat_identityId", "2");
        clickContent(row(list, 0));
        clickContent(row(list, 1));
        waitForToast("该服务为私密服务，不可查看");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // Job 41: from a service's progress without a group, 申请修改 lists the recent conversations; a tap opens one.
    @Test
    public void recentConversationsOpenOnATap() {
        String tid = serviceTeam("13900041001");
        String serviceId = addService(orderId, "1", "4", "催告", null);
        StandInServer.deliver(LAWYER, MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "资料已收到"));
        StandInServer.deliver(MessageBuilder.createTextMessage(LAWYER, SessionTypeEnum.P2P, "您好"));
        ServiceProgressActivity progress = open(ServiceProgressActivity.class, "serviceId", serviceId);
        RecyclerView track = progress.findViewById(R.id.service_progress_list_view);
        waitFor(() -> track.getAdapter().getItemCount() > 0);
        // the service's detail names no group
        ServiceDetailBean detail = api().serviceDetail(map("serviceId", serviceId)).blockingFirst().getData();
        detail.groupId = "";
        progress.detailSuccess(detail);
        row(track, 0).findViewById(R.id.btn_feedback_change).performClick();

        RecentContactActivity recent = next(RecentContactActivity.class);
        ListView list = find(recent.findViewById(R.id.container), ListView.class);
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(null, 0, 0);
        assertEquals(LAWYER, nextIntent(ImP2PMessageActivity.class).getStringExtra("account"));
        list.performItemClick(null, 1, 1);
        assertEquals(tid, nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));
    }

    private static String title(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static void menu(Activity chat, String item) {
        chat.findViewById(R.id.tv_chat_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (item.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void send(View root, String text) {
        find(root, EditText.class).setText(text);
        click(root, "发送");
    }

    // Job 40: the chat menu shows the history, finds a message by word and clears the chat, locally (the server keeps
    // its history) or on the server; each screen shows its own title.
    @Test
    public void chatMenuShowsHistorySearchesAndClears() {
        me = login("13900040001", "pass1234");
        SessionHelper.startP2PSession(open(Activity.class), LAWYER);
        ImP2PMessageActivity chat = next(ImP2PMessageActivity.class);
        View root = chat.findViewById(android.R.id.content);
        send(root, "合同什么时候好");
        send(root, "谢谢");

        menu(chat, "云消息记录");
        MessageHistoryActivity history = next(MessageHistoryActivity.class);
        assertEquals("聊天记录", title(history));
        waitFor(() -> list(history).getAdapter().getItemCount() == 2);
        assertTrue(joined(row(list(history), 1)).endsWith("谢谢"));

        menu(chat, "搜索消息记录");
        SearchMessageActivity search = next(SearchMessageActivity.class);
        assertEquals("查找聊天内容", title(search));
        type(search, R.id.edit_search, "合同");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list(search).getAdapter().getItemCount() == 1);
        assertTrue(joined(row(list(search), 0)).endsWith("合同什么时候好"));

        menu(chat, "清空本地聊天记录");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, list(chat).getAdapter().getItemCount());
        assertTrue(StandInServer.messages(LAWYER, SessionTypeEnum.P2P).isEmpty());
        menu(chat, "云消息记录");
        MessageHistoryActivity cloud = next(MessageHistoryActivity.class);
        waitFor(() -> list(cloud).getAdapter().getItemCount() == 2);

        send(root, "还在吗");
        menu(chat, "清空服务器聊天记录");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.sure_keep_roam));
        assertEquals(0, list(chat).getAdapter().getItemCount());
    }
}
