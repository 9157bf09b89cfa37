// Stand-in for the NetEase AVChatKit class AVChatOptions (not served): written from this app's callers.
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

public class AVChatOptions {
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    // Called when the call module needs the app to sign out.
    public void logout(Context context) {
    }
}
