// Stand-in for the NetEase NIM UIKit class FileUtil (not served): written from this app's callers.
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {
    // E.g. 512 -> "512B", 1536 -> "1.50KB".
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double v = size / 1024.0;
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", v, units[i]);
    }

    // The text after the last dot, "" when there is none.
    public static String getExtensionName(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot + 1);
    }
}
