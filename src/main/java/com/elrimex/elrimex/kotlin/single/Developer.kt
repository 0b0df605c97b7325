/*
 * Runtime checks for debug builds and storage mode, plus a compile-time test switch.
 */
package com.elrimex.elrimex.kotlin.single

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import com.elrimex.elrimex.kotlin.App

object Developer {
    const val TAG = "AppTest"

    /**
     * Computed once, on first access, from the debuggable flag; any exception yields false.
     */
    val isDebug by lazy {
        try {
            (App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 是否高版本Android Q(10)
     */
    @JvmStatic
    fun isAboveAndroidQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    @JvmStatic
    fun isQStorageMode(): Boolean {
        // The Q check runs first because isExternalStorageLegacy exists only from API 29.
        return isAboveAndroidQ() && !Environment.isExternalStorageLegacy()
    }

    /**
     * 分阶段功能开关
     */
    const val isTestMode = false
}
