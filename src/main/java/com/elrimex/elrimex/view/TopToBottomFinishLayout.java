/*
 * Lets a full-screen page be pulled down and dismissed. onInterceptTouchEvent watches each gesture
 * and takes it once it is clearly a downward drag, which sets dragging. onTouchEvent then moves
 * the whole layout with translationY and, on release, either reports finish or animates back.
 * dragging is the shared state that makes onTouchEvent act, so touches that were not intercepted
 * keep their default handling.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout of a full-screen page that is closed by dragging it down: the content follows the
 * finger, and a release past a third of the height calls the finish listener; otherwise it
 * springs back.
 */
public class TopToBottomFinishLayout extends FrameLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener onFinishListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public TopToBottomFinishLayout(Context context) {
        this(context, null);
    }

    public TopToBottomFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because this view moves with translationY, and
                // view-local coordinates would move with it.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // Only a downward move past the touch slop that is larger than the sideways move
                // counts as a drag.
                if (dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                    // Taking the gesture sends its later events to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without an intercepted drag, touches get the normal FrameLayout handling.
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The page can follow the finger down but never above where it started.
                setTranslationY(Math.max(0, ev.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example: with a height of 1800 the page must be pulled more than 600 px; it is
                // left where it is when the listener is told.
                if (getTranslationY() > getHeight() / 3f && onFinishListener != null) {
                    onFinishListener.onFinish();
                } else {
                    // With no listener set, every release springs back.
                    animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }
}
