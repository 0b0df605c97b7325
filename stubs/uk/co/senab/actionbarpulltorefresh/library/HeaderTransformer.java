// Stand-in for ActionBar-PullToRefresh 0.9 (uk.co.senab.actionbarpulltorefresh): base of the header styles handed to Options (the pull spinner itself is androidx SwipeRefreshLayout's).
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;

public abstract class HeaderTransformer {
    /** Called when the layout is set up; headerView is the refresh layout. */
    public void onViewCreated(Activity activity, View headerView) {
    }

    public void onRefreshStarted() {
    }

    public void onRefreshMinimized() {
    }

    public void onReset() {
    }
}
