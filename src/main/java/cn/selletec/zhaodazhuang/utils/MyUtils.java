package cn.selletec.zhaodazhuang.utils;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 点击防抖、收起键盘
 */
public class MyUtils {

    private static final long THROTTLE_MS = 1000;
    private static long lastClick;

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * False when called again within a second of the last accepted call: the click is dropped.
     */
    public static boolean throttleFirst() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < THROTTLE_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
