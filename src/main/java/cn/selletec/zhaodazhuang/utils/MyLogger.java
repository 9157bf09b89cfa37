package cn.selletec.zhaodazhuang.utils;

import android.util.Log;

/**
 * 日志开关
 */
public class MyLogger {

    private static boolean enabled;

    public static void openLogger(boolean open) {
        enabled = open;
    }

    /**
     * Error lines are written only while the logger is open.
     */
    public static void tagE(String tag, String... lines) {
        if (!enabled) return;
        for (String line : lines) {
            Log.e(tag, String.valueOf(line));
        }
    }
}
