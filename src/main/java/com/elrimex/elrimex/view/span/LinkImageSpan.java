/*
 * Scales the bitmap to the paint's ascent-to-descent height, keeping its aspect ratio, and centres
 * it on the text's centre line. getSize sets the drawable's bounds, so draw relies on layout
 * measuring first.
 */
package com.elrimex.elrimex.view.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The link icon put in front of a link in post text: the bitmap drawn at the text's height and
 * centred on the line.
 */
public class LinkImageSpan extends ImageSpan {

    public LinkImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // At least 1, so the width division never divides by zero.
        int intrinsicH = Math.max(1, drawable.getIntrinsicHeight());
        // Integer scaling; e.g. a 48×32 bitmap with a 24 px font gives 48*24/32 = 36 px wide.
        int width = drawable.getIntrinsicWidth() * fontHeight / intrinsicH;
        drawable.setBounds(0, 0, width, fontHeight);
        if (fm != null) {
            // The paint's own metrics are copied, so the icon leaves the line height unchanged.
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
