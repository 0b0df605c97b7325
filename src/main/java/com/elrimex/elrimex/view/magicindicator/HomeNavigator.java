/*
 * Adds a pull-past-the-end gesture to the tab strip when a LoosenMorePageView is set: the view is
 * kept as a child pinned to the right edge, and touch events are watched before normal dispatch.
 * Drag distance counts from where the strip can no longer scroll right. Past the view's width the
 * view is marked release-ready, and lifting the finger there calls loosen(). notifyDataSetChanged
 * re-adds the view if it has no parent after the base rebuild.
 */
package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The home tab navigator. With a LoosenMorePageView set, that view sits at the right end of the
 * strip; dragging the strip left past its end by more than the view's width and releasing opens
 * the page of all tabs.
 */
public class HomeNavigator extends CommonNavigator {

    private LoosenMorePageView loosenMorePageView;
    private float downX;
    private boolean dragging;

    public HomeNavigator(Context context) {
        super(context);
    }

    public void setLoosenMorePageView(LoosenMorePageView view) {
        if (loosenMorePageView != null && loosenMorePageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loosenMorePageView.getParent()).removeView(loosenMorePageView);
        }
        loosenMorePageView = view;
        if (view != null) {
            // A view can have only one parent, so it is removed from any earlier one first;
            // otherwise addView would throw IllegalStateException.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // A null parent means the base rebuild left the view out; calling the setter again re-adds
        // it with end gravity.
        if (loosenMorePageView != null && loosenMorePageView.getParent() == null) {
            setLoosenMorePageView(loosenMorePageView);
        }
    }

    private boolean atEnd() {
        // Having no scroll view counts as being at the end.
        return mScrollView == null || !mScrollView.canScrollHorizontally(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (loosenMorePageView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (atEnd()) {
                        // Example: downX 500, finger now at 300, view width 150: 200 > 150, so
                        // dragging is true and the label switches.
                        dragging = downX - ev.getX() > loosenMorePageView.getWidth();
                        loosenMorePageView.setReleaseReady(dragging);
                    } else {
                        // While the strip can still scroll, the start point follows the finger, so
                        // only movement after the end was reached counts.
                        downX = ev.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    loosenMorePageView.setReleaseReady(false);
                    // Opens only if the last move passed the threshold and the strip is still at
                    // its end.
                    if (dragging && atEnd()) loosenMorePageView.loosen();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    loosenMorePageView.setReleaseReady(false);
                    dragging = false;
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so the strip still scrolls and tabs still take taps.
        return super.dispatchTouchEvent(ev);
    }
}
