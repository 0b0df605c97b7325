// Stand-in for ActionBar-PullToRefresh 0.9 (uk.co.senab.actionbarpulltorefresh): the ActionBarSherlock flavour of the layout (same behaviour).
package uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshLayout extends uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout {
    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
