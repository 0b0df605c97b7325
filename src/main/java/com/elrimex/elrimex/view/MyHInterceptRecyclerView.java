/*
 * Horizontal RecyclerView that decides, gesture by gesture, whether a ViewGroup given to it may
 * intercept touches. It also reports when the user keeps pushing right after the list has settled
 * on its last item. dispatchTouchEvent adds up absolute x and y travel from ACTION_DOWN and calls
 * requestDisallowInterceptTouchEvent on that parent. onScrolled records the direction, and
 * onScrollStateChanged checks on idle whether the last item is fully visible. The rvScroll
 * callback fires only from the second settle at the end while scrolling right, and any scroll that
 * is not rightward re-arms it.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyHInterceptRecyclerView extends RecyclerView {

    public static final String TAG = "MyHInterceptRecyclerView";

    public int scrollDirection = 0;
	/**
	 * Distances hold total absolute travel since ACTION_DOWN, not net displacement, so a
	 * back-and-forth drag still adds up.
	 */
	private float xDistance, yDistance, mLastMotionX, mLastMotionY;
	private ViewGroup customViewAbove;
	
	private rvScroll rvScroll;
	
	private boolean isAtLastPosition = false;	// 当前滑动距离是否适合拦截viewPage
	
	public boolean scrollingRight = false;
	/**
	 * True until the list first settles at the end while moving right, so that first settle is
	 * skipped and only later ones call lastPositionMove.
	 */
	private boolean isFirstMoveLastP = true;
	
	public MyHInterceptRecyclerView(Context context) {
		super(context);

	}

	public MyHInterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

	}

	public MyHInterceptRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		float moveX = e.getX();
		float moveY = e.getY();
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Each new gesture starts its travel count from zero.
				xDistance = yDistance = 0f;
				mLastMotionX   = moveX;
				mLastMotionY = moveY;

				if (customViewAbove != null) {
					// The parent is blocked at the start of every gesture, before any direction is
					// known.
					customViewAbove.requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// 滑动使用距离
				xDistance += Math.abs(moveX - mLastMotionX);
				yDistance += Math.abs(moveY - mLastMotionY);
				mLastMotionX = moveX;
				mLastMotionY = moveY;
				// A 5px margin is needed before a direction is chosen: x travel 20 against y 10
				// counts as horizontal, while 12 against 10 picks neither branch.
				if (xDistance > yDistance + 5f) {
					if(isAtLastPosition){
						if (customViewAbove != null) {
							// Passes false only when no callback is set, which lets the parent
							// take a horizontal drag once the list sits at its end.
							customViewAbove.requestDisallowInterceptTouchEvent((rvScroll != null ? true : false));
						}
					} else {
						if (customViewAbove != null) {
							customViewAbove.requestDisallowInterceptTouchEvent(true);
						}
					}
				} else if (yDistance > xDistance + 5f) {
					if (customViewAbove != null) {
						customViewAbove.requestDisallowInterceptTouchEvent(true);
					}
				}
			break;
			default:
		}
		return super.dispatchTouchEvent(e);
	}
	
	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// The cast assumes a LinearLayoutManager or none.
		LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
		if (state != RecyclerView.SCROLL_STATE_IDLE) {
			return;
		}
		// With no layout manager the position is 0 and the count is 0, so 0 == -1 fails and the
		// flag stays false. An empty adapter yields NO_POSITION (-1) against a count of 0, which
		// does count as the last position.
		int i = layoutManager != null ? layoutManager.findLastCompletelyVisibleItemPosition() : 0;
		int adapterItem = i;
		int adapterItemCount = layoutManager != null ? layoutManager.getItemCount() : 0;
		if(adapterItem == adapterItemCount - 1){
			isAtLastPosition = true;
			if(scrollingRight && rvScroll != null) {
				// A settle with scrollingRight true has just re-reached the end, and only
				// non-first settles notify.
				if(!isFirstMoveLastP) {
					rvScroll.lastPositionMove();
				}
				isFirstMoveLastP = false;
			}
		} else {
			isAtLastPosition = false;
		}
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		// A dx of 0 counts as not rightward and also re-arms the first-settle flag.
		scrollingRight = dx > 0;
		if(!scrollingRight) {	// 往左移动就重置lag
			isFirstMoveLastP = true;
		}
	}
	
    /**
     * 滑动拦截
     */
    public void setInterceptTouchParent(Object object){
    	// Objects that are not a ViewGroup are ignored, and any earlier parent is kept.
    	if(object instanceof ViewGroup){
			customViewAbove = (ViewGroup)object;
    	}     
    }
    
    public void setRvScroll(MyHInterceptRecyclerView.rvScroll rvScroll){
    	this.rvScroll = rvScroll;
    }
    
    public interface rvScroll {
		void lastPositionMove();
    }

}
