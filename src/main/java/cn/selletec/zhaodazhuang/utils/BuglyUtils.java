package cn.selletec.zhaodazhuang.utils;

import android.content.Context;

/**
 * 崩溃上报：没有接入 Bugly SDK，崩溃日志由 MyErrorHandler 写入本地
 */
public class BuglyUtils {
    public static void initBugly(Context context) {
    }
}
