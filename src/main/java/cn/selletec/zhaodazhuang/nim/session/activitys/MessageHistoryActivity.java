/*
 * Shows one session's message history fetched from the NIM server. start writes the account and
 * session type into the intent; onCreate reads them back, builds a MsgAdapter over items, and
 * pulls up to 100 messages. The callback reverses them into items so the oldest comes first. The
 * empty view shows when nothing came back or the request failed.
 */
package cn.selletec.zhaodazhuang.nim.session.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话的历史消息记录
 */
public class MessageHistoryActivity extends UI {
    /**
     * Backing list shared with the adapter; it is filled only in the pull callback, so the adapter
     * must be notified after each change.
     */
    private final List<IMMessage> items = new ArrayList<>();

    public static void start(Context context, String account, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, MessageHistoryActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("type", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_history);
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "聊天记录";
        options.navigateId = R.drawable.icon_back;
        setToolBar(R.id.toolbar, options);

        String account = getIntent().getStringExtra("account");
        // The enum was stored as a Serializable extra in start, so it is read back the same way
        // under the same key.
        SessionTypeEnum type = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        RecyclerView listView = findView(R.id.message_list);
        final TextView emptyView = findView(R.id.tv_empty);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The message click handler is an empty lambda, so tapping a message on this screen does
        // nothing.
        final MsgAdapter adapter = new MsgAdapter(items, new Container(this, account, type, null), m -> {
        });
        listView.setAdapter(adapter);
        // 服务器上最新的 100 条（新的在前），按时间先后显示
        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(account, type, 0),
                100, false).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> list) {
                for (IMMessage m : list) {
                    // Inserting each message at index 0 reverses the order: received C, B, A
                    // (newest first) ends up as A, B, C.
                    items.add(0, m);
                }
                adapter.notifyDataSetChanged();
                // An empty result list also shows the empty view, the same as a failed request.
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code) {
                // On failure items stays empty and the adapter is never notified, so only the
                // empty view shows.
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onException(Throwable exception) {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
