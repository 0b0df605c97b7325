// Stand-in for Baidu location (com.baidu.location): the location service is not here, so listeners hear "no fix" (null); each start or request answers every listener with null (no fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        mStarted = true;
        reportNoFix();
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        reportNoFix();
        return 0;
    }

    /**
     * Sends one null location per start or request, ignoring the options and scan span; the real
     * client delivers BDLocation values, repeating when a scan span is set.
     */
    private void reportNoFix() {
        mHandler.post(() -> {
            if (!mStarted) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(null);
            }
        });
    }
}
