package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * dp/sp/px conversions for callers that hold a Context; the forms without one hand on to
 * kotlin.utils.DensityUtil, which uses the application's display metrics.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return com.elrimex.elrimex.kotlin.utils.DensityUtil.dp2px(dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        return com.elrimex.elrimex.kotlin.utils.DensityUtil.px2dp(pxValue);
    }

    public static int pxToDip(Context context, float pxValue) {
        return px2dp(context, pxValue);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(float spValue) {
        return com.elrimex.elrimex.kotlin.utils.DensityUtil.sp2px(spValue);
    }

    public static int getScreenWidth() {
        return com.elrimex.elrimex.kotlin.utils.DensityUtil.getScreenWidth();
    }

    /** Height of a box as wide as the screen with the given height/width ratio. */
    public static int getHeightFromScreenWidth(float ratio) {
        return (int) (getScreenWidth() * ratio);
    }

    /** Full height of the display, navigation bar included. */
    public static int getRealMetrics(Activity activity) {
        Point point = new Point();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
