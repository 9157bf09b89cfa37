// Stand-in for the NetEase NIM SDK interface MixPushMessageHandler (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    boolean cleanMixPushNotifications(int pushType);
}
