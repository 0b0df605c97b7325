/*
 * Lets a horizontal scroll view share touches with a parent chosen through
 * setInterceptTouchParent. On each down it stops the parent from intercepting. During moves it
 * adds up absolute x and y travel, and once one beats the other by more than 5px it decides who
 * owns the gesture. A horizontal drag keeps the parent blocked until the content reaches its right
 * end; a vertical drag hands control back. Scroll changes are passed on to an optional listener.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

public class InterceptHorizontalScrollView extends HorizontalScrollView {
	public static final String TAG = "InterceptHorizontalScrollView";
	
	private OnTouchMoveScrollListener touchMoveScrollListener;
	private float mLastMotionX;
	private float mLastMotionY;
	private ViewGroup customViewAbove;
	private boolean isAtLastPosition;
	private float xDistance;
    private float yDistance;
	
	public InterceptHorizontalScrollView(Context context) {
		super(context);
		init();
	}

	public InterceptHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public InterceptHorizontalScrollView(Context context, @Nullable AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
	
	}
	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The travel totals reset on every down, so each gesture is judged on its own.
			xDistance = yDistance = 0f;
			mLastMotionX = x;
			mLastMotionY = y;
			if (customViewAbove != null) {
				customViewAbove.requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			xDistance += Math.abs(x - mLastMotionX);
			yDistance += Math.abs(y - mLastMotionY);
			mLastMotionX = x;
			mLastMotionY = y;
			// The right end counts as reached when child width <= scrollX + width. For example,
			// child 1000, width 400 and scrollX 600 is at the end.
			isAtLastPosition = getChildAt(0).getMeasuredWidth() <= getScrollX() + getWidth();
			// The 5px margin avoids deciding on jitter; for example, x travel 30 and y travel 20
			// count as horizontal.
			if (xDistance > yDistance + 5) {
				if (isAtLastPosition) {
					if (customViewAbove != null) {
						customViewAbove.requestDisallowInterceptTouchEvent(false);
					}
				} else {
					if (customViewAbove != null) {
						customViewAbove.requestDisallowInterceptTouchEvent(true);
					}
				}
			} else if (yDistance > xDistance + 5) {
				if (customViewAbove != null) {
					customViewAbove.requestDisallowInterceptTouchEvent(false);
				}
			}
			break;
		}
		// Only the parent's intercept permission is changed; the event always goes on to the
		// normal dispatch.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (touchMoveScrollListener != null) {
			// onScrollChanged fires for any scroll change, including programmatic scrolls, not
			// just touch moves.
			touchMoveScrollListener.OnTouchMoveScroll();
		}
	}
	
	public void setInterceptTouchParent(Object object) {
		// Objects that are not a ViewGroup are ignored, and any parent set before is kept.
		if (object instanceof ViewGroup) {
			customViewAbove = (ViewGroup) object;
		}
	}
	public void setTouchMoveScrollListener(
			OnTouchMoveScrollListener touchMoveScrollListener) {
		this.touchMoveScrollListener = touchMoveScrollListener;
	}


	/**
	 * 当滚动条滚动时的监听接口
	 */
	public interface OnTouchMoveScrollListener {
		void OnTouchMoveScroll();
	}
}
