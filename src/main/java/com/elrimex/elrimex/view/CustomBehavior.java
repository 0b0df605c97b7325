/*
 * An AppBarLayout.Behavior that reports drags of the app bar to one listener: each move event
 * reports true, and the lifting or cancelling of the gesture reports false. Every event is then
 * passed on to the default behaviour, so the bar still drags as usual.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behaviour that tells a listener when the user starts and stops dragging the app
 * bar itself.
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    public interface OnDragListener {
        void onDrag(boolean dragging);
    }

    private OnDragListener listener;

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnDragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (listener != null) {
            int action = ev.getActionMasked();
            // A drag fires many MOVE events, so onDrag(true) repeats throughout it, and
            // ACTION_DOWN is never reported.
            if (action == MotionEvent.ACTION_MOVE) {
                listener.onDrag(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onDrag(false);
            }
        }
        // The parent's result is returned whether or not a listener is set.
        return super.onTouchEvent(parent, child, ev);
    }
}
