/*
 * A broadcast receiver records the device's current connection kind in one static, volatile field,
 * and isWifiEnbale reads that field from anywhere.
 */
package com.elrimex.elrimex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the current kind of connection in sNetState (video autoplay runs only on Wi-Fi).
 */
public class NetworkReceiver extends BroadcastReceiver {

    public enum NetState {
        NONE, WIFI, MOBILE
    }

    /**
     * Until the first broadcast arrives, the connection is assumed to be Wi-Fi.
     */
    public static volatile NetState sNetState = NetState.WIFI;

    public static boolean isWifiEnbale() {
        return sNetState == NetState.WIFI;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as NONE.
        if (info == null || !info.isConnected()) {
            sNetState = NetState.NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            sNetState = NetState.WIFI;
        } else {
            // Every connected type other than Wi-Fi counts as MOBILE.
            sNetState = NetState.MOBILE;
        }
    }
}
