/*
 * Extends the colour-fading pager title so that, while a page scrolls, the title also scales
 * between mMinScale and full size. It turns bold once fully entered and back to normal once fully
 * left. onEnter and onLeave each set the pivot first and then derive the scale from the scroll
 * fraction. The pivot is the bottom edge, centred horizontally. When the view has no size yet,
 * measureSelf measures it unconstrained and stores the result in static fields shared by all
 * instances.
 */
package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends
        ColorTransitionPagerTitleView {
    /**
     * Static, so the pivot values written by measureSelf on one title are what every other unsized
     * title falls back to.
     */
    private static int mPivotH;
    private static int mPivotW;

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent,
                        boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The pivot is set before scaling so the text shrinks and grows toward its bottom centre
        // rather than the view's default pivot.
        setPivotY(getPivotH());
        setPivotX(getPivotW());
        // Linear from mMinScale at enterPercent 0 up to 1.0 at 1; with 0.75, halfway gives 0.75 +
        // 0.25 * 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        if (enterPercent >= 1) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Uses the laid-out height when there is one, otherwise the measured one.
     */
    private int getPivotH() {
        if (getHeight() > 0) {
            return getHeight();
        } else {
            measureSelf();
            return mPivotH;
        }
    }

    private int getPivotW() {
        if (getWidth() > 0) {
            return getWidth() / 2;
        } else {
            measureSelf();
            return mPivotW;
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent,
                        boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        setPivotY(getPivotH());
        setPivotX(getPivotW());
        // Mirror of onEnter: 1.0 at leavePercent 0 down to mMinScale at 1.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
        if (leavePercent >= 1) {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void measureSelf() {
        // Measures the view while it has no size yet, with unspecified width and unspecified
        // height.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        measure(widthMeasureSpec, heightMeasureSpec);
        mPivotH = this.getMeasuredHeight();
        mPivotW = this.getMeasuredWidth() / 2;
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
