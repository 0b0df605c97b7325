/*
 * Hides the soft keyboard when a touch-down lands outside a set of exempt views, and shows it for
 * a chosen view. hideInputWidthInvalidTouch passes the event to touchEffective, which hit-tests
 * each exempt view with isTouchView. Only if none is hit does hideInput close the keyboard through
 * the decor view's window token.
 */
package com.elrimex.elrimex.kotlin.utils

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

object InputDisplayUtil {

    /**
     * Hit-tests in screen coordinates by comparing rawX and rawY with the view's on-screen origin
     * plus its size. The bounds are strict: for a view at x=100 with width 50, rawX 120 is inside,
     * but 100 and 150 are outside.
     */
    private fun isTouchView(view: View?, ev: MotionEvent?): Boolean {
        if (view == null || ev == null)
            return false
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        return if (ev.rawX > x && ev.rawX < x + view.width && ev.rawY > y && ev.rawY < y + view.height) {
            true
        } else false
    }

    /**
     * 按下的点在View之外
     * @param ev    点击事件
     * @param views 需要排除在外的View
     * @return Boolean 触屏有效
     */
    private fun touchEffective(ev: MotionEvent?, vararg views: View): Boolean {
        // Only ACTION_DOWN counts, so later moves and ups in the same gesture never hide the
        // keyboard again. With no views passed, any down is effective.
        if (ev != null && ev!!.getAction() == MotionEvent.ACTION_DOWN) {
            for (v in views) {
                if (isTouchView(v, ev)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * 隐藏软件盘
     */
    fun hideInput(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        val v = activity.getWindow().peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * 隐藏软件盘(可以拦截事件)
     * @param activity  当前Activity
     * @param ev        触屏事件
     * @param views     不拦截的View
     * @return true 拦截了事件
     */
    fun hideInputWidthInvalidTouch(activity: Activity?, ev: MotionEvent?, vararg views: View): Boolean {
        // A true result tells the caller that a hide was requested for this touch.
        if (activity != null && touchEffective(ev, *views)) {
            hideInput(activity)
            return true
        }
        return false
    }

    fun showInput(context: Context, et: View?) {
        et?.requestFocus()
        // 显示软键盘显示
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
    }
}
