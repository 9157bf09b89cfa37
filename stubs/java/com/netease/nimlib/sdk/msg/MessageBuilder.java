// Stand-in for the NetEase NIM SDK class MessageBuilder (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.StandInServer;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageImpl;

import java.io.File;

// Builds outgoing messages from the signed-in account.
public class MessageBuilder {
    private static IMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        return new MessageImpl(sessionId, type, msgType, StandInServer.account(), content, attachment);
    }

    private static MsgAttachment file(FileAttachment a, File file, String displayName) {
        a.setPath(file.getPath());
        a.setSize(file.length());
        a.setDisplayName(displayName);
        return a;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return create(sessionId, type, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return create(sessionId, type, MsgTypeEnum.image, "", file(new ImageAttachment(), file, displayName));
    }

    /**
     * Width and height are ignored in this stub, unlike the SDK's builder, which stores them in
     * the video attachment.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration, int width, int height, String displayName) {
        VideoAttachment a = new VideoAttachment();
        a.setDuration(duration);
        return create(sessionId, type, MsgTypeEnum.video, "", file(a, file, displayName));
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return create(sessionId, type, MsgTypeEnum.file, "", file(new FileAttachment(), file, displayName));
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum type, double lat, double lng, String address) {
        return create(sessionId, type, MsgTypeEnum.location, "", new LocationAttachment(lat, lng, address));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return create(sessionId, type, MsgTypeEnum.custom, "", attachment);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return create(sessionId, type, MsgTypeEnum.tip, "", null);
    }

    // A query anchor only: never stored.
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        MessageImpl m = new MessageImpl(sessionId, type, MsgTypeEnum.undef, null, "", null);
        m.setTime(time);
        return m;
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        return create(sessionId, type, message.getMsgType(), message.getContent(), message.getAttachment());
    }
}
