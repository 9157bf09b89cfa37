// Stand-in for the NetEase NIM SDK interface MsgAttachmentParser (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
