/*
 * Reports the system-level on/off state of this app's notifications, read through
 * NotificationManagerCompat.
 */
package cn.selletec.zhaodazhuang.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationUtil {
    /**
     * 本应用的通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
