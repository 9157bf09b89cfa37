// Stand-in for the Baidu map SDK's SDKInitializer (not served): no native engine, and nothing reads the settings, so none is kept.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
