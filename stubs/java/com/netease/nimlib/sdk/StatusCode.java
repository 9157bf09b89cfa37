// Stand-in for the NetEase NIM SDK enum StatusCode (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT, PWD_ERROR;

    // Kicked out or refused: the client will not sign in again by itself.
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
