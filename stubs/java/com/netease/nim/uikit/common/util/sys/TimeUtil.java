// Stand-in for the NetEase NIM UIKit class TimeUtil (not served): written from this app's callers.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    // "mm:ss", or "hh:mm:ss" from an hour on.
    public static String secToTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    // Now, formatted in Beijing time (GMT+8).
    public static String getBeijingNowTime(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new Date());
    }
}
