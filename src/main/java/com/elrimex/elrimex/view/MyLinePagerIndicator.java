/*
 * Draws one rounded bar under a MagicIndicator tab strip, and the bar slides and stretches between
 * tabs as the pager scrolls. It is painted with a fill plus a thin grey outline. Tab geometry must
 * come through onPositionDataProvide before onPageScrolled can work. onPageScrolled builds the
 * bar's rectangle from the current and next tabs, moving the left and right edges by separate
 * interpolators over positionOffset, optionally blends the colour, and invalidates. onDraw only
 * paints the stored rectangle. The mode picks full tab bounds, content bounds or a fixed width
 * centred in the tab.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import unnamed.LogHelper;

public class MyLinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Bar spans the tab bounds inset by mXOffset on each side, and this is the default because
     * mMode starts at 0.
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * Bar spans the tab's content bounds inset by mXOffset.
     */
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * Bar has width mLineWidth centred in the tab, and mXOffset is not used.
     */
    public static final int MODE_EXACTLY = 2;
    private List<Integer> mColors;
    /**
     * Separate start and end interpolators let the two edges travel at different rates, so the bar
     * can stretch and then shrink during a swipe.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    private float mXOffset;
    private float mLineHeight;
    private float mLineWidth;
    /**
     * Both inline values are -1 when init runs from the constructor, so init always applies the
     * 0.5dp stroke and the fixed grey.
     */
    private int mInLineColors = -1;
    private int mInLineStrokeWidth = -1;
    private float mRoundRadius;
    private int mMode;
    private Paint mPaint;
    private Paint mInLinePaint;
    /**
     * Reused every frame and filled only by onPageScrolled; it starts at all zeros, so nothing
     * visible is drawn before the first scroll callback.
     */
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;

    public MyLinePagerIndicator(final Context context) {
        super(context);
        init(context);
    }

    public MyLinePagerIndicator(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyLinePagerIndicator(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mInLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInLinePaint.setStyle(Paint.Style.STROKE);

        if (mInLineStrokeWidth == -1) {
            mInLineStrokeWidth = UIUtil.dip2px(context, 0.5);
        }

        mInLinePaint.setStrokeWidth(mInLineStrokeWidth);

        if (mInLineColors == -1) {
            mInLineColors = Color.parseColor("#E7E7E7");
        }

        mInLinePaint.setColor(mInLineColors);

        // Default height is 3dp, and the 10dp width is used only in MODE_EXACTLY.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Returns the live fill paint, so changes made by the caller affect the next draw.
     */
    public Paint getPaint() {
        return mPaint;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    @Override
    public void onDraw(final Canvas canvas) {

        // Fill first, then the outline stroke on top with the same corner radius.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mInLinePaint);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {
        // Without tab geometry the rectangle keeps its previous bounds.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算颜色
        if (mColors != null && mColors.size() > 0) {
            // Colours cycle by position modulo the list size: with 3 colours, position 4 uses
            // index 1 and the next tab uses index 2.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            // Blends the two colours by positionOffset, so at 0.5 the paint is halfway between
            // them.
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            mPaint.setColor(color);
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // The next tab is requested even when on the last tab, and the library helper supplies
        // data for that index.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mMode == MODE_MATCH_EDGE) {
            // mXOffset narrows the bar equally from both edges.
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
        } else {    // MODE_EXACTLY
            // Example: a tab with left 100 and width 80 and a line width of 10 gives left 135 and
            // right 145.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;
        }

        // Each edge goes from the current tab's value to the next tab's: with linear interpolation
        // and offset 0.5, left 135 and next left 235 give 185.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // The bar sits at the bottom of the view, lifted by mYOffset.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;

        invalidate();
    }

    @Override
    public void onPageSelected(final int position) {
    }

    @Override
    public void onPositionDataProvide(final List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    public void setColors(final Integer... colors) {
        // The list is a fixed-size view over the varargs array.
        mColors = Arrays.asList(colors);
    }

    public void setEndInterpolator(final Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        // Null resets to linear, so the scroll math never sees a null interpolator.
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }

    public void setLineHeight(final float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(final float lineWidth) {
        mLineWidth = lineWidth;
    }

    /**
     * @param mode MODE_MATCH_EDGE，直线宽度 == indicator宽度减去padding值(默认) <br>
     *             MODE_WRAP_CONTENT，直线宽度 == indicator内容宽度 <br>
     *             MODE_EXACTLY，直线宽度固定为某值<br>
     */
    public void setMode(final int mode) {
        // Unknown modes are logged and the current mode is kept.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            mMode = mode;
        } else {
            LogHelper.log("mode ", mode, " not supported.");
        }
    }

    public void setRoundRadius(final float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(final Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // Null resets to linear, in the same way as the end interpolator.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(final float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(final float yOffset) {
        mYOffset = yOffset;
    }

}
