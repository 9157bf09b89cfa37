// Stand-in for the Baidu map SDK's SDKInitializer (not served): no native engine, it only records the settings.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        sCoordType = type;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }
}
