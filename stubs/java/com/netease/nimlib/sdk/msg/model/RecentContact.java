// Stand-in for the NetEase NIM SDK interface RecentContact (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    String getFromAccount();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getContent();

    long getTime();

    int getUnreadCount();
}
