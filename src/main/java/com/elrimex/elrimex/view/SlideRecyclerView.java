/*
 * Drives every gesture through three steps. On down, startTouch picks the row under the finger and
 * closes any other open row. On move, checkDrag turns the gesture into a row drag once it passes
 * the touch slop and is more horizontal than vertical; onTouchEvent then scrolls that row's
 * content and, on release, calls settle to animate it open or closed. One Scroller is shared:
 * settlingItem is the row it moves, and computeScroll applies its position each frame. openItem is
 * the row left open and touchItem the row under the current gesture.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List whose rows slide left to show a menu. A row is a horizontal ViewGroup whose last child is
 * the menu (for example a delete button of fixed width) placed past the right edge. A horizontal
 * drag on a row scrolls it by up to the menu's width; on release it opens fully when dragged past
 * half the menu, else it closes. Touching another row closes the open one, and closeMenuNow
 * closes it at once.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Length of each open or close animation, in milliseconds.
     */
    private static final int SETTLE_DURATION = 200;

    private final int touchSlop;
    private final Scroller scroller;
    /**
     * The row resting open, or null. It can be the same row as settlingItem while that row
     * animates.
     */
    private ViewGroup openItem;
    private ViewGroup touchItem;
    private ViewGroup settlingItem;
    /**
     * downX and downY are the gesture's origin, used for the slop test; lastX is the previous x,
     * used for incremental scrolling.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /** Closes the open row without animation. */
    public void closeMenuNow() {
        // Stops any running settle first, so it cannot move a row again after the snap below.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
        if (settlingItem != null) {
            settlingItem.scrollTo(0, 0);
            settlingItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Runs here as well because a child that consumes the down event keeps it from
            // reaching onTouchEvent.
            startTouch(e);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && checkDrag(e)) {
            // Once a drag starts, this takes the gesture away from the row's children, and later
            // events go to onTouchEvent.
            return true;
        }
        return dragging || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(e);
                break;
            case MotionEvent.ACTION_MOVE:
                // Also checks here, for gestures whose down event no child consumed.
                if (dragging || checkDrag(e)) {
                    int menuWidth = menuWidth(touchItem);
                    // Moving the finger left makes lastX - x positive, which raises the scroll and
                    // reveals the menu. From scrollX 40, going from x 300 to 280 gives 60; the
                    // clamp keeps it within 0 to menuWidth.
                    int x = touchItem.getScrollX() + (int) (lastX - e.getX());
                    touchItem.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = e.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int menuWidth = menuWidth(touchItem);
                    // The comparison is strict. With a 150px menu, scrollX 80 opens the row, while
                    // 75 closes it.
                    boolean open = touchItem.getScrollX() > menuWidth / 2;
                    settle(touchItem, open ? menuWidth : 0);
                    // openItem is updated at release, while the animation is still running.
                    openItem = open ? touchItem : null;
                    return true;
                }
                break;
            default:
                break;
        }
        // Events that are not part of a drag go to RecyclerView, so vertical scrolling and clicks
        // keep working.
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns false once the animation is over, which ends the frame
        // requests.
        if (settlingItem != null && scroller.computeScrollOffset()) {
            settlingItem.scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    private void startTouch(MotionEvent e) {
        downX = lastX = e.getX();
        downY = e.getY();
        dragging = false;
        View child = findChildViewUnder(e.getX(), e.getY());
        // Only rows whose menu has a width above 0 can be dragged, and that width is 0 before
        // layout.
        touchItem = child instanceof ViewGroup && menuWidth((ViewGroup) child) > 0 ? (ViewGroup) child : null;
        // Touching another row, or empty space where touchItem is null, closes the open row with
        // animation. Touching the open row itself leaves it alone.
        if (openItem != null && openItem != touchItem) {
            settle(openItem, 0);
            openItem = null;
        }
    }

    private boolean checkDrag(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        float dy = Math.abs(e.getY() - downY);
        // Requiring dx > dy leaves diagonal, mostly vertical movements to the list's own
        // scrolling.
        if (!dragging && touchItem != null && dx > touchSlop && dx > dy) {
            dragging = true;
            lastX = e.getX();
            if (getParent() != null) {
                // Stops ancestors, such as a horizontal pager, from taking the drag over.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void settle(ViewGroup item, int targetX) {
        // When a settle is interrupted, its row jumps to that animation's end position so it is
        // not left halfway.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            if (settlingItem != null) {
                settlingItem.scrollTo(scroller.getFinalX(), 0);
            }
        }
        settlingItem = item;
        int startX = item.getScrollX();
        // The distance is negative when closing. From scrollX 60 with target 0, the row moves -60
        // over 200 ms.
        scroller.startScroll(startX, 0, targetX - startX, 0, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    private static int menuWidth(ViewGroup item) {
        if (item == null || item.getChildCount() < 2) {
            return 0;
        }
        // The last child's laid-out width, which is 0 before layout.
        return item.getChildAt(item.getChildCount() - 1).getWidth();
    }
}
