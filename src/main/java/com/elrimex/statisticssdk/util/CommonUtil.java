/*
 * Two null-tolerant checks: whether a string is blank and whether an active network is connected.
 */
package com.elrimex.statisticssdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small checks the statistics send task needs.
 */
public class CommonUtil {

    public static boolean isEmpty(String s) {
        // Whitespace alone counts as empty, e.g. "  " gives true.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false, as does one that is not connected.
        return info != null && info.isConnected();
    }
}
