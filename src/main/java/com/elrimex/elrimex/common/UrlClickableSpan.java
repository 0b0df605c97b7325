package com.elrimex.elrimex.common;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside a message: shown in the given colour (the theme's link colour for 0) and opened
 * in the app's web page when tapped.
 */
public class UrlClickableSpan extends ClickableSpan {

    private final int color;
    private final String url;
    private final Context context;

    public UrlClickableSpan(int color, String url, Context context) {
        this.color = color;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        if (CommonUtil.isNotEmpty(url)) {
            WebviewLoadUtil.globalLoadUrl(context, url);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (color != 0) {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
    }
}
