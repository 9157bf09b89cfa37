// Stand-in for the NetEase NIM UIKit class ScreenUtil (not served): written from this app's callers.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
