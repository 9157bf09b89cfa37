// Stand-in for the Baidu location SDK's BDLocation (not served).
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Fixed at 0 here; the SDK reports the fix's accuracy radius.
     */
    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
