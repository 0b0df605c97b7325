/*
 * Makes linked text open a user's home page when tapped and styles it with a chosen color and
 * typeface, without an underline. The click does anything only when the view's context is an
 * Activity and ActivityStartTools.isLogin returns true for it. It then passes uid and cityName to
 * HisHomeActivity.start.
 */
package com.elrimex.elrimex.view.span;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.kotlin.App;

public class UserAtClickableSpan extends ClickableSpan {
    private final String cityName;
    private long uid = 0;
    private int colorRes = R.color.color_primary;
    private Typeface typeface = Typeface.DEFAULT;

    public UserAtClickableSpan(int colorRes, Typeface typeface, long uid, String cityName) {
        this.colorRes = colorRes;
        this.typeface = typeface;
        this.uid = uid;
        this.cityName = cityName;
    }

    /**
     * This constructor keeps the field defaults, color_primary and Typeface.DEFAULT.
     */
    public UserAtClickableSpan(long uid, String cityName) {
        this.uid = uid;
        this.cityName = cityName;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (widget.getContext() instanceof Activity) {
            Activity startActivity = (Activity) widget.getContext();
            if (ActivityStartTools.isLogin(startActivity)) {
                HisHomeActivity.start(widget.getContext(), uid, cityName);
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // colorRes is a resource id and is resolved through the app-wide instance each time the
        // text is drawn.
        ds.setColor(App.instance.getResources().getColor(colorRes));
        ds.setTypeface(typeface);
        ds.setUnderlineText(false);   // 去除下划线
    }
}
