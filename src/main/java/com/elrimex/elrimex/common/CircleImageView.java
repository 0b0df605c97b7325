/*
 * An ImageView that clips its drawing to a rectangle with separately rounded corners. init reads
 * the radii from the circle_image_view attributes, and any corner left at zero falls back to the
 * common circle_radius. onLayout records the view size, and onDraw uses that size to build a clip
 * path before the image is drawn, so clipping starts only after the first layout.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elrimex.elrimex.R;

public class CircleImageView extends AppCompatImageView {

    /**
     * 通用圆角
     */
    private int radius;
    /**
     * Zero also means "not set": a corner whose attribute is absent or zero takes the common
     * radius.
     */
    private int defaultRadius = 0;

    /**
     * 左上角
     */
    private int leftTopRadius;

    /**
     * 右上角
     */
    private int rightTopRadius;

    /**
     * 左下角
     */
    private int leftBottomRadius;

    /**
     * 右下角
     */
    private int rightBottomRadius;

    public float viewWidth;
    public float viewHeight;

    public CircleImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attrs is null for the code-only constructor, so every lookup then returns its default of
        // 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.circle_image_view);
        radius = ta.getDimensionPixelOffset(R.styleable.circle_image_view_circle_radius, defaultRadius);
        leftTopRadius = ta.getDimensionPixelOffset(R.styleable.circle_image_view_left_top_radius, leftTopRadius);
        rightTopRadius = ta.getDimensionPixelOffset(R.styleable.circle_image_view_right_top_radius, rightTopRadius);
        rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.circle_image_view_right_bottom_radius, rightBottomRadius);
        leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.circle_image_view_left_bottom_radius, leftBottomRadius);
        // Example: circle_radius 8 and left_top_radius 16 give 16 at the top-left corner and 8 at
        // the other three.
        if (this.defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (this.defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (this.defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (this.defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Width must be at least the larger left radius plus the larger right radius, and height
        // more than the larger top radius plus the larger bottom radius; otherwise the image is
        // drawn unclipped. Example: at 100x100 with every radius 60, the sums are 120, so there is
        // no clip.
        final int wideTop = Math.max(leftTopRadius, leftBottomRadius);
        final int wideBottom = Math.max(rightTopRadius, rightBottomRadius);
        final int heightLeft = Math.max(leftTopRadius, rightTopRadius);
        final int heightRight = Math.max(leftBottomRadius, rightBottomRadius);
        if (viewWidth >= (wideTop + wideBottom) && viewHeight > (heightLeft + heightRight)) {
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            // Each corner is a quadratic curve that uses the corner point as its control point.
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            // The clip must be set before super.onDraw so that the image pixels are clipped.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored for onDraw; before the first layout both are 0, so the height check fails and
        // nothing is clipped.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

}
