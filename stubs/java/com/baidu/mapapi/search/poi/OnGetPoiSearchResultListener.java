// Stand-in for the Baidu search SDK's OnGetPoiSearchResultListener (not served): only the POI list callback.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
