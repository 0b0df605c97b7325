/*
 * Keeps an enclosing ViewPager from taking horizontal swipes inside this WebView. The pager is
 * found on attach. During a one-finger gesture it is told not to intercept until onOverScrolled
 * reports horizontal clamping. It is released on lift, on other actions and whenever more than one
 * finger is down.
 */
package com.elrimex.elrimex.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

public class ParentScrollWebView extends WebView {

	public ParentScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ParentScrollWebView(Context context) {
		super(context);
	}

	private boolean isScrollX = false;// 用于记录是否滑到了网页最左边
	public ViewParent parentViewPager = null;

	/**
	 * Climbs at most 10 ancestors and returns the first instance of cls, or null once a parent is
	 * not a ViewGroup or the limit is reached.
	 */
	private ViewParent getParentViewPage(Class<?> cls) {
		ViewParent target = null;
		View childView = this;
		int i = 10;
		while (i-- > 0) {
			if (cls.isInstance(childView.getParent())) {
				target = childView.getParent();
				break;
			} else if (!(childView.getParent() instanceof ViewGroup)) {
				break;
			} else {
				childView = (View) childView.getParent();
			}
		}
		return target;
	}

	// 重写onOverScrolled，如果此方法被调用表示网页到了最左边（或者最右边），我们就可以不再屏蔽父控件了，也就是不拦截滑动。
	@Override
	public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		this.isScrollX = clampedX;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		parentViewPager = getParentViewPage(ViewPager.class);
	}

	@Override
	public void onDetachedFromWindow() {
		parentViewPager = null;
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (event.getPointerCount() == 1) {

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Reset per gesture so an edge hit from the previous gesture cannot release the
				// pager at once.
				isScrollX = false;
				if (parentViewPager != null) {
					parentViewPager.requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (parentViewPager != null) {
					parentViewPager.requestDisallowInterceptTouchEvent(!isScrollX);
				}
				break;
			case MotionEvent.ACTION_UP:
			default:
				if (parentViewPager != null) {
					parentViewPager.requestDisallowInterceptTouchEvent(false);
				}
				break;

			}
		} else {
			if (parentViewPager != null) {
				parentViewPager.requestDisallowInterceptTouchEvent(false);
			}
		}
		// The WebView still handles every event itself, whatever the parent was told.
		return super.onTouchEvent(event);

	}
}
