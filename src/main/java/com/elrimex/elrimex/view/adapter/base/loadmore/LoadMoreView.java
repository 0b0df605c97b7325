/*
 * Holds the load-more footer's status and turns it into the visibility of three child views in one
 * layout. The adapter sets the status and calls convert when binding the footer row. convert shows
 * at most one of the loading, failure and end views and hides the others, and the default status
 * hides all three. Subclasses supply the layout and the three view ids, where an id of 0 means
 * that view does not exist.
 */
package com.elrimex.elrimex.view.adapter.base.loadmore;

import android.view.View;

import com.elrimex.elrimex.view.adapter.base.BaseViewHolder;

/**
 * The load-more footer of BaseQuickAdapter: one layout with a loading view, a failure view and an
 * end line, shown by the current status.
 */
public abstract class LoadMoreView {

    /**
     * Any status other than 2, 3 or 4 is handled by convert like STATUS_DEFAULT.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                show(holder, true, false, false);
                break;
            case STATUS_FAIL:
                show(holder, false, true, false);
                break;
            case STATUS_END:
                show(holder, false, false, true);
                break;
            default:
                show(holder, false, false, false);
        }
    }

    private void show(BaseViewHolder holder, boolean loading, boolean fail, boolean end) {
        setVisible(holder, getLoadingViewId(), loading);
        setVisible(holder, getFailViewId(), fail);
        setVisible(holder, getLineViewId(), end);
    }

    private static void setVisible(BaseViewHolder holder, int id, boolean visible) {
        // Zero marks a view the subclass does not provide, so it is skipped rather than looked up.
        if (id == 0) return;
        View view = holder.getView(id);
        // GONE rather than INVISIBLE, so the hidden views take no room in the footer.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndMoreGone() {
        // The end line counts as gone when the subclass gives no line view id or
        // setLoadMoreEndGone(true) was called.
        return getLineViewId() == 0 || mLoadMoreEndGone;
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getFailViewId();

    /** The view shown once there is nothing more to load. */
    protected abstract int getLineViewId();
}
