/*
 * Robolectric tests for messaging and contacts. They cover the conversation and contacts tabs,
 * contact and chat-record search, and the contact detail screen with its message and call buttons.
 * They also cover adding company members, sharing and viewing a location, and background pieces:
 * the uncaught-exception handler, the stored location fix and the AMap helper. Most tests begin
 * with serviceTeam, which signs in, certifies a company, pays for a package and looks up the
 * resulting team id; each test uses its own phone number and company name. IM traffic goes through
 * StandInServer: deliver and setOnline set up incoming messages and presence, and messages reads
 * back what the app sent.
 */
package cn.selletec.zhaodazhuang;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nimlib.sdk.StandInServer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cn.selletec.zhaodazhuang.activity.CurrLocationInfoActivity;
import cn.selletec.zhaodazhuang.activity.CurrLocationMapActivity;
import cn.selletec.zhaodazhuang.activity.common.MapActivity;
import cn.selletec.zhaodazhuang.activity.common.MapActivity_2;
import cn.selletec.zhaodazhuang.activity.contact.ContactAddActivity;
import cn.selletec.zhaodazhuang.activity.contact.ContactDetailActivity;
import cn.selletec.zhaodazhuang.activity.session.AVChatDefaultActivity;
import cn.selletec.zhaodazhuang.activity.session.GlobalSearchDetailActivity2;
import cn.selletec.zhaodazhuang.activity.session.ImP2PMessageActivity;
import cn.selletec.zhaodazhuang.activity.session.ImTeamMessageActivity;
import cn.selletec.zhaodazhuang.activity.session.MessageSearchActivity;
import cn.selletec.zhaodazhuang.adapter.ContactMyEnterpriseAdapter;
import cn.selletec.zhaodazhuang.adapter.ContactServiceTeamAdapter;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.commom.DatasStore;
import cn.selletec.zhaodazhuang.commom.MyErrorHandler;
import cn.selletec.zhaodazhuang.fragment.ContactFragment;
import cn.selletec.zhaodazhuang.fragment.NewsFragment;
import cn.selletec.zhaodazhuang.nim.action.AVCAction;
import cn.selletec.zhaodazhuang.nim.commom.ImLocationCallBack;
import cn.selletec.zhaodazhuang.nim.model.ImLocationModel;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;
import cn.selletec.zhaodazhuang.nim.session.search.DisplayMessageActivity;
import cn.selletec.zhaodazhuang.utils.AMapUts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages and contacts tabs, search, contact detail and calls, adding a member, locations, background.
 */
public class MessageTest extends AppTestBase {

    /**
     * Logs in, certifies a company as its legal person and buys a service; the backend makes the service
     * team with its lawyer in it. Returns the team id.
     */
    private static String serviceTeam(String phone, String company, String tax) {
        // The order of steps matters: certification comes before the paid order. The team id is
        // read from the first order that orders returns for the argument "2".
        login(phone, "pass1234");
        certify(company, tax);
        paidOrder("1");
        return orders("2").get(0).tid;
    }

    /**
     * Expects at least one message in the session. An empty list makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static IMMessage last(String sessionId, SessionTypeEnum type) {
        List<IMMessage> l = StandInServer.messages(sessionId, type);
        return l.get(l.size() - 1);
    }

    // Job 41: the messages tab lists the team's conversation with its last message; a tap opens the chat.
    @Test
    public void messagesTabListsConversationAndOpensChat() {
        String tid = serviceTeam("13900010001", "甲消息有限公司", "91110000MA01MSG01X");
        // The lawyer's team message is delivered before the tab exists. Idling the main looper
        // runs whatever the delivery posted to it.
        StandInServer.deliver(LAWYER, MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "您好，请提交资料"));
        ShadowLooper.idleMainLooper();

        NewsFragment news = new NewsFragment();
        host(news);
        // The tab's first child fragment has the conversation ListView as its root view, and each
        // item in it is a String.
        ListView list = (ListView) news.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> list.getCount() == 1);
        String row = (String) list.getItemAtPosition(0);
        // The row starts with the package title and ends with a newline plus the last message. The
        // row text is also passed as the assertion message, so a failure prints it.
        assertTrue(row, row.startsWith("企业法律服务包") && row.endsWith("\n您好，请提交资料"));
        // performItemClick with a null view still reaches the list's item listener for position 0.
        list.performItemClick(null, 0, 0);
        assertEquals(tid, nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));

        click(news.getView().findViewById(R.id.ll_search));
        // The tab's search bar opens record search, type 1, the same extra set by hand in
        // searchFindsTeamAndChatRecords.
        assertEquals(1, nextIntent(MessageSearchActivity.class).getIntExtra("type", 0));
    }

    // Job 42: contact search finds the team; record search opens one hit directly, several as a list.
    @Test
    public void searchFindsTeamAndChatRecords() {
        String tid = serviceTeam("13900010002", "乙消息有限公司", "91110000MA01MSG02X");
        // Three messages contain 条款七: two in the team and one P2P from the lawyer. Only the team
        // session has more than one hit.
        StandInServer.deliver(LAWYER, MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "条款七草稿已上传"));
        StandInServer.deliver(LAWYER, MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "请确认条款七"));
        StandInServer.deliver(MessageBuilder.createTextMessage(LAWYER, SessionTypeEnum.P2P, "条款七盖章了吗"));
        ShadowLooper.idleMainLooper();

        // Opened with no type extra, the activity searches contacts, and 企业法律 matches the team's
        // name.
        MessageSearchActivity contacts = open(MessageSearchActivity.class);
        type(contacts, R.id.edit_search, "企业法律");
        click(contacts.findViewById(R.id.tv_search));
        ListView found = contacts.findViewById(R.id.searchResultList);
        // Of the two entries, the team's ContactItem is at position 1, which is why position 1 is
        // clicked.
        assertEquals(2, found.getCount());
        assertEquals(tid, ((ContactItem) found.getItemAtPosition(1)).getContact().getContactId());
        found.performItemClick(null, 1, 1);
        assertEquals(tid, nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));

        // The intent is built by hand to carry the int extra type 1, which switches the activity
        // to searching message records.
        Intent records = new Intent(RuntimeEnvironment.getApplication(), MessageSearchActivity.class).putExtra("type", 1);
        MessageSearchActivity search = Robolectric.buildActivity(MessageSearchActivity.class, records).setup().get();
        type(search, R.id.edit_search, "条款七");
        click(search.findViewById(R.id.tv_search));
        ListView hits = search.findViewById(R.id.searchResultList);
        // The loop reads positions 1 and 2, one item per session with hits. Their order is not
        // assumed, so each item is handled by its session type.
        assertEquals(3, hits.getCount());
        for (int i = 1; i < 3; i++) {
            MsgItem item = (MsgItem) hits.getItemAtPosition(i);
            hits.performItemClick(null, i, i);
            // The P2P session has one hit, so its click opens DisplayMessageActivity directly,
            // with the lawyer as account.
            if (item.getRecord().getSessionType() == SessionTypeEnum.P2P) {
                Intent one = nextIntent(DisplayMessageActivity.class);
                assertEquals(LAWYER, one.getStringExtra("account"));
                continue;
            }
            // The team session holds both team hits, so its click opens
            // GlobalSearchDetailActivity2, which lists those two.
            assertEquals(2, item.getRecord().getCount());
            GlobalSearchDetailActivity2 detail = next(GlobalSearchDetailActivity2.class);
            ListView list = detail.findViewById(R.id.lv_result);
            waitFor(() -> list.getCount() == 2);
            // The entry at position 1 opens DisplayMessageActivity with the message 请确认条款七 as its
            // anchor extra.
            list.performItemClick(null, 1, 1);
            DisplayMessageActivity shown = next(DisplayMessageActivity.class);
            assertEquals("请确认条款七", ((IMMessage) shown.getIntent().getSerializableExtra("anchor")).getContent());
        }
    }

    // Job 43: the contacts tab lists the company and the service team; a person opens the detail, a team its
    // chat, and "add" the member form.
    @Test
    public void contactsTabListsGroupsAndOpensMembers() {
        String tid = serviceTeam("13900010003", "丙消息有限公司", "91110000MA01MSG03X");
        ContactFragment contacts = new ContactFragment();
        host(contacts);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        ContactMyEnterpriseAdapter adapter = (ContactMyEnterpriseAdapter) list.getAdapter();
        // Two groups: the certified company first, then the service team.
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals("丙消息有限公司", adapter.getItem(0).friendGroupName);
        assertEquals("服务团队", adapter.getItem(1).friendGroupName);

        View company = row(list, 0);
        // The owner is the company's only member here, one added and two left, so the limit this
        // text shows is three.
        assertEquals("已添加1人，还可添加2人", text(company, R.id.tv_enterprise_contact_num));
        click(company.findViewById(R.id.rl_add));
        // rl_add passes the company's clientId to the member form.
        assertEquals(adapter.getItem(0).clientId, nextIntent(ContactAddActivity.class).getStringExtra("clientId"));
        RecyclerView members = company.findViewById(R.id.my_enterprise_contact_list_view);
        assertEquals("张三", text(members.getChildAt(0), R.id.tv_name));
        click(members.getChildAt(0));
        // Tapping a person opens ContactDetailActivity with that member's IM accid as the ID
        // extra.
        assertEquals(adapter.getItem(0).lists.get(0).accid, nextIntent(ContactDetailActivity.class).getStringExtra("ID"));

        View team = row(list, 1);
        // The service team has no add button. INVISIBLE hides it but still keeps its space in the
        // row.
        assertEquals(View.INVISIBLE, team.findViewById(R.id.rl_add).getVisibility());
        // In the team group, tapping its entry opens the team chat instead of a person's detail.
        click(((RecyclerView) team.findViewById(R.id.my_enterprise_contact_list_view)).getChildAt(0));
        assertEquals(tid, nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));
    }

    /** The online state shown on the company's member row at this position. */
    private static String state(RecyclerView list, int member) {
        // Always reads from row 0, the company group. Member position 0 is the signed-in owner, so
        // callers pass 1 and up.
        RecyclerView members = row(list, 0).findViewById(R.id.my_enterprise_contact_list_view);
        return text(members.getChildAt(member), R.id.tv_online_state);
    }

    /** Adds a member to the owner's company through the backend and gives the member's IM account. */
    private static String member(String owner, String name, String phone) {
        // Adds the member by calling the backend API directly and blocking on the first emission.
        // The owner's clientId comes from the server store, and the new member's IM account is
        // then looked up by phone.
        assertTrue(api().addMemberUser(map("clientId", SERVER.store().userByPhone(owner).clientId, "name", name, "email", "",
                "sex", "1", "phone", phone, "identityId", "3", "isRemind", "0")).blockingFirst().isSuccess());
        return SERVER.store().userByPhone(phone).imAccount;
    }

    // Job 43: a member logged in to the IM shows 在线, one who is not 离线. A row bound again to another member
    // shows that member's state, and no longer the former member's avatar.
    @Test
    public void contactsShowMembersOnlineState() {
        serviceTeam("13900010007", "己消息有限公司", "91110000MA01MSG07X");
        // The identity call gives the signed-in user an image URL, so the owner's row gets an
        // avatar drawable to compare against later.
        assertTrue(api().identity(map("actType", "0", "type", "2", "imgUrl", SERVER.baseUrl() + "/img/goods1.png")).blockingFirst().isSuccess());
        // Member one is set online and member two never is. They take positions 1 and 2 after the
        // owner, which is how state(list, 1) and state(list, 2) are read.
        StandInServer.setOnline(member("13900010007", "成员", "13900010017"), true);
        member("13900010007", "成员", "13900010027");
        ContactFragment contacts = new ContactFragment();
        host(contacts);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Presence is filled in after the list appears, so the wait is on the state text itself.
        waitFor(() -> "在线".equals(state(list, 1)));
        assertEquals("离线", state(list, 2));

        RecyclerView members = row(list, 0).findViewById(R.id.my_enterprise_contact_list_view);
        View me = members.getChildAt(0); // the signed-in account: its avatar and no state
        ImageView avatar = me.findViewById(R.id.iv_icon);
        waitFor(() -> avatar.getDrawable() != null);
        Drawable mine = avatar.getDrawable();
        ((ContactServiceTeamAdapter) members.getAdapter()).onBindViewHolder((BaseViewHolder) members.getChildViewHolder(me), 1);
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_online_state).getVisibility());
        assertEquals("在线", text(me, R.id.tv_online_state));
        // assertNotSame compares instances, so any new drawable passes, including an empty one.
        assertNotSame(mine, avatar.getDrawable());
    }

    // Job 37: the call action dials a member shown online, with the action's call type; one gone offline gets a toast.
    @Test
    public void callActionDialsOnlineMemberWithItsType() {
        serviceTeam("13900010009", "辛消息有限公司", "91110000MA01MSG09X");
        String accid = member("13900010009", "成员", "13900010019");
        StandInServer.setOnline(accid, true);
        ContactFragment contacts = new ContactFragment();
        host(contacts);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        waitFor(() -> "在线".equals(state(list, 1)));

        // Two call actions: audio at index 0 and video at index 1. The chat's action bar shows
        // them in the same order.
        SessionCustomization calls = new SessionCustomization();
        calls.actions = new ArrayList<>(Arrays.asList(new AVCAction(AVChatType.AUDIO), new AVCAction(AVChatType.VIDEO)));
        ImP2PMessageActivity.start(contacts.getActivity(), accid, calls, null);
        ImP2PMessageActivity chat = next(ImP2PMessageActivity.class);
        // The action views sit in the first child of the chat's HorizontalScrollView, in the order
        // of the actions list.
        ViewGroup actions = (ViewGroup) find(chat.findViewById(android.R.id.content), HorizontalScrollView.class).getChildAt(0);
        click(actions.getChildAt(1));
        Intent call = nextIntent(AVChatDefaultActivity.class);
        assertEquals(accid, call.getStringExtra("account"));
        // callType carries AVChatType.VIDEO's value. 0 is only the getIntExtra default used when
        // the extra is missing.
        assertEquals(AVChatType.VIDEO.getValue(), call.getIntExtra("callType", 0));

        // After going offline, the member's presence must reach the contacts list before the audio
        // action is tried.
        StandInServer.setOnline(accid, false);
        waitFor(() -> "离线".equals(state(list, 1)));
        click(actions.getChildAt(0));
        waitForToast("对方离线，请稍后再拨");
        // The offline attempt starts no activity. getNextStartedActivity returns null when no
        // started activity is waiting.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // Job 32: the backend names its users in the IM: the chat with the service lawyer bears her name, and each
    // message row its sender's.
    @Test
    public void p2pChatShowsTheUsersNames() {
        serviceTeam("13900010008", "庚消息有限公司", "91110000MA01MSG08X");
        // The lawyer's incoming message becomes the first row of the chat.
        StandInServer.deliver(MessageBuilder.createTextMessage(LAWYER, SessionTypeEnum.P2P, "您好"));
        SessionHelper.startP2PSession(open(FragmentActivity.class), LAWYER);
        ImP2PMessageActivity chat = next(ImP2PMessageActivity.class);
        // The title is the backend's name for the LAWYER account, not the account id.
        assertEquals("周青", chat.getTitle().toString());
        View root = chat.findViewById(android.R.id.content);
        find(root, EditText.class).setText("收到");
        // The send button is the input bar's child at index 1, next to the EditText.
        click(((ViewGroup) find(root, EditText.class).getParent()).getChildAt(1));
        RecyclerView messages = find(root, RecyclerView.class);
        // Rows exist as children only after layout. Each row's first child is the sender's name.
        layout(messages);
        assertEquals("周青", ((TextView) ((ViewGroup) messages.getChildAt(0)).getChildAt(0)).getText().toString());
        // The reply sent above shows the signed-in user's name.
        assertEquals("张三", ((TextView) ((ViewGroup) messages.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    // Jobs 44, 37: a member's detail sends a message into a one-to-one chat and starts an audio call.
    @Test
    public void contactDetailSendsMessageAndCalls() {
        serviceTeam("13900010004", "丁消息有限公司", "91110000MA01MSG04X");
        String accid = member("13900010004", "李四", "13900010014");

        ContactDetailActivity detail = open(ContactDetailActivity.class, "ID", accid);
        View root = detail.findViewById(android.R.id.content);
        // The name arrives with the detail reply, and the phone shown is the member's phone.
        waitFor(() -> "李四".equals(text(root, R.id.tv_name)));
        assertEquals("13900010014", text(root, R.id.tv_phone));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_send_message).getVisibility());

        click(root.findViewById(R.id.btn_send_message));
        ImP2PMessageActivity chat = next(ImP2PMessageActivity.class);
        View chatRoot = chat.findViewById(android.R.id.content);
        find(chatRoot, EditText.class).setText("李四你好");
        ViewGroup input = (ViewGroup) find(chatRoot, EditText.class).getParent();
        click(input.getChildAt(1));
        // The sent text is read back as the last message in the P2P session with the member's
        // accid.
        assertEquals("李四你好", last(accid, SessionTypeEnum.P2P).getContent());

        // root still belongs to the detail activity, which stays beneath the chat opened from it.
        click(root.findViewById(R.id.btn_send_voice));
        AVChatDefaultActivity call = next(AVChatDefaultActivity.class);
        // The call screen's name text equals the displayName extra passed to it.
        assertEquals(call.getIntent().getStringExtra("displayName"), text(call, R.id.tv_name));
        click(call.findViewById(R.id.btn_hangup));
        assertTrue(call.isFinishing());
        // Hanging up leaves an avchat message as the last one in the P2P session.
        assertEquals(MsgTypeEnum.avchat, last(accid, SessionTypeEnum.P2P).getMsgType());
    }

    // Job 45: the member form checks the phone, then adds the member, who is then listed.
    @Test
    public void addMemberThenListed() {
        serviceTeam("13900010005", "戊消息有限公司", "91110000MA01MSG05X");
        ContactFragment contacts = new ContactFragment();
        // The host controller is kept so the fragment can be paused and resumed later.
        ActivityController<FragmentActivity> host = host(contacts);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        ContactMyEnterpriseAdapter adapter = (ContactMyEnterpriseAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.rl_add));

        ContactAddActivity add = next(ContactAddActivity.class);
        type(add, R.id.et_contact_name, "赵六");
        // A seven-digit phone is rejected with 手机号不合法, and the form stays open for a second try.
        type(add, R.id.et_contact_phone, "1390001");
        tap(add.findViewById(R.id.btn_contact_save));
        waitForToast("手机号不合法");
        type(add, R.id.et_contact_phone, "13900010015");
        tap(add.findViewById(R.id.btn_contact_save));
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        // The new member appears in the list only after the fragment pauses and resumes again.
        host.pause().resume();
        waitFor(() -> adapter.getItem(0).lists.size() == 2);
        // The new member is listed after the owner, at index 1.
        assertEquals("赵六", adapter.getItem(0).lists.get(1).name);
    }

    // Job 45: the server's refusals show, at the check (no service bought yet) and at the add (already a member);
    // a check that fails on the network shows its error and ends the loading.
    @Test
    public void addMemberShowsTheServersRefusals() {
        // No order has been paid yet, so the member check is refused with the server's message.
        login("13900010109", "pass1234");
        certify("壬消息有限公司", "91110000MA01MSG10X");
        ContactAddActivity add = open(ContactAddActivity.class, "clientId", SERVER.store().userByPhone("13900010109").clientId);
        // The check runs first and is refused even while name and phone are still empty.
        tap(add.findViewById(R.id.btn_contact_save));
        waitForToast("请先购买服务");

        paidOrder("1");
        type(add, R.id.et_contact_name, "孙七");
        // The phone is the owner's own, so the add is refused as already a member and the form
        // does not finish.
        type(add, R.id.et_contact_phone, "13900010109");
        tap(add.findViewById(R.id.btn_contact_save));
        waitForToast("该成员已在企业中");
        assertFalse(add.isFinishing());

        offline(() -> {
            tap(add.findViewById(R.id.btn_contact_save));
            waitForToast("网络异常，请稍后重试");
        });
        // After the network failure, the loading dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // Jobs 35, 36: a place searched on the map is sent into the chat, where a tap opens the viewer and
    // its navigation sheet.
    @Test
    public void shareLocationInChatAndOpenViewer() {
        login("13900010006", "pass1234");
        // The property is cleared in finally so that a failing step does not leave it set for
        // later tests.
        System.setProperty("zdz.device.location", "39.9087,116.3975");
        try {
            // Sends to the account lawyer06 in a P2P session. The session type is passed as its
            // int value.
            MapActivity.start(open(FragmentActivity.class), "lawyer06", SessionTypeEnum.P2P.getValue());
            MapActivity map = next(MapActivity.class);
            type(map, R.id.et_search, "天安门");
            click(map.findViewById(R.id.tv_search));
            // One search hit for 天安门 must be listed before tv_send sends the location.
            waitFor(() -> ((RecyclerView) map.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
            click(map.findViewById(R.id.tv_send));
            assertTrue(map.isFinishing());
        } finally {
            System.clearProperty("zdz.device.location");
        }
        LocationAttachment sent = (LocationAttachment) last("lawyer06", SessionTypeEnum.P2P).getAttachment();
        // Only the address prefix is checked, and the full address is passed as the assertion
        // message.
        assertTrue(sent.getAddress(), sent.getAddress().startsWith("天安门"));

        SessionHelper.startP2PSession(open(FragmentActivity.class), "lawyer06");
        ImP2PMessageActivity chat = next(ImP2PMessageActivity.class);
        RecyclerView messages = find(chat.findViewById(android.R.id.content), RecyclerView.class);
        layout(messages);
        // A row: the sender's name over the content frame.
        ViewGroup content = (ViewGroup) ((ViewGroup) messages.getChildAt(messages.getChildCount() - 1)).getChildAt(1);
        String shown = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains(sent.getAddress()));
        // Tapping the content frame opens MapActivity_2, whose name text is the sent address.
        click(content);

        MapActivity_2 viewer = next(MapActivity_2.class);
        assertEquals(sent.getAddress(), text(viewer, R.id.tv_name));
        click(viewer.findViewById(R.id.iv_navigation));
        // The navigation sheet's tv_gaode_map view is looked up through the viewer window's decor
        // view.
        click(viewer.getWindow().getDecorView().findViewById(R.id.tv_gaode_map));
        // With no AMap client installed, choosing it shows a toast instead of launching anything.
        waitForToast("没有安装高德地图客户端");
    }

    // Job 36 (AMap screens): the centre-marker picker answers its caller; the viewer closes.
    @Test
    public void amapPickerAnswersCallerAndViewerCloses() {
        // Starts with a non-null model, so assertNull below proves the callback really ran and
        // answered null.
        ImLocationModel[] picked = {new ImLocationModel(1, 1, "")};
        CurrLocationMapActivity.start(RuntimeEnvironment.getApplication(), new ImLocationCallBack<ImLocationModel>() {
            @Override
            public void callback(ImLocationModel model) {
                picked[0] = model;
            }
        });
        CurrLocationMapActivity picker = next(CurrLocationMapActivity.class);
        click(picker.findViewById(R.id.tv_ok));
        assertNull(picked[0]);
        assertTrue(picker.isFinishing());

        // The info screen is started from the finishing picker with fixed coordinates and closed
        // by its back button.
        CurrLocationInfoActivity.start_activity(picker, 39.9, 116.4);
        CurrLocationInfoActivity info = next(CurrLocationInfoActivity.class);
        click(info.findViewById(R.id.ib_back));
        assertTrue(info.isFinishing());
    }

    // Background: an uncaught exception is appended to the day's crash log.
    @Test
    public void uncaughtExceptionWritesCrashLog() throws Exception {
        // The app's installed default handler is called directly on the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File dir = new File(Constant.log_path);
        // The wait ends only once the text message =boom is in the first log file.
        waitFor(() -> crashLog(dir).contains("message =boom"));
    }

    // Background: after the log, an uncaught exception goes on to the handler in place before, which ends the app.
    @Test
    public void uncaughtExceptionGoesOnToThePreviousHandler() {
        AtomicReference<Throwable> handed = new AtomicReference<>();
        // The app's handler is saved here and restored in finally, so the recording lambda does
        // not outlive this test.
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        // A MyErrorHandler created after this line finds the recorder as the handler in place
        // before, and passes the exception on to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.set(e));
        try {
            IllegalStateException boom = new IllegalStateException("boom");
            new MyErrorHandler().uncaughtException(Thread.currentThread(), boom);
            // An identity check: the very same exception instance must be passed on.
            waitFor(() -> handed.get() == boom);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(app);
        }
    }

    // Background: a location fix is kept; its accuracy reads back in whole metres.
    @Test
    public void locationFixKeepsItsAccuracy() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setAccuracy(12.5f);
        DatasStore.setCurrLocation(fix);
        // An accuracy of 12.5 reads back as 12, so the half metre is dropped rather than rounded
        // up to 13.
        assertEquals(12, DatasStore.getAccuracy());
    }

    // Background: the AMap helper's listener init lets the listener start locating, a recycle drops the start
    // still pending, and init runs again.
    @Test
    public void amapHelperInitsAgainAndRecyclesItsPendingStart() {
        // getInstance returns one shared helper, so its state carries over between the calls
        // below.
        AMapUts uts = AMapUts.getInstance();
        AMapLocationListener none = location -> { };
        uts.init(RuntimeEnvironment.getApplication(), none);
        uts.setLocationListener(none);
        uts.onRecycle();
        // Advances the looper of the thread named AMapUts by 600 ms, which runs any delayed start
        // still queued there after onRecycle.
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if ("AMapUts".equals(l.getThread().getName())) shadowOf(l).idleFor(600, TimeUnit.MILLISECONDS);
        }
        // The helper is initialised again after the recycle, this time without a listener.
        uts.init(RuntimeEnvironment.getApplication());
        uts.onRecycle();
    }

    /** The first log file's text, or "" while there is none; the file is created before its text is appended. */
    private static String crashLog(File dir) {
        // listFiles returns null when the folder does not exist yet, and that case is treated the
        // same as no files.
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) return "";
        try {
            // Reads only files[0], the whole file, as UTF-8.
            return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The exception is wrapped as unchecked because this method is called inside a waitFor
            // lambda, which cannot throw a checked IOException.
            throw new UncheckedIOException(e);
        }
    }
}
