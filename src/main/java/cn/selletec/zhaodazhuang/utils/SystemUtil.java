/*
 * Reads the device model and Android release string directly from android.os.Build.
 */
package cn.selletec.zhaodazhuang.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {
    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
