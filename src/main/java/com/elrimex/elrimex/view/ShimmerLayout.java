/*
 * progress is shared between the animator and drawing, and -1 means idle. startShimmerAnimation
 * runs a looping 0-to-1 animator that stores each value and invalidates. dispatchDraw first draws
 * the children, then paints a moving white gradient band in SRC_ATOP mode, so the band only shows
 * over pixels the children have already drawn. Stopping or detaching cancels the animator and sets
 * progress back to -1, so no band is painted.
 */
package com.elrimex.elrimex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Loading placeholder: a band of light sweeps across its children from left to right while the
 * shimmer animation runs.
 */
public class ShimmerLayout extends FrameLayout {

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Negative means no band; during animation it runs from 0 to 1.
     */
    private float progress = -1f;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The software layer gives SRC_ATOP an offscreen buffer with the children's alpha to
        // combine with.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void startShimmerAnimation() {
        // Returns early so that repeated calls do not stack several animators driving the same
        // progress.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        // Each sweep lasts 1500 ms, and the sweeps repeat until stopShimmerAnimation.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        progress = -1f;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The zero-width check skips drawing before layout, when the band would have no size.
        if (progress < 0 || getWidth() == 0) return;
        float band = getWidth() / 3f;
        // The band travels from fully off the left edge to fully off the right edge. For a width
        // of 300 the band is 100, so progress 0 starts it at -100 and progress 1 at 300.
        float start = -band + (getWidth() + band) * progress;
        // A new gradient is built each frame at the band's current spot: transparent white, then
        // half-opaque white, then transparent.
        shimmerPaint.setShader(new LinearGradient(start, 0, start + band, 0,
                new int[]{0x00ffffff, 0x88ffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), shimmerPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite animator, which would otherwise keep invalidating a
        // detached view.
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }
}
