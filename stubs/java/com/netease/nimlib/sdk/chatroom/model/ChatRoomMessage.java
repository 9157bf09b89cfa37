// Stand-in for the NetEase NIM SDK interface ChatRoomMessage (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
}
