// Stand-in for the NetEase NIM SDK enum AVChatRecordState (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success, Missed, Canceled
}
