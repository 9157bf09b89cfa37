// Stand-in for the NetEase NIM UIKit class NimMessageRevokeObserver (not served): written from this app's callers.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

// A tip takes the place of a revoked message.
public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {
    @Override
    public void onEvent(RevokeMsgNotification notification) {
        IMMessage m = notification.getMessage();
        IMMessage tip = MessageBuilder.createTipMessage(m.getSessionId(), m.getSessionType());
        String from = m.getFromAccount();
        tip.setContent(from != null && from.equals(NimUIKit.getAccount()) ? "你撤回了一条消息" : UserInfoHelper.getUserDisplayName(from) + "撤回了一条消息");
        tip.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}
