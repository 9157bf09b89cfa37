// Stand-in for the Baidu map SDK's BaiduMap (not served): keeps the camera status the code sets, draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    // Like the SDK, a new map is centred on Beijing.
    private MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(39.915, 116.404)).build();

    public void setMyLocationEnabled(boolean enabled) { }
    public void setMapType(int type) { }
    public void setCompassEnable(boolean enable) { }
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { }
    public void setMyLocationData(MyLocationData data) { }

    // A status without a target keeps the current centre.
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        mapStatus = s.target != null ? s : new MapStatus(mapStatus.target, s.zoom);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.newOverlay();
    }
}
