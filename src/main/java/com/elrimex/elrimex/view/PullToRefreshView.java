/*
 * The header is the first child, hidden above the top by a negative top margin equal to its
 * height. Every pull works by changing that one margin: raising it shows the header, and lowering
 * it below -headerHeight shifts the content up and shows the footer, which is the last child.
 * onInterceptTouchEvent decides whether a vertical drag starts a header pull or a footer pull, and
 * onTouchEvent moves the margin at half the finger's speed and tracks the state. Releasing in the
 * RELEASE state enters REFRESHING and calls the listener; any other release resets the bar. While
 * either bar is refreshing, no new pull can start until the caller's complete method resets it.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical layout around one scrolling child (a list, grid, scroll view or recycler view) that
 * shows a header when the child is pulled down at its top and a footer when it is pulled up at
 * its bottom. Releasing a pull far enough starts a refresh and calls the header or footer
 * listener; the caller ends it with onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * Each bar keeps its own state: PULL means not pulled far enough yet, RELEASE means letting go
     * will refresh, and REFRESHING lasts until onHeaderRefreshComplete or onFooterRefreshComplete
     * is called.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    /**
     * These heights are in pixels, converted from 60 dp and 50 dp, and they also set the margin
     * thresholds for RELEASE.
     */
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private LinearLayout headerView;
    private TextView headerText;
    private ProgressBar headerProgress;
    private LinearLayout footerView;
    private TextView footerText;
    private ProgressBar footerProgress;

    private int headerState = STATE_IDLE;
    private int footerState = STATE_IDLE;
    /**
     * lastY is the raw Y of the previous move, used for incremental margin changes. downX and
     * downY hold the gesture start, used to check the touch slop and the drag direction.
     */
    private float lastY;
    private float downX;
    private float downY;
    private boolean pullingHeader;
    private boolean pullingFooter;

    /**
     * headExist, footerEnabled and refreshEnabled decide whether pulls may start. message and
     * modeTag are only stored for callers.
     */
    private boolean headExist = true;
    private boolean footerEnabled = true;
    private boolean refreshEnabled = true;
    private boolean message;
    private int modeTag;
    private CharSequence lastUpdated;
    private CharSequence footerIdleLabel = "上拉加载更多";
    private CharSequence footerRefreshingLabel = "正在加载...";
    /**
     * Touches that start a move inside any of these views, judged by their bounds on screen, never
     * start a pull.
     */
    private final List<View> ignoredViews = new ArrayList<>();

    private OnHeaderRefreshListener headerRefreshListener;
    private OnFooterRefreshListener footerRefreshListener;

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /** Implementers override onFooterRefresh, or onFooterLoadMore under its other name. */
    public interface OnFooterRefreshListener {
        /**
         * Through these defaults, a listener that overrides only onFooterLoadMore is still called.
         * A listener that overrides neither method does nothing.
         */
        default void onFooterRefresh(PullToRefreshView view) {
            onFooterLoadMore(view);
        }

        default void onFooterLoadMore(PullToRefreshView view) {
        }
    }

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = dp(60);
        footerHeight = dp(50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Only the header is built in the constructor. The footer is built after inflation so that
        // it follows the content child.
        headerView = makeBar(headerHeight);
        headerProgress = (ProgressBar) headerView.getChildAt(0);
        headerText = (TextView) headerView.getChildAt(1);
        headerText.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A negative margin equal to the header's height pushes the header fully above the visible
        // area.
        lp.topMargin = -headerHeight;
        addView(headerView, 0, lp);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The progress bar goes at index 0 and the text at index 1; callers fetch both by these
     * indexes, so the order must stay.
     */
    private LinearLayout makeBar(int height) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        bar.setMinimumHeight(height);
        ProgressBar progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        bar.addView(progress, new LayoutParams(dp(20), dp(20)));
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(0xff999999);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.leftMargin = dp(8);
        bar.addView(text, textLp);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // For a view built in code this never runs, and ensureFooter then adds the footer lazily
        // on its first footer update, refresh or reset.
        ensureFooter();
    }

    private void ensureFooter() {
        // Returning early keeps repeated calls from adding a second footer.
        if (footerView != null) return;
        footerView = makeBar(footerHeight);
        footerProgress = (ProgressBar) footerView.getChildAt(0);
        footerText = (TextView) footerView.getChildAt(1);
        footerText.setText(footerIdleLabel);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        // A footer created after removeFooterView has been called starts out hidden.
        footerView.setVisibility(footerEnabled ? VISIBLE : GONE);
    }

    /** The scrolling child: the first child that is neither the header nor the footer. */
    private View getContent() {
        // The header and footer are skipped. If there are several other children, only the first
        // one is treated as the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) return child;
        }
        return null;
    }

    private boolean isContentAtTop() {
        View content = getContent();
        // With no content, both checks count as at the edge. canScrollVertically(-1) being false
        // means the content cannot scroll up any further.
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean isContentAtBottom() {
        View content = getContent();
        return content == null || !content.canScrollVertically(1);
    }

    private boolean isInIgnoredView(MotionEvent ev) {
        for (View view : ignoredViews) {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            float x = ev.getRawX();
            float y = ev.getRawY();
            // Raw screen coordinates are compared with the view's rectangle on screen, including
            // its edges.
            if (x >= loc[0] && x <= loc[0] + view.getWidth() && y >= loc[1] && y <= loc[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While either bar is refreshing, or when refresh is disabled, every touch goes to the
        // children.
        if (!refreshEnabled || headerState == STATE_REFRESHING || footerState == STATE_REFRESHING) return false;
        switch (ev.getActionMasked()) {
            // DOWN is never intercepted, so the children still receive the start of the gesture.
            // The pull flags are cleared here.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                lastY = downY;
                pullingHeader = false;
                pullingFooter = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isInIgnoredView(ev)) return false;
                float dy = ev.getRawY() - downY;
                float dx = ev.getRawX() - downX;
                // A move is ignored while it is within the slop or more horizontal than vertical;
                // for example, dx 30 with dy 20 starts no pull.
                if (Math.abs(dy) < touchSlop || Math.abs(dx) > Math.abs(dy)) return false;
                // A header pull needs a downward drag, a header listener and content at its top.
                // This check runs before the footer check.
                if (dy > 0 && headExist && headerRefreshListener != null && isContentAtTop()) {
                    pullingHeader = true;
                    // Restarting from the current Y keeps the slop distance already moved from
                    // being added to the margin.
                    lastY = ev.getRawY();
                    return true;
                }
                if (dy < 0 && footerEnabled && footerRefreshListener != null && isContentAtBottom()) {
                    pullingFooter = true;
                    lastY = ev.getRawY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no pull is active, the event gets the default LinearLayout handling.
        if (!pullingHeader && !pullingFooter) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Halving the move makes the bar follow at half speed: a 100 px finger move
                // changes the margin by 50 px. The int cast truncates, so a move of under 2 px in
                // one event leaves the margin unchanged.
                float delta = (ev.getRawY() - lastY) / 2f;
                lastY = ev.getRawY();
                int margin = getHeaderTopMargin() + (int) delta;
                if (pullingHeader) {
                    // The margin cannot go below the hidden position, and it reaches RELEASE once
                    // the header is fully shown (margin 0 or more). For example, a 165 px header
                    // needs a 330 px drag.
                    margin = Math.max(-headerHeight, margin);
                    setHeaderTopMargin(margin);
                    updateHeaderPullState(margin >= 0 ? STATE_RELEASE : STATE_PULL);
                } else {
                    // For the footer, the margin cannot rise above -headerHeight. RELEASE is
                    // reached once the footer is fully shown: with a 165 px header and a 137 px
                    // footer, that is a margin of -302 or less.
                    margin = Math.min(-headerHeight, margin);
                    setHeaderTopMargin(margin);
                    updateFooterPullState(margin <= -headerHeight - footerHeight ? STATE_RELEASE : STATE_PULL);
                }
                return true;
            // The outcome depends only on the state set by the last move.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullingHeader) {
                    if (headerState == STATE_RELEASE) {
                        headerRefreshing();
                    } else {
                        resetHeader();
                    }
                } else if (footerState == STATE_RELEASE) {
                    footerRefreshing();
                } else {
                    resetFooter();
                }
                // Clearing both flags makes the next gesture go through interception again.
                pullingHeader = false;
                pullingFooter = false;
                return true;
            default:
                // Other actions, such as extra pointers, are consumed while a pull is active.
                return true;
        }
    }

    private int getHeaderTopMargin() {
        // The header was added with LinearLayout params, so this cast holds.
        return ((LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int margin) {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.topMargin = margin;
        headerView.setLayoutParams(lp);
    }

    private void updateHeaderPullState(int state) {
        // Skipping an unchanged state keeps the label from being reset on every move.
        if (headerState == state) return;
        headerState = state;
        headerProgress.setVisibility(GONE);
        headerText.setText(state == STATE_RELEASE ? "松开刷新" : "下拉刷新");
    }

    private void updateFooterPullState(int state) {
        ensureFooter();
        if (footerState == state) return;
        footerState = state;
        footerProgress.setVisibility(GONE);
        footerText.setText(state == STATE_RELEASE ? "松开加载" : footerIdleLabel);
    }

    private void showHeaderRefreshingState(CharSequence label) {
        headerState = STATE_REFRESHING;
        // A margin of 0 keeps the header fully shown while it refreshes.
        setHeaderTopMargin(0);
        headerProgress.setVisibility(VISIBLE);
        headerText.setText(label != null ? label : "正在刷新...");
    }

    /** Shows the header in its refreshing state and asks the header listener for fresh data. */
    public void headerRefreshing() {
        headerRefreshing(null);
    }

    /**
     * The state is set before the listener runs, so a listener that completes at once leaves the
     * header idle.
     */
    public void headerRefreshing(String label) {
        showHeaderRefreshingState(label);
        if (headerRefreshListener != null) headerRefreshListener.onHeaderRefresh(this);
    }

    /** Older-version form of headerRefreshing: the screens start their first load with it. */
    public void showheaderRefreshing() {
        headerRefreshing(null);
    }

    /** Older-version form: shows the header refreshing with the given label and asks for data. */
    public void showheaderRefreshing(String label) {
        headerRefreshing(label);
    }

    /**
     * Changes only what the header shows; the listener is not called. Passing false resets the
     * header.
     */
    public void showheaderRefreshing(boolean show) {
        if (show) {
            showHeaderRefreshingState(null);
        } else {
            resetHeader();
        }
    }

    public void startHeaderRefresh() {
        headerRefreshing();
    }

    /**
     * With false, the listener is called but the header stays hidden and idle, so pulls are still
     * possible.
     */
    public void startHeaderRefresh(boolean showHeader) {
        if (showHeader) {
            headerRefreshing();
        } else if (headerRefreshListener != null) {
            headerRefreshListener.onHeaderRefresh(this);
        }
    }

    /** Starts a header refresh, as a pull released past the header would. */
    public void refresh() {
        headerRefreshing();
    }

    private void footerRefreshing() {
        ensureFooter();
        footerState = STATE_REFRESHING;
        // The margin is held at the RELEASE threshold, so the footer stays in view while it
        // refreshes.
        setHeaderTopMargin(-headerHeight - footerHeight);
        footerProgress.setVisibility(VISIBLE);
        footerText.setText(footerRefreshingLabel);
        if (footerRefreshListener != null) footerRefreshListener.onFooterRefresh(this);
    }

    public void startFooterRefresh() {
        footerRefreshing();
    }

    /** Older-version form: starts a footer refresh, showing the given label. */
    public void showFooterRefreshing(String label) {
        // The listener is called with the default refreshing label showing; the given label
        // replaces it only afterwards.
        footerRefreshing();
        footerText.setText(label);
    }

    /**
     * Only the progress bar and the text change; the footer's state and the margin stay as they
     * are.
     */
    public void showFooterRefreshing(boolean show) {
        ensureFooter();
        footerProgress.setVisibility(show ? VISIBLE : GONE);
        footerText.setText(show ? footerRefreshingLabel : footerIdleLabel);
    }

    private void resetHeader() {
        headerState = STATE_IDLE;
        // Both resets put the shared margin back to -headerHeight, the position where both bars
        // are hidden.
        setHeaderTopMargin(-headerHeight);
        headerProgress.setVisibility(GONE);
        headerText.setText(lastUpdated != null ? lastUpdated : "下拉刷新");
    }

    private void resetFooter() {
        ensureFooter();
        footerState = STATE_IDLE;
        setHeaderTopMargin(-headerHeight);
        footerProgress.setVisibility(GONE);
        footerText.setText(footerIdleLabel);
    }

    public void onHeaderRefreshComplete() {
        resetHeader();
    }

    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        setLastUpdated(lastUpdated);
        resetHeader();
    }

    public void onFooterRefreshComplete() {
        resetFooter();
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        this.lastUpdated = lastUpdated;
        // The new text is shown at once only while the header is idle; otherwise it appears at the
        // next reset.
        if (headerState == STATE_IDLE && lastUpdated != null) headerText.setText(lastUpdated);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerRefreshListener = listener;
    }

    public void setHeadExist(boolean exist) {
        headExist = exist;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Hides the footer and stops pulls from the bottom. */
    public void removeFooterView() {
        footerEnabled = false;
        // If the footer does not exist yet, ensureFooter will later create it hidden, because
        // footerEnabled is false.
        if (footerView != null) footerView.setVisibility(GONE);
    }

    public void setFooterText(CharSequence text) {
        footerIdleLabel = text;
        // During a footer refresh the new label is only stored, and it appears at the next reset.
        if (footerText != null && footerState != STATE_REFRESHING) footerText.setText(text);
    }

    public void setFooterRefreshingLabel(CharSequence label) {
        footerRefreshingLabel = label;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public boolean isMessage() {
        return message;
    }

    public void setModeTag(int modeTag) {
        this.modeTag = modeTag;
    }

    public int getModeTag() {
        return modeTag;
    }

    /** Scrolls a list child to the given item, e.g. back to the first new item after a load. */
    public void setPosition(AbsListView listView, int position) {
        if (listView != null) listView.setSelection(position);
    }

    /**
     * After a footer load: scrolls the list one item past the last one that was visible, so the
     * first newly loaded item comes into view.
     */
    public void updateFooter(AbsListView listView, int count) {
        if (listView == null || count <= 0) return;
        // The target is clamped to the last item. For example, with last visible 9 and count 25 it
        // scrolls to 10; with count 10 it stays at 9.
        int next = Math.min(listView.getLastVisiblePosition() + 1, count - 1);
        listView.smoothScrollToPosition(Math.max(next, 0));
    }

    public void updateFooterState(AbsListView listView, int count) {
        updateFooter(listView, count);
    }

    public void updateFooterPosition(AbsListView listView, int count) {
        updateFooter(listView, count);
    }

    public void addIgnoredView(View view) {
        // Skips views that are already listed, so no view is stored twice.
        if (!ignoredViews.contains(view)) ignoredViews.add(view);
    }

    public void removeIgnoredView(View view) {
        ignoredViews.remove(view);
    }
}
