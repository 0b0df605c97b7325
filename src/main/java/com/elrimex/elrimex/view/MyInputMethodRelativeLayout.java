package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells its listener when the soft keyboard shows or hides, judged by its
 * height shrinking or growing by more than a quarter of the screen.
 */
public class MyInputMethodRelativeLayout extends RelativeLayout {

    public interface OnSizeChangedListener {
        void onSizeChanged(boolean isShow, int w, int h);
    }

    /** Variant that receives the old height instead of the width. */
    public interface OnSizeChangedListenner extends OnSizeChangedListener {
        void onSizeChange(boolean isShowKeyBoard, int oldH, int h);

        @Override
        default void onSizeChanged(boolean isShow, int w, int h) {
        }
    }

    private OnSizeChangedListener listener;

    public MyInputMethodRelativeLayout(Context context) {
        super(context);
    }

    public MyInputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyInputMethodRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0 || h == oldh) return;
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (Math.abs(oldh - h) < threshold) return;
        boolean show = h < oldh;
        if (listener instanceof OnSizeChangedListenner) {
            ((OnSizeChangedListenner) listener).onSizeChange(show, oldh, h);
        } else {
            listener.onSizeChanged(show, w, h);
        }
    }
}
