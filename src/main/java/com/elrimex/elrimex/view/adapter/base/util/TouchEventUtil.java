/*
 * Turns a MotionEvent action constant into a readable name for logging. Cancel, down, move,
 * outside and up map to their constant names.
 */
package com.elrimex.elrimex.view.adapter.base.util;

import android.view.MotionEvent;

public class TouchEventUtil {

    public static String getTouchAction(int actionId) {
        // Any other value, such as a pointer action or an action still carrying pointer-index
        // bits, keeps this text with the raw number appended.
        String action = "Unknow:id=" + actionId;
        switch (actionId) {
            case MotionEvent.ACTION_CANCEL:
                action = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_DOWN:
                action = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                action = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                action = "ACTION_OUTSIDE";
                break;
            case MotionEvent.ACTION_UP:
                action = "ACTION_UP";
                break;
        }
        return action;
    }
}
