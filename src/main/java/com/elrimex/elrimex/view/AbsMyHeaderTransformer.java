/*
 * Stores the header style through its setters and applies it to a SwipeRefreshLayout header when
 * onViewCreated runs, so the setters must be called before that for a value to take effect. Any
 * other kind of header view is left untouched.
 */
package com.elrimex.elrimex.view;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.senab.actionbarpulltorefresh.library.HeaderTransformer;

/**
 * Header style of the board lists' pull-to-refresh: progress colour, content background and the
 * distance the refresh indicator travels (content height). The text colour is kept for headers
 * that show text.
 */
public class AbsMyHeaderTransformer extends HeaderTransformer {

    private int mContentHeight;
    private int mProgressDrawableColor;
    private int mTextColor;
    private int contentBackgroundColor;
    /**
     * Set by setContentBackgroundColor, because zero is itself a valid colour (fully transparent)
     * and can't mean "not set".
     */
    private boolean hasBackgroundColor;
    private int contentBackgroundResource;

    @Override
    public void onViewCreated(Activity activity, View headerView) {
        if (!(headerView instanceof SwipeRefreshLayout)) return;
        SwipeRefreshLayout layout = (SwipeRefreshLayout) headerView;
        // A colour of zero counts as not set, so the layout keeps its own progress colours.
        if (mProgressDrawableColor != 0) layout.setColorSchemeColors(mProgressDrawableColor);
        // A resource id wins over a plain colour when both were given; it is resolved against the
        // activity.
        if (contentBackgroundResource != 0) {
            layout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(activity, contentBackgroundResource));
        } else if (hasBackgroundColor) {
            layout.setProgressBackgroundColorSchemeColor(contentBackgroundColor);
        }
        // Passing false leaves the indicator unscaled; a height of zero or less keeps the layout's
        // default end target.
        if (mContentHeight > 0) layout.setProgressViewEndTarget(false, mContentHeight);
    }

    public void setmContentHeight(int height) {
        mContentHeight = height;
    }

    public void setmProgressDrawableColor(int color) {
        mProgressDrawableColor = color;
    }

    public void setmTextColor(int color) {
        mTextColor = color;
    }

    public int getmTextColor() {
        return mTextColor;
    }

    public void setContentBackgroundColor(int color) {
        contentBackgroundColor = color;
        hasBackgroundColor = true;
    }

    public void setContentBackgroundResource(int resId) {
        contentBackgroundResource = resId;
    }
}
