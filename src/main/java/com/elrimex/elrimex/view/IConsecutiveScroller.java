package com.elrimex.elrimex.view;

import android.view.View;

import java.util.List;

/**
 * Marks the scrolled views of a consecutive scroller.
 */
public interface IConsecutiveScroller {
	/**
	 * @return the scrolled sub view
	 */
	public abstract View getCurrentScrollerView();
	
	/**
	 * @return the list of scrolled views;
	 */
	public abstract List<View> getScrolledViews();
}
