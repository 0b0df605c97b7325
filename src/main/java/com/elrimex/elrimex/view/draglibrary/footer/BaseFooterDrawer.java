package com.elrimex.elrimex.view.draglibrary.footer;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Draws the "more" footer that DragContainer shows while its content is dragged past its end.
 * drawFooter receives the footer's area (its width is the dragged distance); updateDragState
 * receives DRAGGING while the drag lasts and RELEASED when it ends.
 */
public abstract class BaseFooterDrawer {

    public static final int STATE_IDLE = 10;
    public static final int STATE_DRAGGING = 11;
    public static final int STATE_RELEASED = 12;

    protected int footerColor;
    protected RectF footerBounds = new RectF();
    protected RectF footerRect = new RectF();
    protected float footerHeight;
    protected float maxDragDistance;
    protected int dragState = STATE_IDLE;

    /** Records the footer's area; subclasses draw into it after calling this. */
    public void drawFooter(Canvas canvas, float left, float top, float right, float bottom) {
        if (footerBounds == null) footerBounds = new RectF();
        if (footerRect == null) footerRect = new RectF();
        footerBounds.set(left, top, right, bottom);
        footerRect.set(left, top, right, bottom);
        footerHeight = bottom - top;
    }

    public void updateDragState(int state) {
        dragState = state;
    }

    public void setMaxDragDistance(float maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    /** Whether a drag released at this distance opens the "more" target. */
    public abstract boolean shouldTriggerEvent(float distance);
}
