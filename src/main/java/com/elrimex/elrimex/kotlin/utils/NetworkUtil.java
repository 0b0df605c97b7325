/*
 * Reports connectivity through static helpers that each query ConnectivityManager on every call
 * and keep no state. getGsm combines the other two: with no context or no active network it
 * returns an empty string, and otherwise isWifi picks "wifi" or "wlan". In both checks, a thrown
 * exception is turned into false.
 */
package com.elrimex.elrimex.kotlin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkUtil {
    
    public static final NetworkUtil INSTANCE = new NetworkUtil();
    
    private NetworkUtil() {
    
    }
    
    @NotNull
    @JvmStatic
    public static String getGsm(@Nullable Context context) {
        if (context == null) {
            return "";
        }
        // isWifi scans every network the framework tracks, not just the active one, so a device
        // whose active network is cellular but which also has a Wi-Fi network registered gets
        // "wifi".
        if (isNetworkConnected(context)) {
            if (isWifi(context)) {
                return "wifi";
            } else {
                return "wlan";
            }
        }
        return "";
    }
    
    @JvmStatic
    public static boolean isNetworkConnected(@Nullable Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network mActiveNetwork = null;
        
                if (mConnectivityManager != null) {
                    mActiveNetwork = mConnectivityManager.getActiveNetwork();
                }
                // Only the existence of an active network is tested; its capabilities, such as
                // validated internet access, are not examined.
                if (mActiveNetwork != null) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        } else {
            return false;
        }
    }
    
    @JvmStatic
    public static boolean isWifi(@Nullable Context context) {
        if (context != null) {
            try {
                // The service is looked up through the application context rather than the context
                // passed in.
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = cm.getAllNetworks();
                // The first network whose capabilities report Wi-Fi transport returns true.
                // Networks with null capabilities are skipped, and an empty array falls through to
                // false.
                for (Network n : networks) {
                    NetworkCapabilities nc = cm.getNetworkCapabilities(n);
                    if (nc != null) {
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true;
                        } else if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            continue;
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
