// Stand-in for the NetEase NIM SDK interface MsgAttachment (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
