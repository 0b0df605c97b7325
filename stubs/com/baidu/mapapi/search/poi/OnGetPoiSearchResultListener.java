// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; receives place search results.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
