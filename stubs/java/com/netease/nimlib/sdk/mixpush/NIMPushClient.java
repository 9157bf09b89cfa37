// Stand-in for the NetEase NIM SDK class NIMPushClient (not served): no vendor push here, so the handler is not kept; written from this app's callers.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
    }
}
