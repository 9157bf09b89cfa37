/*
 * Formats epoch-millisecond timestamps through one private helper; the public methods only choose
 * the pattern.
 */
package cn.selletec.zhaodazhuang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化，参数为毫秒时间戳
 */
public class BasisTimesUtils {

    private static String format(long ms, String pattern) {
        // A new SimpleDateFormat per call means no formatter is shared between threads. The
        // device's default time zone applies, so 0 ms gives "1970-01-01 08:00" on a UTC+8 device.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getStringTimeHourMinute(long ms) {
        return format(ms, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm, the form serviceTime is sent in
     */
    public static String getStringTime(long ms) {
        return getStringTimeHourMinute(ms);
    }

    /**
     * yyyy-MM-dd
     */
    public static String getStringTimeOfYMD(long ms) {
        return format(ms, "yyyy-MM-dd");
    }
}
