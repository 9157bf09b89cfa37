/*
 * Opens a session screen positioned on one message. start writes the session id, session type and
 * the message itself into the intent. fragment hands all of those extras to a MessageFragment as
 * its arguments, and initToolBar titles the screen with the session's display name.
 */
package cn.selletec.zhaodazhuang.nim.session.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selletec.zhaodazhuang.R;

import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 搜索结果：在会话中定位显示这条消息
 */
public class DisplayMessageActivity extends BaseMessageActivity {

    public static void start(Context context, IMMessage anchor) {
        Intent intent = new Intent(context, DisplayMessageActivity.class);
        intent.putExtra("account", anchor.getSessionId());
        intent.putExtra("type", anchor.getSessionType());
        // The message is stored as a Serializable extra and read back the same way in initToolBar.
        intent.putExtra("anchor", anchor);
        context.startActivity(intent);
    }

    @Override
    protected MessageFragment fragment() {
        MessageFragment fragment = new MessageFragment();
        // Passing the whole extras bundle gives the fragment the same account, type and anchor
        // keys that start wrote.
        fragment.setArguments(getIntent().getExtras());
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_display_message;
    }

    @Override
    protected void initToolBar() {
        IMMessage anchor = (IMMessage) getIntent().getSerializableExtra("anchor");
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = UserInfoHelper.getUserTitleName(anchor.getSessionId(), anchor.getSessionType());
        options.navigateId = R.drawable.icon_back;
        setToolBar(R.id.toolbar, options);
    }
}
