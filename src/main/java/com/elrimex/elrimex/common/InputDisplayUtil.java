/*
 * Shows and hides the soft keyboard, and hides it when a touch goes down outside a given set of
 * views, testing hits in screen coordinates.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputDisplayUtil {

	/**
	 * 弹出输入框
	 */

	public static void showInput(Context context, View et) {
		if (et != null) {
			// Focus comes first so the keyboard attaches to this view; with a null view nothing is
			// focused, but the show call still runs.
			et.requestFocus();
		}
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 隐藏输入框
	 */
	public static void hideInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// peekDecorView returns null before the window's decor exists, and then nothing is hidden.
		final View decorView = activity.getWindow().peekDecorView();
		if (decorView != null)
			imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
	}

	public static boolean hideInputWidthInvalidTouch(Activity activity, MotionEvent ev, View... views) {
		if(activity != null && touchEffective(ev, views)) {
			hideInput(activity);
			return true;
		}
		return false;
	}

	/**
	 * True for an ACTION_DOWN that lands in none of the views; with no views, any down counts.
	 */
	public static boolean touchEffective(MotionEvent ev, View... views) {
		if(ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			if(views != null && views.length > 0) {
				for (View v : views) {
					if(isTouchView(v, ev)) return false;
				}
			}
			return true;
		}
		return false;

	}

	public static boolean isTouchView(View v, MotionEvent e) {
		if(v != null && e != null) {
			int[] location = {0, 0};
			v.getLocationOnScreen(location);
			// Bounds are exclusive: for a view at (100, 200) sized 50 by 40, raw x 120 with y 230
			// is inside, but x 100 is not.
			return e.getRawX() > location[0] && e.getRawX() < location[0] + v.getWidth()
				&& e.getRawY() > location[1] && e.getRawY() < location[1] + v.getHeight();
		}
		return false;
	}
}
