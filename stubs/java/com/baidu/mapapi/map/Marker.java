// Stand-in for the Baidu map SDK's Marker (not served).
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker extends Overlay {
    // Nothing reads the extra info back here, so it is not kept.
    public void setExtraInfo(Bundle extraInfo) {
    }
}
