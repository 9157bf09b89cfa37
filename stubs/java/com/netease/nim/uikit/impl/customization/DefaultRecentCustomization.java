// Stand-in for the NetEase NIM UIKit class DefaultRecentCustomization (not served): written from this app's callers.
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class DefaultRecentCustomization implements RecentCustomization {
    @Override
    public String getDefaultDigest(RecentContact recent) {
        return digest(recent.getMsgType(), recent.getContent());
    }

    // A text or tip message shows its content, any other the label of its type.
    public static String digest(MsgTypeEnum type, String content) {
        return type == MsgTypeEnum.text || type == MsgTypeEnum.tip ? content : digest(type);
    }

    // The bracketed label standing for a message without text.
    private static String digest(MsgTypeEnum type) {
        switch (type) {
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case avchat:
                return "[音视频通话]";
            case custom:
                return "[自定义消息]";
            default:
                return "";
        }
    }
}
