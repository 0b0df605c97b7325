// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; the places near a position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private List<PoiInfo> mPoiList = new ArrayList<>();

    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }
}
