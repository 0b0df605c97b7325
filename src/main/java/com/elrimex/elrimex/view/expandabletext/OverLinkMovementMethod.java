/*
 * Supplies one shared LinkMovementMethod that consumes every ACTION_MOVE touch while the static
 * canScroll flag is false, so the TextViews using it can still have their links tapped but are
 * never dragged or scrolled.
 */
package com.elrimex.elrimex.view.expandabletext;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {
    /**
     * Static, so one value governs every TextView using this class; it starts false, so moves are
     * consumed until a caller sets it true.
     */
    public static boolean canScroll;

    // 当前类的单例
    private static OverLinkMovementMethod sInstance;
    private static final Object FROM_BELOW = new NoCopySpan.Concrete();

    public static MovementMethod getInstance() {

        if (sInstance == null) {
            sInstance = new OverLinkMovementMethod();
        }
        return sInstance;
    }

    /**
     * 不允许滚动时，直接消费 ACTION_MOVE 事件
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only moves are filtered; down, up and cancel always reach the link handling, so a tap
        // still activates a link.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!canScroll) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
