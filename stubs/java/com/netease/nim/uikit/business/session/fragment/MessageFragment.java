// Stand-in for the NetEase NIM UIKit class MessageFragment: a session's messages and input panel in plain Android views, written from this app's callers.
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Arguments: "account" (session id), "type" (SessionTypeEnum, P2P if absent), "customization", "anchor".
public class MessageFragment extends TFragment {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private Container container;
    private final List<BaseAction> actions = new ArrayList<>();
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    private RecyclerView listView;
    private LinearLayout actionBar;

    private final Observer<List<IMMessage>> receiveObserver = this::add;
    private final Observer<IMMessage> statusObserver = m -> add(Collections.singletonList(m));
    private final Observer<RevokeMsgNotification> revokeObserver = n -> {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isTheSame(n.getMessage())) {
                items.remove(i);
            }
        }
        refreshMessageList();
    };
    private final MessageListPanelHelper.LocalMessageObserver clearObserver = account -> {
        if (account.equals(sessionId)) {
            items.clear();
            refreshMessageList();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        sessionId = args.getString("account");
        sessionType = args.getSerializable("type") == null ? SessionTypeEnum.P2P : (SessionTypeEnum) args.getSerializable("type");
        customization = (SessionCustomization) args.getSerializable("customization");
        final IMMessage anchor = (IMMessage) args.getSerializable("anchor");
        container = new Container(getActivity(), sessionId, sessionType, this::sendMessage);
        // Actions set before this point win over the customization's.
        setActions(new ArrayList<>(actions.isEmpty() && customization != null && customization.actions != null ? customization.actions : actions));
        observe(true);
        // Loads up to 100 older messages once and never more; the UIKit's message list instead
        // loads history in pages as the user scrolls back.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, sessionType, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> list) {
                add(list);
                for (int i = 0; anchor != null && listView != null && i < items.size(); i++) {
                    if (items.get(i).isTheSame(anchor)) {
                        listView.scrollToPosition(i);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        if (customization != null && customization.backgroundColor != 0) {
            root.setBackgroundColor(customization.backgroundColor);
        }
        listView = new RecyclerView(c);
        listView.setLayoutManager(new LinearLayoutManager(c));
        adapter = new MsgAdapter(items, container, this::showMenu);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // A plain text box and send button, whereas the UIKit's input panel also has emoji and
        // voice recording.
        LinearLayout input = new LinearLayout(c);
        final EditText edit = new EditText(c);
        Button send = new Button(c);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (!text.trim().isEmpty() && sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) {
                edit.setText("");
            }
        });
        input.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        root.addView(input);
        HorizontalScrollView scroll = new HorizontalScrollView(c);
        actionBar = new LinearLayout(c);
        scroll.addView(actionBar);
        root.addView(scroll);
        showActions();
        listView.scrollToPosition(Math.max(0, items.size() - 1));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, sessionType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        observe(false);
    }

    private void observe(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(receiveObserver, register);
        service.observeMsgStatus(statusObserver, register);
        service.observeRevokeMessage(revokeObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, register);
    }

    // Adds or updates the messages of this session, then refreshes once; the list follows an added one to the end.
    private void add(List<IMMessage> list) {
        int size = items.size();
        boolean changed = false;
        for (IMMessage m : list) {
            changed |= put(m);
        }
        if (changed) {
            refreshMessageList();
        }
        if (items.size() > size && listView != null) {
            listView.scrollToPosition(items.size() - 1);
        }
    }

    // Replaces the message's copy or appends it, without refreshing; false for another session's message.
    private boolean put(IMMessage m) {
        if (!sessionId.equals(m.getSessionId()) || m.getSessionType() != sessionType) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTheSame(m)) {
                items.set(i, m);
                return true;
            }
        }
        items.add(m);
        return true;
    }

    public void refreshMessageList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // Sends unless the customization refuses it (e.g. local anti-spam).
    public boolean sendMessage(IMMessage message) {
        if (customization != null && !customization.isAllowSendMessage(message)) {
            return false;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        add(Collections.singletonList(message));
        return true;
    }

    // The input panel's actions, one button each.
    protected void setActions(List<BaseAction> list) {
        actions.clear();
        actions.addAll(list);
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
        showActions();
    }

    private void showActions() {
        if (actionBar == null) {
            return;
        }
        actionBar.removeAllViews();
        // The session's own buttons come first, then the actions.
        if (customization != null && customization.buttons != null) {
            for (final SessionCustomization.OptionsButton o : customization.buttons) {
                ImageButton b = new ImageButton(getContext());
                b.setImageResource(o.iconId);
                b.setOnClickListener(v -> o.onClick(getActivity(), v, sessionId));
                actionBar.addView(b);
            }
        }
        for (final BaseAction a : actions) {
            Button b = new Button(getContext());
            b.setText(a.getTitleId());
            b.setCompoundDrawablesWithIntrinsicBounds(0, a.getIconResId(), 0, 0);
            b.setOnClickListener(v -> a.onClick());
            actionBar.addView(b);
        }
    }

    // The hosting activity passes results on; makeRequestCode put the action's place above the low byte.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (customization != null) {
            customization.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    // Long press: revoke own messages and forward, as the filters allow.
    private void showMenu(final IMMessage m) {
        // Only revoke and forward are offered, unlike the UIKit's long-press menu, which also has
        // items such as copy and delete.
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        MsgRevokeFilter revoke = NimUIKit.getMsgRevokeFilter();
        if (m.getDirect() == MsgDirectionEnum.Out && (revoke == null || !revoke.shouldIgnore(m))) {
            dialog.addItem("撤回", () -> NIMClient.getService(MsgService.class).revokeMessage(m));
        }
        MsgForwardFilter forward = NimUIKit.getMsgForwardFilter();
        if (forward == null || !forward.shouldIgnore(m)) {
            dialog.addItem("转发", () -> forward(m));
        }
        dialog.show();
    }

    // Forwards to a session picked from the recent contacts.
    private void forward(final IMMessage m) {
        // Targets come from the recent contacts only, whereas the UIKit opens a contact or team
        // picker to forward to.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> list) {
                CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
                dialog.setTitle("转发到");
                for (final RecentContact r : list) {
                    dialog.addItem(UserInfoHelper.getUserTitleName(r.getContactId(), r.getSessionType()),
                            () -> NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createForwardMessage(m, r.getContactId(), r.getSessionType()), false));
                }
                dialog.show();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
