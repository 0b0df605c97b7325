// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; searches places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final OnGetPoiSearchResultListener listener = mListener;
        if (listener != null) {
            mHandler.post(() -> listener.onGetPoiResult(new PoiResult()));
        }
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
