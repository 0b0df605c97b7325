package com.elrimex.elrimex.view.scrollparallaxview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture moves with the view's place on screen (a parallax effect), redrawn on
 * every scroll; the movement is given by a ParallaxStyle.
 */
public class ParallaxImageView extends AppCompatImageView implements ViewTreeObserver.OnScrollChangedListener {

    /** How the picture is moved for the view's position (x, y) on screen. */
    public interface ParallaxStyle {
        void transform(ImageView view, Canvas canvas, int x, int y);
    }

    private ParallaxStyle parallaxStyle;
    private final int[] location = new int[2];

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParallaxStyles(ParallaxStyle style) {
        this.parallaxStyle = style;
        if (style != null) setScaleType(ScaleType.CENTER_CROP);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollChanged() {
        if (parallaxStyle != null) invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (parallaxStyle != null) {
            getLocationInWindow(location);
            int save = canvas.save();
            parallaxStyle.transform(this, canvas, location[0], location[1]);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
