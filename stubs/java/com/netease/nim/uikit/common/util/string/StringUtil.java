// Stand-in for the NetEase NIM UIKit class StringUtil (not served): written from this app's callers.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
