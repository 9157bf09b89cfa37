// Stand-in for the NetEase NIM SDK class NIMUtil (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public class NIMUtil {
    // The main process carries the package name; an unknown name counts as main.
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
