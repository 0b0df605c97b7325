/*
 * A main-looper Handler reposts scrollTask every interval while isAutoScroll is true.
 * startAutoScroll removes any pending post first, so repeated calls leave one timer. A touch
 * pauses the timer on ACTION_DOWN and restarts it on release, but only if it was running when the
 * touch began.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for banners that turns to the next page every interval milliseconds while auto
 * scroll is on (startAutoScroll / stopAutoScroll), pausing while touched. With cycle on, the
 * last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean isCycle = true;
    private boolean isAutoScroll;
    /**
     * Set only when a touch stopped the timer, so lifting the finger never starts scrolling that
     * was off before the touch.
     */
    private boolean stopByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Reposts only while on; stopAutoScroll clears the flag and removes the pending post,
            // which ends the chain.
            if (isAutoScroll) handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        handler.removeCallbacks(scrollTask);
        // The first turn comes one full interval after starting, not at once.
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /** Turns to the next page, or from the last back to the first when cycling. */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Without an adapter, or with one page, there is nothing to turn to.
        if (count <= 1) return;
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // With 3 pages, page 2 gives next = 3 >= 3, so cycling jumps to page 0 without
            // animation; with cycle off the pager stays on its last page while the timer keeps
            // running.
            if (isCycle) setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            stopByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stopByTouch) {
            stopByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn, but isAutoScroll keeps its value, so startAutoScroll must be
        // called again to resume.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
