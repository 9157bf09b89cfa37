// Stand-in for the NetEase NIM SDK enum SessionTypeEnum (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P(0), Team(1), ChatRoom(10);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return P2P;
    }
}
