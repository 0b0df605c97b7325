// Stand-in for ActionBar-PullToRefresh 0.9 (uk.co.senab.actionbarpulltorefresh): wires a PullToRefreshLayout to a refresh listener.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ActionBarPullToRefresh {

    public static SetupWizard from(Activity activity) {
        return new SetupWizard(activity);
    }

    public static final class SetupWizard {
        private final Activity mActivity;
        private Options mOptions;
        private OnRefreshListener mListener;

        SetupWizard(Activity activity) {
            mActivity = activity;
        }

        public SetupWizard options(Options options) {
            mOptions = options;
            return this;
        }

        /** Every child of the layout starts a pull (the only mode this stand-in has). */
        public SetupWizard allChildrenArePullable() {
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            mListener = listener;
            return this;
        }

        public void setup(final PullToRefreshLayout pullToRefreshLayout) {
            if (mOptions != null && mOptions.headerTransformer != null) {
                pullToRefreshLayout.headerTransformer = mOptions.headerTransformer;
                // Hands over the refresh layout itself as the header view, unlike the library,
                // which inflates its own header and places it over the Activity's action bar.
                mOptions.headerTransformer.onViewCreated(mActivity, pullToRefreshLayout);
            }
            final OnRefreshListener listener = mListener;
            pullToRefreshLayout.setOnRefreshListener(() -> {
                HeaderTransformer transformer = pullToRefreshLayout.headerTransformer;
                if (transformer != null) {
                    transformer.onRefreshStarted();
                }
                if (listener != null) {
                    listener.onRefreshStarted(pullToRefreshLayout);
                }
            });
        }
    }
}
