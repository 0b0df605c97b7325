/*
 * Extends PopupWindow so that, when maskColor is nonzero, each show call first adds a full-screen
 * view in that color as its own window beneath the popup. The mask is created in addMaskView and
 * kept in maskView. dismiss removes it and clears the field, so the next show adds a fresh one.
 * maskColor must be set before showing, because a mask that is already attached keeps its color.
 */
package com.elrimex.elrimex.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.RequiresApi

/**
 * 带蒙板的PopupWindow
 *
 */
open class MaskPopupWindow(private val context: Context) : PopupWindow(context) {
    /**
     * 蒙板颜色，为0时不添加蒙板
     */
    var maskColor = 0
    private var maskView: View? = null

    /**
     * 添加蒙板到窗体上
     */
    private fun addMaskView() {
        // This returns early when no mask is wanted or one is already attached, so repeated show
        // calls never stack masks.
        if (maskColor == 0 || maskView != null) {
            return
        }
        val params = WindowManager.LayoutParams()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.format = PixelFormat.TRANSLUCENT
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        if (context is Activity) {
            // Panel windows need the owning window's token, and outside an Activity no token is
            // set.
            params.token = context.window.decorView.windowToken
        }
        params.windowAnimations = android.R.style.Animation_Toast
        maskView = View(context)
        maskView!!.setBackgroundColor(maskColor)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.addView(maskView, params)
    }

    /**
     * 销毁POPUP WINDOW
     */
    override fun dismiss() {
        if (maskView != null) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.removeView(maskView)
            maskView = null
        }
        super.dismiss()
    }

    override fun showAsDropDown(anchor: View?) {
        // The mask is added before the popup, so the popup window is stacked above it.
        addMaskView()
        super.showAsDropDown(anchor)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        addMaskView()
        super.showAtLocation(parent, gravity, x, y)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        addMaskView()
        super.showAsDropDown(anchor, xoff, yoff)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun showAsDropDown(
        anchor: View?,
        xoff: Int,
        yoff: Int,
        gravity: Int
    ) {
        addMaskView()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
