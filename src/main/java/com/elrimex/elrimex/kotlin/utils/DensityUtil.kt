/*
 * Converts between dp, sp and pixels and reports display and status bar sizes. It uses display
 * metrics taken once from the application when the object is first used.
 */
package com.elrimex.elrimex.kotlin.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

import com.elrimex.elrimex.kotlin.App

import kotlin.jvm.JvmStatic

object DensityUtil {
    val dm = App.instance.resources.displayMetrics

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5, which truncates to 28.
     */
    @JvmStatic
    fun dp2px(dpValue: Float) = (dpValue * dm.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(pxValue: Float) = (pxValue / dm.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(spValue: Float) = (spValue * dm.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getAppWidth() = dm.widthPixels

    @JvmStatic
    fun getAppHeight() = dm.heightPixels

    //获取屏幕的宽高(包括虚拟导航栏)
    @JvmStatic
    fun getScreenWidth() = realMetrics.x

    @JvmStatic
    fun getScreenHeight() = realMetrics.y

    @JvmStatic
    fun getStatusBarHeight() = App.instance.resources.run {
        val mode = getIdentifier("status_bar_height", "dimen", "android")
        // Returns -1 when the platform has no status bar height dimension resource.
        if (mode > 0) getDimensionPixelSize(mode) else -1
    }

    /**
     * Builds a new Point on each read, so every call queries the display again.
     */
    val realMetrics
        get() = Point().also {
            (App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it)
        }
}
