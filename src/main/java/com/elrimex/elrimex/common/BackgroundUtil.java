/*
 * Builds a new rectangular GradientDrawable on each call, filled with a color resource, with its
 * corner radius given in dp and converted to pixels through DensityUtil.dp2px.
 */
package com.elrimex.elrimex.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;

import com.elrimex.elrimex.kotlin.App;

public class BackgroundUtil {

    public static Drawable getRoundCornerBg(@ColorRes int color,float cornerRadiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(App.instance.getResources().getColor(color));
        drawable.setCornerRadius(DensityUtil.dp2px(cornerRadiusDp));
        return drawable;
    }
}
