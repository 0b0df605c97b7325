/*
 * Lets the single content child be pulled left once it can scroll no further right, and draws a
 * footer in the uncovered strip. onInterceptTouchEvent watches for a leftward, mostly horizontal
 * move beyond the touch slop and takes over the gesture. onTouchEvent then turns finger travel
 * into dragDistance, which shifts the content and is painted by dispatchDraw. On release the
 * footer drawer decides whether that distance fires the DragListener, and an animator brings
 * dragDistance back to 0.
 */
package com.elrimex.elrimex.view.draglibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.elrimex.elrimex.view.draglibrary.footer.BaseFooterDrawer;

/**
 * Wraps a horizontal list: dragging the list left past its end slides it aside and shows the
 * footer (drawn by the footer drawer) in the space; releasing far enough calls the drag listener
 * (e.g. to open the full list), then the content springs back.
 */
public class DragContainer extends FrameLayout {

    public interface DragListener {
        void onDragEvent();
    }

    /**
     * Only half of the finger's travel moves the content, so the pull feels resistant: a 100px
     * pull shifts it 50px.
     */
    private static final float DRAG_RATE = 0.5f;

    private BaseFooterDrawer footerDrawer;
    private DragListener dragListener;
    private boolean stopDrag;
    private final int touchSlop;
    /**
     * 120dp in pixels; the content can't be pulled further than this.
     */
    private final float maxDragDistance;
    private float downX;
    private float downY;
    private boolean dragging;
    private float dragDistance;

    public DragContainer(Context context) {
        this(context, null);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag so the container takes part in drawing; the footer is
        // painted in dispatchDraw.
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxDragDistance = 120 * context.getResources().getDisplayMetrics().density;
    }

    public void setFooterDrawer(BaseFooterDrawer footerDrawer) {
        this.footerDrawer = footerDrawer;
        if (footerDrawer != null) footerDrawer.setMaxDragDistance(maxDragDistance);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setStopDrag(boolean stopDrag) {
        this.stopDrag = stopDrag;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging is stopped, or when there is no child to move, touches pass through
        // unchanged.
        if (stopDrag || content() == null) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The move must go left by more than the slop, be more horizontal than vertical,
                // and the content must be unable to scroll further right, meaning the list already
                // sits at its end.
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy) && !content().canScrollHorizontally(1)) {
                    dragging = true;
                    // Resets the origin to where the drag begins, so dragDistance starts from 0
                    // instead of jumping by the slop.
                    downX = ev.getX();
                    // Stops ancestors, such as a vertical scrolling parent, from taking the rest
                    // of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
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
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0..maxDragDistance: at density 2 the maximum is 240px, so a 600px
                // pull gives min(240, 300) = 240, and moving back right of the origin gives 0.
                setDragDistance(Math.max(0, Math.min(maxDragDistance, (downX - ev.getX()) * DRAG_RATE)));
                if (footerDrawer != null) footerDrawer.updateDragState(BaseFooterDrawer.STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (footerDrawer != null) {
                    // The trigger decision uses the distance at release, read before the state
                    // becomes RELEASED and before the spring-back starts.
                    boolean trigger = footerDrawer.shouldTriggerEvent(dragDistance);
                    footerDrawer.updateDragState(BaseFooterDrawer.STATE_RELEASED);
                    if (trigger && dragListener != null) dragListener.onDragEvent();
                }
                // Springs back whether or not the listener fired.
                springBack();
                return true;
            default:
                return true;
        }
    }

    private void setDragDistance(float distance) {
        dragDistance = distance;
        View content = content();
        // Shifting the content left uncovers a strip of that width at the right edge for the
        // footer.
        if (content != null) content.setTranslationX(-distance);
        // Triggers a redraw so dispatchDraw paints the footer at its new width.
        invalidate();
    }

    private void springBack() {
        // Animates from the current distance to 0 in 200 ms; every frame goes through
        // setDragDistance, so the footer shrinks together with the content.
        ValueAnimator animator = ValueAnimator.ofFloat(dragDistance, 0);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setDragDistance((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (footerDrawer != null && dragDistance > 0) {
            // The footer fills the rightmost dragDistance pixels at the full height of the
            // container.
            footerDrawer.drawFooter(canvas, getWidth() - dragDistance, 0, getWidth(), getHeight());
        }
    }
}
