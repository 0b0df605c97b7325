/*
 * Process-wide place search. getInstance hands out one shared object, and searchInCity creates the
 * PoiSearch on first use and registers this object for its results. onGetPoiResult forwards the
 * places, or a failure, to the listener set last. release destroys the search, drops the listener
 * and clears the shared instance, so the next getInstance builds a new one.
 */
package com.elrimex.elrimex.manager;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

/**
 * Shared place search for the location pages. It runs Baidu's PoiSearch and hands the places
 * found to one listener; release() ends the search and drops the shared instance.
 */
public class PoiSearchManager implements OnGetPoiSearchResultListener {

    public interface PoiSearchListener {
        void onPoiSearchResult(List<PoiInfo> data);

        void onPoiSearchFailed();
    }

    private static PoiSearchManager instance;

    private PoiSearch poiSearch;
    private PoiSearchListener searchListener;

    private PoiSearchManager(Context context) {
    }

    /**
     * Synchronized so that two first calls cannot build two instances.
     */
    public static synchronized PoiSearchManager getInstance(Context context) {
        if (instance == null) {
            instance = new PoiSearchManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setSearchListener(PoiSearchListener listener) {
        searchListener = listener;
    }

    public void searchInCity(String city, String keyword) {
        // Created lazily, so after release a later search on this object makes a new PoiSearch.
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(this);
        }
        // Only the first result page, 0, is asked for.
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(0));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Copied to a local so that a release between the check and the calls cannot leave a null
        // listener.
        PoiSearchListener listener = searchListener;
        if (listener == null) {
            return;
        }
        // A missing result, any error code other than NO_ERROR, or a missing place list all count
        // as failure.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null) {
            listener.onPoiSearchFailed();
        } else {
            listener.onPoiSearchResult(result.getAllPoi());
        }
    }

    public void release() {
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        searchListener = null;
        // Clears the shared slot only if it still points here, so releasing an old instance cannot
        // drop a newer one. It locks on the class, as getInstance does.
        synchronized (PoiSearchManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
