// Stand-in for the NetEase NIM SDK class StatusBarNotificationConfig (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
}
