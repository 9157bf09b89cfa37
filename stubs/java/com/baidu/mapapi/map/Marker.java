// Stand-in for the Baidu map SDK's Marker (not served).
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker extends Overlay {
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
