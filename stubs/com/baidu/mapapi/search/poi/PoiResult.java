// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; the places a search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> mPois = new ArrayList<>();

    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
