/*
 * RecyclerView whose touch handling is set by a priority clamped to 0–2. At 0 nested scrolling
 * stays on; 1 and 2 turn it off. At 2 it also stops the parent from intercepting and claims every
 * touch event.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestedEnableRecyclerView extends RecyclerView {

    private int priority = 0;

    public NestedEnableRecyclerView(Context context) {
        super(context);
    }

    public NestedEnableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedEnableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(priority == 2){
            // Asked on every event, not just ACTION_DOWN, so the parent stays blocked through the
            // whole gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean touch = super.onTouchEvent(e);
        if(priority == 2){
            // Reporting the event as consumed even when RecyclerView did not keeps the rest of the
            // gesture coming to this view.
            return true;
        }
        return touch;
    }

    public void setTouchEventPriority(int priority){
        // Clamps input: -1 becomes 0 and 5 becomes 2.
        if(priority < 0){
            priority = 0;
        }else if(priority > 2){
            priority = 2;
        }
        this.priority = priority;
        setNestedScrollingEnabled(priority == 0);
    }
}
