/*
 * Lists the text messages of one conversation that a search record matched, and opens the message
 * display screen when a row is tapped. The record comes from start as a serializable extra. Its
 * session id and type set the toolbar title and limit the search for its query.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.nim.session.search.DisplayMessageActivity;
import cn.selletec.zhaodazhuang.nim.session.search.SearchMessageActivity;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个会话里的全部搜索结果，点击定位到消息
 */
public class GlobalSearchDetailActivity2 extends UI {
    /**
     * Parallel to the adapter's rows: each matching text message is added to both in the same
     * order, so row i shows items.get(i).
     */
    private final List<IMMessage> items = new ArrayList<>();

    public static void start(Context context, MsgIndexRecord record) {
        Intent intent = new Intent(context, GlobalSearchDetailActivity2.class);
        intent.putExtra("record", record);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search_detail);
        // Set by start; it is used right away to build the title.
        final MsgIndexRecord record = (MsgIndexRecord) getIntent().getSerializableExtra("record");
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = UserInfoHelper.getUserTitleName(record.getSessionId(), record.getSessionType());
        options.navigateId = R.drawable.icon_back;
        setToolBar(R.id.toolbar, options);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findView(R.id.lv_result);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DisplayMessageActivity.start(GlobalSearchDetailActivity2.this, items.get(position));
            }
        });
        // 文字内容包含关键字的文本消息
        SearchMessageActivity.search(record.getSessionId(), record.getSessionType(), record.getQuery(), found -> {
            // Matches that are not text are skipped, and each row shows the sender's display name,
            // a full-width colon, then the content.
            for (IMMessage m : found) {
                if (m.getMsgType() == MsgTypeEnum.text) {
                    items.add(m);
                    adapter.add(UserInfoHelper.getUserDisplayName(m.getFromAccount()) + "：" + m.getContent());
                }
            }
        });
    }
}
