// Stand-in for the NetEase NIM SDK enum MsgStatusEnum (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
