/*
 * Measures and draws its characters with a copy of the line's paint set to a fixed size. It then
 * shifts the baseline so the smaller text's centre sits on the centre of the line box.
 */
package com.elrimex.elrimex.view.roundedimageview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text at the given size (sp), centred vertically on the line of the larger text around
 * it.
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {

    private final float fontSizePx;

    public CustomVerticalCenterSpan(int fontSizeSp) {
        // sp to px through the system scaledDensity, fixed at construction; e.g. 12 sp at 3.0
        // gives 36 px.
        this.fontSizePx = fontSizeSp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        return paint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence sub = text.subSequence(start, end);
        // Only the width is reported and fm is left as it is, so the line height comes from the
        // surrounding text.
        return (int) getCustomTextPaint(paint).measureText(sub.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sub = text.subSequence(start, end);
        Paint p = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Moves the baseline by the gap between glyph centre and box centre; e.g. y 40, ascent
        // -20, descent 5, top 0, bottom 50: 65/2 = 32, box centre 25, so drawn at baseline 33.
        canvas.drawText(sub.toString(), x, y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2), p);
    }
}
