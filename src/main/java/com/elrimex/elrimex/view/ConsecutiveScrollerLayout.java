/*
 * A NestedScrollView that owns one internal vertical LinearLayout and sends every addView and
 * removeView call into it, so children added from the layout or from code stack in that column and
 * scroll as one. Each caller's layout params are rebuilt as LinearLayout params that keep only
 * width, height and margins. onScrollChanged passes each vertical change to the single listener.
 * scrollToChild and smoothScrollToChild scroll to a child's offset, which is summed through its
 * parents up to the column.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Vertical container whose children scroll as one column: the children declared in the layout
 * are stacked in order, nested scrolling children pass their scroll on, and a listener hears every
 * change of the scroll position. scrollToChild / smoothScrollToChild bring a child to the top.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SCROLLING = 1;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private final LinearLayout column;
    private OnScrollChangeListener onVerticalScrollChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // This must be super.addView: the overridden addView below routes into the column, so
        // calling it here would try to add the column to itself.
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Stretches the column to at least the viewport height, so short content still fills the
        // view.
        setFillViewport(true);
    }

    @Override
    public void addView(View child) {
        addView(child, -1, child.getLayoutParams() != null ? child.getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only width, height and margins are carried over, so weight or gravity set on incoming
        // LinearLayout params are lost here.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(params.width, params.height);
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) params;
            lp.setMargins(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
        }
        column.addView(child, index, lp);
    }

    @Override
    public void removeView(View view) {
        column.removeView(view);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.onVerticalScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Changes that are horizontal only (t equals oldt) are not reported, and the state passed
        // is always SCROLLING because no idle report is ever made.
        if (onVerticalScrollChangeListener != null && t != oldt) {
            onVerticalScrollChangeListener.onScrollChange(this, t, oldt, SCROLL_STATE_SCROLLING);
        }
    }

    /** How far the column has scrolled, i.e. the line at which children leave the top. */
    public int getStickyY() {
        return getScrollY();
    }

    private int topOf(View child) {
        int top = 0;
        View view = child;
        // Adds up getTop of the child and of each ancestor until the column is reached. For
        // example, a child at top 40 inside a frame at top 300 in the column gives 340. A view
        // outside the column is summed up to the root instead.
        while (view != null && view != column && view.getParent() instanceof View) {
            top += view.getTop();
            view = (View) view.getParent();
        }
        return top;
    }

    public void scrollToChild(View child) {
        scrollTo(0, topOf(child));
    }

    public void smoothScrollToChild(View child) {
        smoothScrollTo(0, topOf(child));
    }
}
