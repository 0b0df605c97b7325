package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PullToRefreshView used around a page of a ViewPager: sideways swipes stay with the pager (and
 * views added with addIgnoredView never start a pull); its listeners receive this view.
 */
public class ViewPagerPullToRefreshView extends PullToRefreshView {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(ViewPagerPullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(ViewPagerPullToRefreshView view);
    }

    public ViewPagerPullToRefreshView(Context context) {
        super(context);
    }

    public ViewPagerPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderRefreshListener(final OnHeaderRefreshListener listener) {
        setOnHeaderRefreshListener(listener == null ? null
                : (PullToRefreshView.OnHeaderRefreshListener) view -> listener.onHeaderRefresh(this));
    }

    public void setOnFooterRefreshListener(final OnFooterRefreshListener listener) {
        setOnFooterRefreshListener(listener == null ? null : new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                listener.onFooterRefresh(ViewPagerPullToRefreshView.this);
            }
        });
    }
}
