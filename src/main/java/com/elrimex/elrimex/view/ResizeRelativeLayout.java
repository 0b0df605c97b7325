/*
 * Passes every size change of this RelativeLayout, after the superclass has handled it, to at most
 * one listener. The callback is OnResize; a later setter call replaces the listener, and null
 * stops the reports.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that reports its size changes (e.g. when the soft keyboard opens) to a listener.
 */
public class ResizeRelativeLayout extends RelativeLayout {

    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);
    }

    private OnResizeListener listener;

    public ResizeRelativeLayout(Context context) {
        super(context);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldw and oldh are 0 on the first layout after the view joins the hierarchy.
        if (listener != null) listener.OnResize(w, h, oldw, oldh);
    }
}
