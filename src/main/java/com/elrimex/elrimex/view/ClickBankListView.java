/*
 * A ListView that tells a listener when a finger lifts outside every row. On ACTION_UP it maps the
 * touch point with pointToPosition, and a result of -1 means no row was hit. In that case the
 * listener's return value becomes the event result and ListView's own handling is skipped. With no
 * listener set, every event goes straight to ListView.
 */
package com.elrimex.elrimex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/*
 * 可监听点击到空白的listview
 */
public class ClickBankListView extends ListView {
	/**
	 * This is the value pointToPosition returns when no row contains the point.
	 */
	private final int nonePosition = -1;
	private OnTouchBlankListener blankListener;
	public ClickBankListView(Context context) {
		super(context);
	}

	public ClickBankListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickBankListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setOnTouchBlankPositionListener(
			OnTouchBlankListener listener) {
		blankListener = listener;
	}

	public static interface OnTouchBlankListener {
		boolean onTouchBlank();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (blankListener != null) {
			if (!isEnabled()) {
				// A disabled view still consumes touches when it is clickable, without reacting;
				// this returns before the listener can run.
				return isClickable() || isLongClickable();
			}
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				int x = (int) ev.getX();
				int y = (int) ev.getY();
				int itemnum = pointToPosition(x, y);
				if (itemnum == nonePosition) {
					return blankListener
							.onTouchBlank();
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
