/*
 * Adds a voice or video call button to the chat input panel. On click it checks the network and
 * the peer's online state before opening the outgoing call screen. The AVChatType given at
 * construction picks the icon and title, and its numeric value is later passed to the call screen.
 */
package cn.selletec.zhaodazhuang.nim.action;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.session.AVChatDefaultActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * 语音和视频点击事件
 */
public class AVCAction extends BaseAction {
    private AVChatType avChatType;

    /**
     * The icon and label depend only on whether the type is AUDIO; any other type, such as VIDEO,
     * gets the video call resources.
     */
    public AVCAction(AVChatType avChatType) {
        super(avChatType == AVChatType.AUDIO ? R.drawable.action_7_voice_call : R.drawable
                .action_9_video_call, avChatType == AVChatType.AUDIO ? R.string.action_voice_call : R.string.action_video_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        if (NetworkUtil.isNetAvailable(getActivity())) {
            // Online state comes from the UIKit's provider for the current session account; an
            // offline peer gets a toast and no call is placed.
            boolean online = NimUIKitImpl.getOnlineStateContentProvider().isOnline(getAccount());
            if (!online) {
                ToastUtils.showShort("对方离线，请稍后再拨");
            } else {
                startAudioVideoCall(avChatType);
            }
        } else {
            ToastHelper.showToast(getActivity(), R.string.network_is_not_available);
        }
    }

    /**
     * 启动点聊页面
     */
    public void startAudioVideoCall(AVChatType type) {
        // The peer's display name is looked up here so the call screen receives it together with
        // the account.
        AVChatDefaultActivity.outgoingCall(getActivity(), getContainer().account,
                UserInfoHelper.getUserDisplayName(getContainer().account), type.getValue(),
                1);
    }
}
