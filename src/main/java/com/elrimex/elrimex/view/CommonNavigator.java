package com.elrimex.elrimex.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Tab navigator whose tab strip scrolls in an InterceptHorizontalScrollView: while the strip is
 * dragged it keeps a given parent (e.g. a sliding page) from taking the touch, and it reports
 * its scrolling to a listener.
 */
public class CommonNavigator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator {

    private Object interceptTouchParent;
    private InterceptHorizontalScrollView.OnTouchMoveScrollListener touchMoveScrollListener;

    public CommonNavigator(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        HorizontalScrollView plain = mScrollView;
        if (plain == null || plain instanceof InterceptHorizontalScrollView) return;
        InterceptHorizontalScrollView scrollView = new InterceptHorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        View content = plain.getChildAt(0);
        ViewGroup.LayoutParams contentLp = content.getLayoutParams();
        plain.removeView(content);
        scrollView.addView(content, contentLp);
        int index = indexOfChild(plain);
        ViewGroup.LayoutParams lp = plain.getLayoutParams();
        removeView(plain);
        addView(scrollView, index, lp);
        mScrollView = scrollView;
        applyScrollSettings();
    }

    private void applyScrollSettings() {
        if (!(mScrollView instanceof InterceptHorizontalScrollView)) return;
        InterceptHorizontalScrollView scrollView = (InterceptHorizontalScrollView) mScrollView;
        if (interceptTouchParent != null) scrollView.setInterceptTouchParent(interceptTouchParent);
        scrollView.setTouchMoveScrollListener(touchMoveScrollListener);
    }

    /** The parent (a ViewGroup) kept from intercepting while the tab strip is dragged. */
    public void setInterceptTouchParent(Object parent) {
        interceptTouchParent = parent;
        applyScrollSettings();
    }

    public void setTouchMoveScrollListener(InterceptHorizontalScrollView.OnTouchMoveScrollListener listener) {
        touchMoveScrollListener = listener;
        applyScrollSettings();
    }

    public HorizontalScrollView getMScrollView() {
        return mScrollView;
    }
}
