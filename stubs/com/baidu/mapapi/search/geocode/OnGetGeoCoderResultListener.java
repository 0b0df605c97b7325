// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; receives lookup results.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
