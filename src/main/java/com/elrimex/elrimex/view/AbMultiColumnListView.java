/*
 * A two-column staggered list with pull-to-refresh and load-more, built on a ScrollView. Its
 * single child stacks the refresh header, any added header views, the columns and the footer.
 * Every adapter change rebuilds all item views, placing each in whichever column is currently
 * shorter. A downward drag at the top grows the header. Reaching the bottom sets loading and asks
 * for the next page; the owner must then call stopLoadMore, or no further page is requested.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Waterfall list: the adapter's items are laid out in two columns, each new item going to the
 * shorter column. Above them sit the pull-to-refresh header (AbListViewHeader) and any added
 * header views, below them the load-more footer (AbListViewFooter). Pulling down at the top past
 * the header's height and releasing asks the listener to refresh; scrolling to the bottom asks it
 * for the next page; scrolling back to the top tells it onback.
 */
public class AbMultiColumnListView extends ScrollView {

	private static final int COLUMN_COUNT = 2;
	/**
	 * Finger travel is divided by this factor, so the header grows 1 px for every 1.8 px of pull.
	 */
	private static final float PULL_RATIO = 1.8f;

	private final AbListViewHeader headerView;
	private final LinearLayout headerViews;
	private final LinearLayout columnsLayout;
	private final LinearLayout[] columns = new LinearLayout[COLUMN_COUNT];
	/**
	 * Running total of measured item heights per column, reset on each rebuild. It decides where
	 * the next item goes.
	 */
	private final int[] columnHeights = new int[COLUMN_COUNT];
	private final AbListViewFooter footerView;

	private ListAdapter adapter;
	private AbOnListViewListener listViewListener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing = false;
	private boolean loading = false;
	/**
	 * -1 means no gesture is being tracked. A MOVE that arrives without a tracked DOWN starts from
	 * its own position, so its first delta is 0.
	 */
	private float lastY = -1;

	/**
	 * Any data change rebuilds every item view, not only the ones that changed.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			layoutItems();
		}

		@Override
		public void onInvalidated() {
			layoutItems();
		}
	};

	public AbMultiColumnListView(Context context) {
		this(context, null);
	}

	public AbMultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		headerView = new AbListViewHeader(context);
		headerView.setVisiableHeight(0);
		content.addView(headerView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		headerViews = new LinearLayout(context);
		headerViews.setOrientation(LinearLayout.VERTICAL);
		content.addView(headerViews, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		columnsLayout = new LinearLayout(context);
		columnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			columns[i] = new LinearLayout(context);
			columns[i].setOrientation(LinearLayout.VERTICAL);
			columnsLayout.addView(columns[i], new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}
		content.addView(columnsLayout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		footerView = new AbListViewFooter(context);
		footerView.setState(AbListViewFooter.STATE_IDLE);
		content.addView(footerView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(content, new ScrollView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first so that its later changes no longer rebuild this
		// view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		layoutItems();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public void setAbOnListViewListener(AbOnListViewListener listener) {
		this.listViewListener = listener;
	}

	public void addHeaderView(View view) {
		headerViews.addView(view);
	}

	/** Builds every item again from the adapter. */
	public void invalidateViews() {
		layoutItems();
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			headerView.setVisiableHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (enable) {
			footerView.expand();
			footerView.setState(AbListViewFooter.STATE_IDLE);
		} else {
			footerView.collapse();
		}
	}

	/** Shows the header in its refreshing state while a first or fresh page loads. */
	public void showLoadHeader() {
		refreshing = true;
		headerView.setState(AbListViewHeader.STATE_REFRESHING);
		headerView.setVisiableHeight(headerView.getHeaderHeight());
	}

	/** Hides the header shown by showLoadHeader. */
	public void stopLoadHeader() {
		refreshing = false;
		headerView.setState(AbListViewHeader.STATE_NORMAL);
		headerView.setVisiableHeight(0);
	}

	/** Ends a refresh: the header goes back and records the time of this update. */
	public void stopRefresh() {
		if (refreshing) {
			// The time is recorded only if a refresh was actually running; a plain stopLoadHeader
			// call records nothing.
			headerView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
		}
		stopLoadHeader();
	}

	/** Ends a page load; hasMore tells whether further pages remain. */
	public void stopLoadMore(boolean hasMore) {
		loading = false;
		footerView.setState(hasMore ? AbListViewFooter.STATE_IDLE : AbListViewFooter.STATE_NO_MORE);
	}

	private void layoutItems() {
		for (int i = 0; i < COLUMN_COUNT; i++) {
			columns[i].removeAllViews();
			columnHeights[i] = 0;
		}
		if (adapter == null) {
			return;
		}
		// Before the first layout getWidth is 0, so the screen width is used for measuring
		// instead.
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		int columnWidthSpec = MeasureSpec.makeMeasureSpec(width / COLUMN_COUNT, MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// getView is always called without a convertView, so each rebuild creates fresh views.
		// Ties go to the lowest index: with heights [300, 300] the item lands in column 0.
		for (int position = 0; position < adapter.getCount(); position++) {
			int shortest = 0;
			for (int i = 1; i < COLUMN_COUNT; i++) {
				if (columnHeights[i] < columnHeights[shortest]) {
					shortest = i;
				}
			}
			View item = adapter.getView(position, null, columns[shortest]);
			if (item.getLayoutParams() == null) {
				item.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			columns[shortest].addView(item);
			// Each item is measured immediately, at half the width, so its height is known before
			// the next item is placed.
			item.measure(columnWidthSpec, heightSpec);
			columnHeights[shortest] += item.getMeasuredHeight();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (lastY == -1) {
					lastY = ev.getRawY();
				}
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// Only at scroll position 0 does a downward pull, or any move while the header is
				// open, resize the header and consume the event, so the ScrollView does not also
				// scroll.
				if (pullRefreshEnable && !refreshing && getScrollY() == 0
						&& (deltaY > 0 || headerView.getVisiableHeight() > 0)) {
					headerView.setVisiableHeight(headerView.getVisiableHeight() + (int) (deltaY / PULL_RATIO));
					// With a 100 px header, a 270 px pull adds 150 px. That passes the header
					// height, so the ready state shows.
					headerView.setState(headerView.getVisiableHeight() > headerView.getHeaderHeight()
							? AbListViewHeader.STATE_READY : AbListViewHeader.STATE_NORMAL);
					return true;
				}
				break;
			default:
				// UP, CANCEL and any other action end the gesture. A header pulled past its height
				// starts a refresh; otherwise it snaps shut.
				lastY = -1;
				if (!refreshing && headerView.getVisiableHeight() > 0) {
					if (pullRefreshEnable && headerView.getVisiableHeight() > headerView.getHeaderHeight()) {
						showLoadHeader();
						if (listViewListener != null) {
							listViewListener.onRefresh();
						}
					} else {
						headerView.setVisiableHeight(0);
					}
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listViewListener == null) {
			return;
		}
		if (t == 0 && oldt > 0) {
			listViewListener.onback();
		}
		View content = getChildAt(0);
		// Fires only while scrolling down once the bottom edge reaches the end of the content.
		// loading blocks repeat requests until stopLoadMore clears it.
		if (pullLoadEnable && !loading && content != null && t > oldt
				&& t + getHeight() >= content.getHeight()) {
			loading = true;
			footerView.setState(AbListViewFooter.STATE_LOADING);
			listViewListener.onLoadMore();
		}
	}
}
