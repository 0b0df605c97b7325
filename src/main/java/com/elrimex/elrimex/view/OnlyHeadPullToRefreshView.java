/*
 * A PullToRefreshView that turns off its footer once inflated. It also offers a header listener
 * typed with this subclass, wrapped onto the parent's listener.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PullToRefreshView with the header only: a pull down at the top refreshes, there is no footer.
 */
public class OnlyHeadPullToRefreshView extends PullToRefreshView {

    public interface OnMyHeaderRefreshListener {
        void onHeaderRefresh(OnlyHeadPullToRefreshView view);
    }

    public interface OnHeaderRefreshListener extends OnMyHeaderRefreshListener {
    }

    public OnlyHeadPullToRefreshView(Context context) {
        super(context);
    }

    public OnlyHeadPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after super.onFinishInflate has created the footer. removeFooterView hides the
        // footer and blocks pulls from the bottom. A view built in code is never inflated, so it
        // keeps its footer.
        removeFooterView();
    }

    public void setOnMyHeaderRefreshListener(final OnMyHeaderRefreshListener listener) {
        // The lambda ignores the view argument it receives and passes this subclass instance
        // instead. A null listener clears the parent's listener.
        setOnHeaderRefreshListener(listener == null ? null
                : (PullToRefreshView.OnHeaderRefreshListener) view -> listener.onHeaderRefresh(this));
    }

    public void onRefreshComplete() {
        onHeaderRefreshComplete();
    }
}
