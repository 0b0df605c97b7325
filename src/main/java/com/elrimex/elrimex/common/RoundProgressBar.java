/*
 * A custom view that draws a circular progress ring with a percentage label. setProgress clamps
 * the value and asks for a redraw from any thread. onDraw draws a faint full circle, a white arc
 * for the done part starting at the top, and the number centered in the view.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round upload progress: a grey ring, the done part in white and the percentage in the middle.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring is 3dp wide and the text 11sp, so scaledDensity lets the text follow the user's
        // font size.
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Progress in percent, 0 to 100. */
    public synchronized void setProgress(int progress) {
        // Out-of-range values are clamped: 150 gives 100 and -5 gives 0. postInvalidate allows
        // calls from a background thread.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // A view too small to hold the ring's stroke draws nothing.
        if (size <= stroke * 2) return;
        // The half stroke on each side of the path fits inside the view: a size of 100 with a
        // stroke of 6 gives a radius of 44, so the ring reaches 47 at most.
        float radius = size / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise: 45% is 162
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centers the text vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
