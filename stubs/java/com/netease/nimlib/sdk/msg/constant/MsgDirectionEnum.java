// Stand-in for the NetEase NIM SDK enum MsgDirectionEnum (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
