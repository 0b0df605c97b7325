/*
 * Both overloads end in Log.d, and only while CommonUtil.isDebug() is true; the one-argument form
 * uses TAG.
 */
package com.elrimex.elrimex.common;

import android.util.Log;

/**
 * Debug logging, written only in debug mode.
 */
public class DebugUtil {

    private static final String TAG = "DebugUtil";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (CommonUtil.isDebug()) {
            // String.valueOf turns a null msg into "null" before it is logged.
            Log.d(tag, String.valueOf(msg));
        }
    }
}
