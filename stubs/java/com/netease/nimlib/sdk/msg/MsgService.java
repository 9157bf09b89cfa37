// Stand-in for the NetEase NIM SDK interface MsgService (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;

public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    InvocationFuture<Void> revokeMessage(IMMessage message);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    // From the server, newest first.
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    // Newest session first.
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void clearUnreadCount(String account, SessionTypeEnum type);

    // Messages of this session arriving meanwhile count as read; null for none.
    void setChattingAccount(String account, SessionTypeEnum type);

    void clearChattingHistory(String account, SessionTypeEnum type);

    void clearServerHistory(String sessionId, SessionTypeEnum type);

    void clearServerHistory(String sessionId, SessionTypeEnum type, boolean sync);

    LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);

    // One record per session holding text matches.
    List<MsgIndexRecord> searchAllSessionBlock(String keyword, int limit);

}
