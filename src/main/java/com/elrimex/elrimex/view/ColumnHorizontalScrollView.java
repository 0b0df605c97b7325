/*
 * A horizontal scroll view that slows flings to a quarter of the requested velocity. It shows or
 * hides a left and a right arrow image according to the scroll position. setViews must supply the
 * visible width, content, arrows and start view; until contentView is set, no arrows change. On
 * each scroll change, updateArrows judges by the view's own measured width. A second check based
 * on the content view's width then overrides that result whenever all four views are set.
 */
package com.elrimex.elrimex.view;

import android.app.Fragment;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ColumnHorizontalScrollView extends HorizontalScrollView {
	private View contentView;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private int visibleWidth = 0;
	private View startView;
	private Fragment fragment;
	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}
	
	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * For example, a fling at 4000 px/s scrolls as if it were 1000 px/s.
	 */
	@Override
    public void fling(int velocityX) {
        //Adjust the ScrollView speed
        super.fling(velocityX / 4);
    }
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
		if (contentView != null && leftArrow != null && rightArrow != null && startView != null) {
			//内容宽度不超过显示宽度，那么两箭头均不显示
			if (contentView.getWidth() <= visibleWidth) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.GONE);
			} else if (l == 0) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			} else if (contentView.getWidth() - l + startView.getLeft() == visibleWidth) {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			} else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setViews(int visibleWidth, View contentView, ImageView leftArrow, ImageView rightArrow, View startView) {
		this.visibleWidth = visibleWidth;
		this.contentView = contentView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		this.startView = startView;
	}
	
	
	public void updateArrows() {
		if (contentView != null) {
			// measure(0, 0) passes UNSPECIFIED specs of size 0, so the measured width is what the
			// view asks for rather than its on-screen width.
			this.measure(0, 0);
			//显示宽度不小于测量宽度，那么两箭头均不显示
			if (visibleWidth >= this.getMeasuredWidth()) {
				// The arrows are dereferenced here on the assumption that setViews supplied them
				// along with contentView.
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.GONE);
			// getScrollX is the scroll offset, not the position in the parent.
			} else if (this.getScrollX() == 0) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			} else if (this.getScrollX() == this.getMeasuredWidth() - visibleWidth) {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			} else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}
}
