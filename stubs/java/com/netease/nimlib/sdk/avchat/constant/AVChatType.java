// Stand-in for the NetEase NIM SDK enum AVChatType (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1), VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AVChatType typeOfValue(int value) {
        return value == 2 ? VIDEO : AUDIO;
    }
}
