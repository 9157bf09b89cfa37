/*
 * One-to-one chat screen built on the UIKit BaseMessageActivity. start packs the contact account,
 * customization and an optional anchor message into extras. fragment passes those same extras,
 * plus the type P2P, to a MessageFragment placed in the message container. onCreate sets a light
 * status bar, titles the screen with the contact's name and wires the chat menu popup.
 */
package cn.selletec.zhaodazhuang.activity.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.nim.session.SessionHelper;

import com.blankj.utilcode.util.BarUtils;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 单聊界面，与 ImTeamMessageActivity 对应。
 */
public class ImP2PMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, ImP2PMessageActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of this screen at the top
        // of the task instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        // 标题为对方昵称
        setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        findView(R.id.tv_chat_menu).setOnClickListener(v -> SessionHelper.initPopupWindow(this, v, sessionId, SessionTypeEnum.P2P));
    }

    @Override
    protected MessageFragment fragment() {
        // Reuses the launch extras as the fragment's arguments, so account, customization and
        // anchor reach the fragment, and the type entry is added to them.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_im_p2p_message;
    }

    @Override
    protected void initToolBar() {
        ToolBarOptions options = new ToolBarOptions();
        // The title is left empty here, and onCreate later sets it to the contact's name.
        options.titleString = "";
        options.navigateId = R.drawable.icon_back;
        setToolBar(R.id.toolbar, options);
    }

    @Override
    protected boolean enableSensor() {
        return true;
    }
}
