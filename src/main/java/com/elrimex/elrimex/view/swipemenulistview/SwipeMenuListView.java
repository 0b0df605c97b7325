/*
 * Takes over a horizontal drag on a row whose swipe is enabled and slides that row's content by
 * hand. On release the row opens if it passed half the menu width, and closes otherwise. Only one
 * row is tracked as open, and a touch on another row closes it. Button clicks come back from the
 * row through onMenuItemClick, and the listener's result decides whether the row stays open.
 */
package com.elrimex.elrimex.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide left under a horizontal swipe to show their swipe menu (built by the
 * SwipeMenuCreator); a tap on a menu button calls the OnMenuItemClickListener, which returns
 * true to keep the menu open.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * The row under the last ACTION_DOWN, or null when there was none.
     */
    private SwipeMenuAdapter.RowLayout touchRow;
    /**
     * The row left open by the last swipe; cleared when it closes.
     */
    private SwipeMenuAdapter.RowLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    SwipeMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only a SwipeMenuAdapter is linked; with any other adapter, rows have no menus.
        if (adapter instanceof SwipeMenuAdapter) ((SwipeMenuAdapter) adapter).attach(this);
        super.setAdapter(adapter);
    }

    void onMenuItemClick(SwipeMenuAdapter.RowLayout row, int index) {
        // With no listener, keepOpen is false and the row closes.
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.smoothClose();
            if (openRow == row) openRow = null;
        }
    }

    private SwipeMenuAdapter.RowLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) return null;
        // pointToPosition gives an adapter position; subtracting the first visible position gives
        // the child index.
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuAdapter.RowLayout ? (SwipeMenuAdapter.RowLayout) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            touchRow = rowAt(downX, downY);
            // An open row whose content is back at 0, as after close() on rebinding, is forgotten.
            if (openRow != null && openRow == touchRow && openRow.content.getTranslationX() == 0) openRow = null;
            if (openRow != null && openRow != touchRow) {
                openRow.smoothClose();
                openRow = null;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchRow != null && touchRow.swipeEnabled) {
            float dx = ev.getX() - downX;
            // The gesture is claimed only past the touch slop and when more horizontal than
            // vertical; e.g. slop 16, dx -30, dy 10 starts a swipe, while dx -30, dy 40 is left to
            // scrolling.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                swiping = true;
                return true;
            }
        }
        // Otherwise ListView decides, so taps and vertical scrolls work as usual.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The swipe is also detected here, for moves that arrive directly because no child is
        // handling the gesture and onInterceptTouchEvent is not called.
        if (!swiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchRow != null && touchRow.swipeEnabled) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) swiping = true;
        }
        if (!swiping || touchRow == null) return super.onTouchEvent(ev);
        // A drag on the open row starts from its open offset; e.g. a 200 px menu and a 50 px drag
        // right gives -150.
        float base = touchRow == openRow ? -touchRow.menuWidth() : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchRow.slide(base + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width the row snaps open; e.g. with a 200 px menu, -120 opens
                // and -80 closes.
                if (-touchRow.content.getTranslationX() > touchRow.menuWidth() / 2f) {
                    touchRow.open();
                    openRow = touchRow;
                } else {
                    touchRow.smoothClose();
                    if (openRow == touchRow) openRow = null;
                }
                swiping = false;
                return true;
            default:
                // While swiping, all other events are consumed, so the list neither scrolls nor
                // clicks.
                return true;
        }
    }
}
