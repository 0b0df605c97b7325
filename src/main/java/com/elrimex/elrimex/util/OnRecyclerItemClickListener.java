/*
 * Turns raw touches on a RecyclerView into item callbacks. Taps go to onItemClick and a long press
 * goes to onItemLongClick. While the finger stays down after a long press, moving onto a different
 * item calls updateExpression, and lifting or cancelling calls up(). A GestureDetectorCompat
 * recognizes taps and long presses, while onInterceptTouchEvent tracks moves and releases itself,
 * sharing isLongClick and the last reported position bef with the gesture listener.
 */
package com.elrimex.elrimex.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * 点击事件
     *
     * @param view     子item
     * @param position 子item位置
     */
    public abstract void onItemClick(View view, int position);

    /**
     * 长按事件
     *
     * @param view     子item
     * @param position 子item位置
     */
    public abstract void onItemLongClick(View view, int position);

    public abstract void updateExpression(View view,int position);

    public abstract void up();

    private final RecyclerView recyclerView;

    private final GestureDetectorCompat mGestureDetector;

    private boolean isLongClick = false;

    /**
     * Holds the adapter position last reported during the current long press, so updateExpression
     * fires only when the item under the finger changes.
     */
    private int bef = -1;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    /**
     * 手势识别
     */
    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        private ItemTouchHelperGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (childView != null) {
                int adapterPosition = recyclerView.getChildAdapterPosition(childView);
                onItemClick(childView, adapterPosition);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            // Set by the detector when the press passes its long-press timeout, so the following
            // MOVE and UP events seen in onInterceptTouchEvent know a long press is active.
            isLongClick = true;

            View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (childView != null) {
                int adapterPosition = recyclerView.getChildAdapterPosition(childView);
                onItemLongClick(childView, adapterPosition);
                bef = adapterPosition;
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // up() is called only to end a long press; the release of a plain tap just resets
                // the flag.
                if (isLongClick) {
                    up();
                }
                isLongClick = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isLongClick) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        int adapterPosition = recyclerView.getChildAdapterPosition(childView);
                        // Example: a long press on item 3 sets bef to 3. Moving within item 3 does
                        // nothing, while moving onto item 5 calls updateExpression for 5 and sets
                        // bef to 5. Moving over empty space leaves bef unchanged.
                        if (adapterPosition != bef) {
                            updateExpression(childView, adapterPosition);
                        }
                        bef = adapterPosition;
                    }
                }
                break;
            default:
                break;
        }
        // Every event goes to the detector after the switch. Returning false lets the RecyclerView
        // keep scrolling and lets its children keep receiving touches.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
