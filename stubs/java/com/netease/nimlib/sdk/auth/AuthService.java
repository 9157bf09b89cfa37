// Stand-in for the NetEase NIM SDK interface AuthService (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    // An empty account or token fails with 302.
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
