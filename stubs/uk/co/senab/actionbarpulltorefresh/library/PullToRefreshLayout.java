// Stand-in for ActionBar-PullToRefresh 0.9 (uk.co.senab.actionbarpulltorefresh): the pull-to-refresh container, built on androidx SwipeRefreshLayout.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshLayout extends SwipeRefreshLayout {
    HeaderTransformer headerTransformer;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the refresh in progress and hides the spinner. */
    public void setRefreshComplete() {
        setRefreshing(false);
        if (headerTransformer != null) {
            headerTransformer.onReset();
        }
    }

    public HeaderTransformer getHeaderTransformer() {
        return headerTransformer;
    }
}
