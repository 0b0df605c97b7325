/*
 * A frame that sits between an activity's window and its content and lets ViewDragHelper slide the
 * content to the right. attachToActivity must run once the content exists, because it moves the
 * decor view's first child into this frame. The touch methods feed events to the helper.
 * DragCallback clamps the drag, decides on release whether to close or snap back, and finishes the
 * activity once the content has reached the right edge. computeScroll drives the settling
 * animation frame by frame.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps a screen's content so that dragging it from the left edge to the right closes the
 * screen (the screen behind shows through).
 */
public class SwipeBackLayout extends FrameLayout {

    /** Drag may start at the left edge. */
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    /**
     * Releasing past 30% of the width closes the screen: 324px on a 1080px-wide view.
     */
    private static final float FINISH_FRACTION = 0.3f;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int edgeFlags = EDGE_LEFT;
    /**
     * Defaults to 20dp, measured from the left edge.
     */
    private int edgeSize;
    /**
     * Remembers the drag offset so that a relayout in the middle of a drag does not snap the
     * content back.
     */
    private int contentLeft;
    /**
     * Set only by scrollToFinishActivity, so the idle-state check finishes the screen only after
     * that call's slide.
     */
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /** Width of the strip at the edge where a drag may start, in px. */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Slides the content out and closes the screen. */
    public void scrollToFinishActivity() {
        if (content == null) {
            finishActivity();
            return;
        }
        finishing = true;
        dragHelper.smoothSlideViewTo(content, getWidth(), 0);
        invalidate();
    }

    /** Puts this layout between the window and the activity's content. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // A transparent window background lets the screen behind show while the content is
        // dragged.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // A missing child, or one that is already this layout, means there is nothing to wrap, so
        // a second call changes nothing.
        if (decorChild == null || decorChild == this) return;
        decor.removeView(decorChild);
        if (decorChild.getBackground() == null) {
            // A content view without a background gets a white one, so it is not see-through now
            // that the window is.
            decorChild.setBackgroundColor(Color.WHITE);
        }
        addView(decorChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content = decorChild;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // No exit animation, because the content has already slid off the screen.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled || content == null) return false;
        // A touch that goes down outside the left edge strip cancels any drag, so the content's
        // own views get the gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && (edgeFlags & EDGE_LEFT) != 0 && ev.getX() > edgeSize) {
            dragHelper.cancel();
            return false;
        }
        try {
            // A RuntimeException from the helper is treated as no intercept.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || content == null) return false;
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events coming to the helper.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content != null && contentLeft != 0) {
            // Puts back the drag offset that super.onLayout reset.
            content.offsetLeftAndRight(contentLeft - content.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            // Each frame continues the settle animation until it ends.
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return enabled && child == content;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (enabled && content != null) {
                // A drag from the edge captures the content even when the touch landed on a child
                // view.
                dragHelper.captureChildView(content, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A range above 0 lets the helper take horizontal drags that start over clickable
            // children.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The content can move only right, between 0 and the layout's width.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            if (left >= getWidth()) {
                // Reaching the full width finishes the screen. finishActivity checks isFinishing,
                // so a second call from the idle check does nothing.
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any rightward fling closes the screen, even a short one; otherwise the content must
            // be past the 30% mark.
            boolean close = xvel > 0 || releasedChild.getLeft() > getWidth() * FINISH_FRACTION;
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Ends a scrollToFinishActivity slide once the helper stops at the right edge.
            if (state == ViewDragHelper.STATE_IDLE && finishing && contentLeft >= getWidth()) {
                finishActivity();
            }
        }
    }
}
