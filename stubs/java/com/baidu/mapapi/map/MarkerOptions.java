// Stand-in for the Baidu map SDK's MarkerOptions (not served).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    /**
     * Arguments are ignored here; the SDK keeps them for the marker.
     */
    public MarkerOptions position(LatLng position) { return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions zIndex(int zIndex) { return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }

    @Override
    Overlay newOverlay() {
        return new Marker();
    }
}
