/*
 * Draws a rounded line along the bottom of the navigator that slides between tabs as the pager
 * scrolls. onPositionDataProvide hands in each tab's bounds. onPageScrolled moves the line's left
 * and right edges between the current and next tab and places it lineHeight high, yOffset above
 * the bottom. It then builds a new gradient shader over the line's width and invalidates. onDraw
 * only paints the stored rect, so nothing shows until position data and a scroll event have both
 * arrived.
 */
package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator line filled with a horizontal gradient from a start to an end colour
 * (setColor). It follows the pager like LinePagerIndicator: under the whole tab, under its
 * content, or at a fixed width centred in the tab (mode 0, 1, 2).
 */
public class ColorLinePageIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * One of the MODE_ constants; 0, match edge, by default.
     */
    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    /**
     * Separate interpolators for the left and right edges let the two ends of the line move at
     * different rates.
     */
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    /**
     * Inset from each side in match-edge and wrap-content modes; not used in exactly mode.
     */
    private float xOffset;
    private float lineHeight;
    /**
     * Used only in exactly mode.
     */
    private float lineWidth;
    private float roundRadius;
    private int startColor;
    private int endColor;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF lineRect = new RectF();
    private List<PositionData> positionDataList;

    public ColorLinePageIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Defaults in dp turned into pixels, 3 dp high and 10 dp wide; e.g. density 2 gives 6 px
        // and 20 px.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    /** Colours of the line for the page at the given position: {start, end}. */
    protected int[] getLineColors(int position) {
        return new int[]{startColor, endColor};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing while the rect is empty, as it is before the first onPageScrolled.
        if (lineRect.width() <= 0) return;
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) return;
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // The next tab's bounds are the target of the slide; on the last tab, the helper is asked
        // for a position one past the list.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else {
            // Exactly mode centres a line lineWidth wide in the tab; e.g. a tab from 100 to 200
            // with lineWidth 20 gives 140 to 160.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }
        // E.g. leftX 140, nextLeftX 240 and an offset of 0.25 with the linear interpolator give a
        // left edge of 165.
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        // The colours switch to the next page's at the halfway point of the scroll.
        int[] colors = getLineColors(positionOffset < 0.5f ? position : position + 1);
        // The gradient runs from the line's left edge to its right edge, so it spans the line
        // wherever the line is.
        paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0, colors[0], colors[1], Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Any other value throws, and the current mode stays.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // null falls back to linear, so onPageScrolled always has an interpolator.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    /**
     * Takes effect at the next scroll event, since only onPageScrolled reads it and this setter
     * doesn't invalidate.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }
}
