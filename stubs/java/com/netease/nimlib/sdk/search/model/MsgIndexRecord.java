// Stand-in for the NetEase NIM SDK class MsgIndexRecord (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

// Hits of a text search: count of matching messages and the latest of them.
public class MsgIndexRecord implements Serializable {
    private final IMMessage message;
    private final int count;
    private final String query;

    public MsgIndexRecord(IMMessage message, int count, String query) {
        this.message = message;
        this.count = count;
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public IMMessage getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }
}
