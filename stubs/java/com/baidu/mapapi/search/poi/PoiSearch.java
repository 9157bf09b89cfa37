// Stand-in for the Baidu search SDK's PoiSearch (not served): no POI data here, a nearby search answers with the searched point itself.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    // The result arrives on the main thread, as one POI at the option's location named by its keyword.
    public boolean searchNearby(PoiNearbySearchOption option) {
        PoiInfo info = new PoiInfo();
        info.location = option.location;
        info.name = option.keyword;
        info.address = option.location.latitude + "," + option.location.longitude;
        info.uid = info.address;
        final PoiResult result = new PoiResult(Collections.singletonList(info));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
