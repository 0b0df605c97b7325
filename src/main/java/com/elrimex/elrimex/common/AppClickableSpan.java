package com.elrimex.elrimex.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable stretch of text in the given colour, underlined or not; subclasses say what a tap
 * does.
 */
public abstract class AppClickableSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;

    public AppClickableSpan(int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
