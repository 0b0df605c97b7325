/*
 * Keeps DrawerLayout's behavior but makes its own intercept decision once a touch moves past the
 * system touch slop from where it went down. It intercepts only when the horizontal distance is
 * more than four times the vertical one. Smaller moves and other actions go to DrawerLayout. The
 * down point is stored in fields that later move events compare against. setEnable(false) stops
 * all interception.
 */
package com.elrimex.elrimex.view.drawerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class HorizontalDrawerLayout extends DrawerLayout {
    /**
     * Pixel distance, scaled for screen density by init(), that a touch must exceed before the
     * gesture is judged.
     */
    private int mTouchSlop;
    /**
     * Set only on ACTION_DOWN, so each move is measured from the down point, not from the previous
     * move.
     */
    private float mPrevX;
    private float mPrevY;
    private boolean enable = true;

    public HorizontalDrawerLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public HorizontalDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取mTouchSlop值
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        mTouchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) return false;
        try {
            //获取每次按下与抬起的x,y坐标
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPrevX = x;
                    mPrevY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dX = (int) Math.abs((x - mPrevX));
                    int dY = (int) Math.abs((y - mPrevY));
                    int slop = mTouchSlop;
                    //判断phone按下与抬起的位移是否大于mTouchSlop值
                    if ((dX * dX + dY * dY) > slop * slop) {
                        // dX 20 and dY 4 give 20 > 16, so the event is intercepted. dX 20 and dY 5
                        // give 20 > 20, which is false. Either way, DrawerLayout does not see this
                        // move.
                        return dX > dY * 4;
                    }
            }

            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException exception) {
            // An IllegalArgumentException from DrawerLayout's handling is treated as not
            // intercepting.
            return false;
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
