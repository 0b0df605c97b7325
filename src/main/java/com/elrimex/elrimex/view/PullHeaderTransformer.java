/*
 * Stores header style values set by callers and applies them in onViewCreated, but only when the
 * header view is a SwipeRefreshLayout; any other header view is left unchanged. The three text
 * colours are only stored and returned, never applied here.
 */
package com.elrimex.elrimex.view;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.senab.actionbarpulltorefresh.library.HeaderTransformer;

/**
 * Header style of the pull-to-refresh lists: the progress colour, the header background and the
 * distance the refresh indicator travels (header height). Text colours are kept for headers that
 * show text.
 */
public class PullHeaderTransformer extends HeaderTransformer {

    private int progressBarColor;
    private int headerHeight;
    private int textColor;
    private int headerTextColor;
    private int refreshingTextColor;
    private int headerBackgroundColor;
    private int headerBackgroundResource;
    private boolean hasBackgroundColor;

    @Override
    public void onViewCreated(Activity activity, View headerView) {
        if (!(headerView instanceof SwipeRefreshLayout)) return;
        SwipeRefreshLayout layout = (SwipeRefreshLayout) headerView;
        // Zero stands for "not set", so a colour whose value is 0 is never applied as the progress
        // colour.
        if (progressBarColor != 0) layout.setColorSchemeColors(progressBarColor);
        // A background resource takes priority over a direct colour. The resource is resolved to a
        // colour through the activity.
        if (headerBackgroundResource != 0) {
            layout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(activity, headerBackgroundResource));
        } else if (hasBackgroundColor) {
            layout.setProgressBackgroundColorSchemeColor(headerBackgroundColor);
        }
        // The height is passed in pixels as the indicator's end position; false means the
        // indicator does not scale as it travels. A value of 0 or less keeps the layout's default.
        if (headerHeight > 0) layout.setProgressViewEndTarget(false, headerHeight);
    }

    public void setProgressBarColor(int color) {
        progressBarColor = color;
    }

    public void setHeaderHeight(int height) {
        headerHeight = height;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setHeaderTextColor(int color) {
        headerTextColor = color;
    }

    public int getHeaderTextColor() {
        return headerTextColor;
    }

    public void setRefreshingTextColor(int color) {
        refreshingTextColor = color;
    }

    public int getRefreshingTextColor() {
        return refreshingTextColor;
    }

    public void setHeaderBackgroundColor(int color) {
        headerBackgroundColor = color;
        // The flag is set on every call, so afterwards a background colour is always applied
        // unless a resource is also set.
        hasBackgroundColor = true;
    }

    /** The same as setHeaderBackgroundColor. */
    public void setBackgroundColor(int color) {
        setHeaderBackgroundColor(color);
    }

    public void setHeaderBackgroundResource(int resId) {
        headerBackgroundResource = resId;
    }
}
