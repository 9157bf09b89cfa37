// Stand-in for the NetEase NIM SDK class NIMPushClient (not served): no vendor push here, the handler is only kept; written from this app's callers.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}
