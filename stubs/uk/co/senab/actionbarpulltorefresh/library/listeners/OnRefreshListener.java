// Stand-in for ActionBar-PullToRefresh 0.9 (uk.co.senab.actionbarpulltorefresh): called when the user pulls to refresh.
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
