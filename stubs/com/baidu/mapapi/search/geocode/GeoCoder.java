// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; looks positions up.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener listener = mListener;
        if (listener != null) {
            mHandler.post(() -> listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult()));
        }
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
