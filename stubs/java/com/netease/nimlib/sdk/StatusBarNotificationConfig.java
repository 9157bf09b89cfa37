// Stand-in for the NetEase NIM SDK class StatusBarNotificationConfig (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
