/*
 * Reports connectivity through static functions that Java can call directly, and getGsm combines
 * isNetworkConnected and isWifi into a label. Both checks return false for a null context and for
 * any exception thrown while querying ConnectivityManager.
 */
package com.elrimex.elrimex.kotlin.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kotlin.jvm.JvmStatic

object NetworkUtil {

    @JvmStatic
    fun getGsm(context: Context?): String {
        // Checked in order: no connection gives "", then any Wi-Fi network gives "wifi", and
        // anything else gives "wlan".
        if (context == null || !isNetworkConnected(context)) return ""
        else if (isWifi(context)) return "wifi"
        else return "wlan"
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        if(context!=null) {
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API 23 and up, connected means the system reports an active network, whatever
                // its transport.
                return if (Build.VERSION.SDK_INT >= 23) {
                    val active = connectivityManager.activeNetwork
                    active!=null
                } else {
                    false
                }
            }catch (e: Exception) {}
        }
        return false
    }


    @JvmStatic
    fun isWifi(context: Context?): Boolean {
        if(context!=null) {
            try {
                val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Scans every network known to the system, not only the active one, so any network
                // with Wi-Fi transport makes this true.
                val allNetworks = cm.allNetworks

                for (network in allNetworks) {
                    val capabilities = cm.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                }
            }catch (e: Exception) {}
        }
        return false
    }
}
