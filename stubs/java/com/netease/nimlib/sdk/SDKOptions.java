// Stand-in for the NetEase NIM SDK class SDKOptions (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
