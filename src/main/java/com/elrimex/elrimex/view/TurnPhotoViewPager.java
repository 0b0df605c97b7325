/*
 * Keeps a ViewPager's sideways swipes from being taken by its parent. dispatchTouchEvent sets the
 * parent's disallow-intercept flag at each step of a gesture before the normal dispatch runs.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Picture pager placed in a vertically scrolling list: while it is swiped sideways, the list
 * does not take the touch.
 */
public class TurnPhotoViewPager extends ViewPager {

    private float downX;
    private float downY;

    public TurnPhotoViewPager(Context context) {
        super(context);
    }

    public TurnPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking from DOWN makes sure the pager sees the first move before the parent
                // can take it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A tie counts as sideways, so the parent is let back in only when the move is
                // more vertical.
                boolean horizontal = Math.abs(ev.getX() - downX) >= Math.abs(ev.getY() - downY);
                getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
            default:
                // UP, CANCEL and other actions give interception back to the parent for the next
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
