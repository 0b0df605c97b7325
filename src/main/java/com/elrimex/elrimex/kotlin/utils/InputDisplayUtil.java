/*
 * Hides or shows the soft keyboard for an Activity or View, and decides whether a touch should
 * dismiss it. hideInputWidthInvalidTouch passes a MotionEvent to touchEffective, which uses
 * isTouchView to test the raw touch point against each given view's on-screen bounds. Only a press
 * that lands outside all of those views leads to hideInput. The class keeps no state, and callers
 * reach it through the single INSTANCE.
 */
package com.elrimex.elrimex.kotlin.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputDisplayUtil {
    
    public static final InputDisplayUtil INSTANCE = new InputDisplayUtil();
    
    private InputDisplayUtil() {
    
    }
    
    /**
     * Only ACTION_DOWN counts, so moves and releases never trigger hiding. A null event gives
     * false, an empty views array makes every press count, and a press inside any non-null view
     * returns false.
     */
    private boolean touchEffective(@Nullable MotionEvent event, @NotNull View... views) {
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (views.length == 0) {
                return true;
            }
            for (View v : views) {
                if (isTouchView(v, event)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    public final void hideInput(@NotNull Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor yet; in that case there is no
        // window token and nothing is hidden.
        View v = activity.getWindow().peekDecorView();
        if (v != null) {
            IBinder binder = v.getWindowToken();
            imm.hideSoftInputFromWindow(binder, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }
    
    /**
     * 隐藏键盘
     */
    public final boolean hideInputWidthInvalidTouch(@Nullable Activity activity, @Nullable MotionEvent event, @NotNull View... views) {
        // Returns true only when a hide was requested.
        if (activity != null && touchEffective(event, views)) {
            hideInput(activity);
            return true;
        }
        return false;
    }
    
    private boolean isTouchView(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        // Both sides use screen coordinates (the raw event point and getLocationOnScreen), and the
        // comparisons are strict. For a 50x40 view at (100, 200), rawX 120 and rawY 220 fall
        // inside, while rawX 100 on the left edge does not.
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        return (event.getRawX() > location[0] && event.getRawX() < location[0] + view.getWidth() && event.getRawY() > location[1] && event.getRawY() < location[1] + view.getHeight());
    }
    
    public final void showInput(@NotNull Context context, @Nullable View view) {
        if(view != null) {
            // Focus is requested first so that this view is the one the input method attaches to.
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    
    }
}
