package com.elrimex.elrimex.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * An image span that draws the current frame of an AnimatedGifDrawable each time the text is
 * drawn; any other drawable is drawn as it is.
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private final Drawable drawable;

    public AnimatedImageSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable instanceof AnimatedGifDrawable) {
            return ((AnimatedGifDrawable) drawable).getDrawable();
        }
        return drawable;
    }

    /** Draws the frame of the moment rather than the one the span cached first. */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable frame = getDrawable();
        canvas.save();
        int transY = bottom - frame.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        frame.draw(canvas);
        canvas.restore();
    }
}
