// Stand-in for the NetEase NIM SDK class NIMClient (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    // A fresh client: observers and parser dropped; signs in at once when info holds account and token.
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        Services.IMPL.start(info);
    }

    // One in-memory object serves every service interface.
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(Services.IMPL);
    }

    public static StatusCode getStatus() {
        return Services.IMPL.status;
    }

    // No status bar notifications here: the switch is not kept.
    public static void toggleNotification(boolean on) {
    }
}
