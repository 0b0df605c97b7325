package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that can keep its parent from taking the touches that start inside it (e.g. a
 * horizontal list inside a vertical one): setParentDisallowIntercept(true).
 */
public class AppConstraintLayout extends ConstraintLayout {

    private boolean parentDisallowIntercept;

    public AppConstraintLayout(Context context) {
        super(context);
    }

    public AppConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentDisallowIntercept(boolean disallow) {
        this.parentDisallowIntercept = disallow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentDisallowIntercept && getParent() != null) {
            int action = ev.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
