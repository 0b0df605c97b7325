/*
 * Draws a horizontal scroll indicator that tracks a bound RecyclerView: a full-size rounded track
 * in the base color, skipped while that color is transparent, and a thumb half as wide as the
 * view, shifted right by the scroll fraction. bind registers one lazily created scroll listener.
 * On each scroll it reads extent, range and offset along the list's scrolling axis, stores offset
 * / (range − extent) in proportion and invalidates. onSizeChanged must run before a useful draw,
 * since it sets the rectangle's right and bottom edges and, when no radius was given, the corner
 * radius.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import com.elrimex.elrimex.R;

/**
 * DawnScrollBar
 * Scrollbar
 */
public class DawnScrollBar extends View {

    private Paint mPaint;
    private final int orientation = 0;
    private float cornerRadius = -1;
    private int baseLineColor = Color.TRANSPARENT;
    private int aboveColor = 0xFF888888;

    /**
     * Scroll fraction: 0 at the start, 1 at the end, and 0 whenever the content fits.
     */
    private float proportion = 0;   // 占比
    private RecyclerView mRecyclerView;
    private OnScrollListener mScrollListener;
    private int height;
    private int width;
    /**
     * Drawing bounds; left and top stay 0, while right and bottom follow the view size.
     */
    private final RectF mRect = new RectF();

    public DawnScrollBar(Context context) {
        super(context);
        init();
    }

    public DawnScrollBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attrsGets(context, attrs);
        init();
    }

    public DawnScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attrsGets(context, attrs);
        init();
    }

    private void attrsGets(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DawnScrollBar);
        // Defaults match the field initializers; a missing corner radius yields -1, which
        // onSizeChanged later replaces with half the shorter side.
        int color = a.getColor(R.styleable.DawnScrollBar_dsb_aboveColor, 0xFF888888);
        int color2 = a.getColor(R.styleable.DawnScrollBar_dsb_baseColor, Color.TRANSPARENT);
        float radius = a.getDimension(R.styleable.DawnScrollBar_dsb_cornerRadius, -1);
        setAboveColor(color);
        setBaseLineColor(color2);
        setCornerRadius(radius);
        a.recycle();
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 2.5dp at density 3 gives
        // 7.5 + 0.5 = 8.
        return (int) (dipValue * scale + 0.5f);
    }


    private OnScrollListener getScrollListener() {
        // One listener instance is kept so that bind and unbind remove the same object that was
        // added.
        if (mScrollListener == null)
            mScrollListener = new OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    int extent, range, offset;
                    // The axis is chosen from the layout manager, so the same bar follows vertical
                    // or horizontal lists.
                    if (recyclerView.getLayoutManager().canScrollHorizontally()) {
                        extent = recyclerView.computeHorizontalScrollExtent();
                        range = recyclerView.computeHorizontalScrollRange();
                        offset = recyclerView.computeHorizontalScrollOffset();
                    } else {
                        extent = recyclerView.computeVerticalScrollExtent();
                        range = recyclerView.computeVerticalScrollRange();
                        offset = recyclerView.computeVerticalScrollOffset();
                    }

                    // The range > extent check avoids dividing by zero or by a negative span when
                    // everything fits; e.g. range 1000, extent 400 and offset 300 give 300 / 600 =
                    // 0.5.
                    setProportion(DawnScrollBar.this, range > extent ? (offset / (((float) range - extent))) : 0f);
                    invalidate();
                }
            };
        return mScrollListener;
    }

    /**
     * Only stores the fraction; the scroll listener calls invalidate itself right after.
     */
    public static void setProportion(DawnScrollBar barView, float proportion) {
        barView.proportion = proportion;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void drawBar(Canvas canvas) {
        if (baseLineColor != Color.TRANSPARENT) {
            canvas.translate(0, 0);
            mPaint.setColor(baseLineColor);
            canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, mPaint);
        }
        canvas.translate(0, 0);
        RectF newRect = new RectF(mRect);

        // 滑块占一半宽度，按占比平移
        float w = (newRect.right / 2f) * proportion;

        // The thumb spans half the width and slides across the other half; e.g. width 200 and
        // proportion 0.5 give w = 50, so the thumb runs from 50 to 150, and at proportion 1 it
        // ends at 200.
        newRect.left += w;
        newRect.right = newRect.right / 2 + w;
        mPaint.setColor(aboveColor);
        canvas.drawRoundRect(newRect, cornerRadius, cornerRadius, mPaint);
    }

    public void bind(RecyclerView mRecyclerView) {
        // Detaches from a previously bound list first so one bar does not listen to two lists.
        if (this.mRecyclerView != null)
            this.mRecyclerView.removeOnScrollListener(getScrollListener());
        this.mRecyclerView = mRecyclerView;
        mRecyclerView.addOnScrollListener(getScrollListener());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;

        mRect.right = w;
        mRect.bottom = h;

        // A negative radius means automatic: half the shorter side, e.g. 200 by 6 gives 3; once
        // set it is no longer negative, so later size changes keep it.
        if (cornerRadius < 0) {
            float min = w < h ? w : h;
            cornerRadius = min / 2f;
        }
    }

    public void setAboveColor(@ColorInt int aboveColor) {
        this.aboveColor = aboveColor;
    }

    public void setBaseLineColor(@ColorInt int baseLineColor) {
        this.baseLineColor = baseLineColor;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void unbind(RecyclerView recyclerView) {
        // Only the currently bound list is detached; any other list passed in is ignored.
        if (recyclerView == mRecyclerView) {
            recyclerView.removeOnScrollListener(mScrollListener);
            this.mRecyclerView = null;
        }
    }
}
