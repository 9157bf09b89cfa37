/*
 * Searches the text of one session's messages and lists the matches. onCreate reads the session
 * from the intent and binds a MsgAdapter to items. Tapping the search button trims the input and
 * runs the private search, which clears the list and then calls the public static search. The
 * static method queries up to 1000 messages and filters them by substring, so other code can reuse
 * it with its own Callback.
 */
package cn.selletec.zhaodazhuang.nim.session.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 在当前会话中搜索聊天内容
 */
public class SearchMessageActivity extends UI {
    /**
     * Shared with the adapter; every search replaces its whole contents.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private String account;
    private SessionTypeEnum type;
    private MsgAdapter adapter;
    private EditText editSearch;
    private TextView emptyView;

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, SearchMessageActivity.class);
        intent.putExtra("account", sessionId);
        intent.putExtra("type", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_message);
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "查找聊天内容";
        options.navigateId = R.drawable.icon_back;
        setToolBar(R.id.toolbar, options);

        account = getIntent().getStringExtra("account");
        type = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        editSearch = findView(R.id.edit_search);
        emptyView = findView(R.id.tv_empty);
        RecyclerView listView = findView(R.id.message_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(items, new Container(this, account, type, null), m -> {
        });
        listView.setAdapter(adapter);
        findView(R.id.tv_search).setOnClickListener(v -> search(editSearch.getText().toString().trim()));
    }

    // 文字内容包含关键字的消息
    private void search(final String keyword) {
        // Clearing before the keyword check means an empty keyword leaves an empty list rather
        // than the previous results.
        items.clear();
        adapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(keyword)) {
            // The empty view is left untouched here, so it keeps whatever visibility the last
            // search set.
            return;
        }
        // Results arrive asynchronously; if the query fails the lambda never runs, so the list
        // stays cleared and the empty view keeps its old state.
        search(account, type, keyword, found -> {
            items.addAll(found);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    public interface Callback {
        void onFound(List<IMMessage> found);
    }

    // 会话最近 1000 条消息里，文字内容包含关键字的消息；查询失败时不回调
    public static void search(String sessionId, SessionTypeEnum type, final String keyword, final Callback callback) {
        // The true flag asks for ascending time order, so matches keep that order in the list.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, type, 0),
                QueryDirectionEnum.QUERY_OLD, 1000, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> list) {
                List<IMMessage> found = new ArrayList<>();
                for (IMMessage m : list) {
                    // The match is case-sensitive and uses getContent only; for example, the
                    // keyword ab matches cab but not AB, and messages with null content are
                    // skipped.
                    if (m.getContent() != null && m.getContent().contains(keyword)) {
                        found.add(m);
                    }
                }
                // Called with an empty list when nothing matches, so the caller can still show its
                // empty state.
                callback.onFound(found);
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
