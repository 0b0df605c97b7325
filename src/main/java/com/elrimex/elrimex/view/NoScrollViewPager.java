/*
 * A ViewPager with a flag that, when false, keeps every touch from the pager's own gesture
 * handling, so swipes do nothing and pages change only through setCurrentItem.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off with setScroll(false); pages then change only through
 * setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: when isScroll is false, super never sees the event, so the pager does not
        // track the gesture and touches stay with the page's children.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here reports the touch as not consumed.
        return isScroll && super.onTouchEvent(ev);
    }
}
