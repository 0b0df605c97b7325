/*
 * getSize reports line metrics built around the drawable's height. draw puts the drawable's middle
 * on the text's centre line, then moves it down by dy. setDy returns the span so it can be
 * chained.
 */
package com.elrimex.elrimex.view.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan drawn centred on the text line instead of on the baseline, moved down by dy pixels
 * (setDy) where the picture needs a nudge.
 */
public class VerticalImageSpan extends ImageSpan {

    private int dy;

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    public VerticalImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan setDy(int dy) {
        this.dy = dy;
        return this;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // The drawable's bounds must already be set; their right edge is the reported width.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Spreads ascent and descent around the drawable's middle, a quarter font height each
            // way; e.g. drawable 40, font 24: top 14, bottom 26, so ascent -26 and descent 14.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline plus half of ascent+descent is the text centre, and the drawable is raised by
        // half its height; e.g. y 100, ascent -20, descent 6, height 40: 100 - 7 - 20 = 73, plus
        // dy.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2 + dy;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
