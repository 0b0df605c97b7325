/*
 * Callback that receives a MotionEvent and returns a boolean result to the caller.
 */
package com.elrimex.elrimex.model;

import android.view.MotionEvent;

public interface MyOnTouchListener {
    public boolean onTouch(MotionEvent ev);
}
