/*
 * Slides its content horizontally by scrolling the whole view between a closed position (scrollX
 * 0) and an open one (scrollX at two-thirds of child 0's width). onInterceptTouchEvent decides
 * when a touch becomes a horizontal drag and sets touchState; onTouchEvent then scrolls with the
 * finger and on release picks a side from distance and VelocityTracker speed. scrollToScreen
 * starts a 700 ms Scroller animation that computeScroll advances frame by frame, and showMenu and
 * hideMenu use the same path. currentScreen is shared by all of these, and touchLocked switches
 * gesture handling off.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Scroller;

public class SlideMenu extends android.view.ViewGroup {
    /**
     * SCREEN_MENU means scrollX at two-thirds of child 0's width, SCREEN_MAIN means scrollX 0.
     */
    public static final int SCREEN_MAIN = 0;
    public static final int SCREEN_MENU = 1;
    private static final int INVALID_SCREEN = -1;

    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    /**
     * Velocity is computed in pixels per second.
     */
    private static final int VELOCITY_UNITS = 1000;

    private int currentScreen;
    private int pendingScreen = INVALID_SCREEN;
    private Scroller scroller;
    private float downX;
    private float downY;
    /**
     * Becomes SCROLLING once onInterceptTouchEvent recognises a drag; onTouchEvent moves content
     * only in that state.
     */
    public int touchState = TOUCH_STATE_REST;
    /**
     * While true, both touch methods claim every event without acting on it.
     */
    private boolean touchLocked;
    private int touchSlop;
    private boolean pendingLongPress;
    private VelocityTracker velocityTracker;

    public SlideMenu(Context context) {
        this(context, null);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        currentScreen = SCREEN_MAIN;
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child 0 is measured with this view's own specs, so it gets the same size constraints as
        // the container.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureMenu(widthMeasureSpec, heightMeasureSpec);
    }

    public void measureMenu(int widthMeasureSpec, int heightMeasureSpec) {
        View menu = getChildAt(0);
        menu.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only child 0 is placed, at the origin with its measured size; sliding is done by scrolling
     * this view, not by moving the child.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int totalWidth = wm.getDefaultDisplay().getWidth();
        int left = 0;
        int top = 0;

        View menu = getChildAt(0);
        menu.layout(left, top, left + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());

        totalWidth = getScrollX();
    }


    protected void onFinishInflate() {
        super.onFinishInflate();

        // Make each child focusable and clickable.
        final int count = getChildCount();
        // Clickable children consume ACTION_DOWN, so later moves keep passing through
        // onInterceptTouchEvent where a drag can be detected.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setFocusable(true);
            child.setClickable(true);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchLocked) {

            final int action = ev.getAction();

            // Once scrolling has started, moves are claimed at once without further checks.
            if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)) {
                return true;
            }

            final float x = ev.getX();
            final float y = ev.getY();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    pendingLongPress = true;
                    // 滚动已结束时恢复为静止状态
                    if (scroller.isFinished()) {
                        touchState = TOUCH_STATE_REST;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    final int xDiff = (int) Math.abs(x - downX);
                    final int yDiff = (int) Math.abs(y - downY);
                    // A rightward drag from rest on the main screen is ignored, since scrollX
                    // cannot go below 0.
                    if(x - downX > 0 && touchState == TOUCH_STATE_REST && currentScreen == SCREEN_MAIN) {
                        break;
                    }
                    final int touchSlop = this.touchSlop;
                    boolean xMoved = xDiff > touchSlop;
                    boolean yMoved = yDiff > touchSlop;

                    if (xMoved || yMoved) {
                        // A drag starts if horizontal travel exceeds the touch slop while vertical
                        // drift stays under 20 px; off the main screen, movement beyond the slop
                        // on either axis starts it.
                        if (xMoved && yDiff < 20) {
                            touchState = TOUCH_STATE_SCROLLING;
                            enableChildDrawingCache();
                        }
                        if (!isOnMainScreen()) {
                            touchState = TOUCH_STATE_SCROLLING;
                        }
                        // The long press on child 0 is cancelled once per gesture so a drag does
                        // not also fire it.
                        if (pendingLongPress) {
                            pendingLongPress = false;
                            final View child = getChildAt(0);
                            child.cancelLongPress();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    disableChildDrawingCache();
                    touchState = TOUCH_STATE_REST;
                    pendingLongPress = false;
                    break;
            }
            // True only while SCROLLING, which hands the rest of the gesture to onTouchEvent.
            return touchState != TOUCH_STATE_REST;
        }
        return true;
    }

    void enableChildDrawingCache() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View layout = getChildAt(i);
            layout.setDrawingCacheEnabled(true);
        }
    }

    void disableChildDrawingCache() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View layout = getChildAt(i);
            layout.setDrawingCacheEnabled(false);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean res = true;
        if (! touchLocked) {
            int xDiff;

            // Created lazily and fed every event so the release velocity covers the whole drag.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);

            final int action = event.getAction();
            final float x = event.getX();
            final float y = event.getY();

            // With the menu open, touches right of the visible part of child 0 are reported
            // unhandled: with width 900 and scrollX 600, any x above 300 returns false.
            res  = currentScreen == SCREEN_MENU && x > (getChildAt(0).getWidth() - getScrollX()) ? false : true;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (!scroller.isFinished()) {
                        // Stopping a running animation lets the finger pick up the content where
                        // it is.
                        scroller.abortAnimation();
                    }
                    downX = x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchState == TOUCH_STATE_SCROLLING) {
                        // downX moves to x after each step, so deltaX is the movement since the
                        // previous event; a positive value is a leftward drag that opens the menu.
                        int deltaX = (int) (downX - x);
                        int deltaY = (int) (downY - y);
                        downX = x;
                        downY = y;
                        if (deltaX > 0) {
                            // Opening is clamped at two-thirds of child 0's width (600 for 900),
                            // which makes the menu current; closing is clamped at 0, which makes
                            // the main screen current.
                            if (getScrollX() + deltaX < getChildAt(0).getWidth() * 2 / 3) {
                                scrollBy(deltaX, 0);
                            } else {
                                scrollBy(getChildAt(0).getWidth() * 2 / 3 - getScrollX(), 0);
                                currentScreen = SCREEN_MENU;
                            }
                        } else if (deltaX < 0) {
                            if (getScrollX() > 0) {
                                if (getScrollX() + deltaX >= 0) {
                                    scrollBy(deltaX, 0);
                                } else {
                                    scrollBy(-getScrollX(), 0);
                                    currentScreen = SCREEN_MAIN;
                                }
                            } else {
                                currentScreen = SCREEN_MAIN;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchState == TOUCH_STATE_SCROLLING) {
                        final VelocityTracker velocityTracker = this.velocityTracker;
                        velocityTracker.computeCurrentVelocity(VELOCITY_UNITS);

                        int velocityX = (int) velocityTracker.getXVelocity();
                        if (currentScreen == SCREEN_MAIN) {
                            // From the main screen the menu stays closed only if scrollX is at
                            // most 2/9 of the width and the speed toward opening is at most 400 px/s.
                            // For a width of 900 that is 200px. Anything else opens it.
                            if (getScrollX() <= getChildAt(0).getWidth() * 2 / 9 && velocityX >= -400) {
                                scrollToScreen(SCREEN_MAIN);
                            } else {
                                currentScreen = SCREEN_MENU;
                                scrollToScreen(SCREEN_MENU);
                            }
                        } else  {
                            // From the menu it stays open only if scrollX is at least 4/9 of the
                            // width (400 for 900) and the release is not a fast closing flick.
                            // Anything else closes it.
                            if (getScrollX() >= getChildAt(0).getWidth() * 4 / 9 && velocityX <= 400) {
                                scrollToScreen(SCREEN_MENU);
                            } else {
                                currentScreen = SCREEN_MAIN;
                                scrollToScreen(SCREEN_MAIN);
                            }
                        }

                        // Recycled after each handled release; a new tracker is obtained on the
                        // next event.
                        if (this.velocityTracker != null) {
                            this.velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                    touchState = TOUCH_STATE_REST;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    touchState = TOUCH_STATE_REST;
                    break;

            }
        }
        return res;
    }

    public void computeScroll() {
        // Called while drawing after an invalidate; each step scrolls to the Scroller's current
        // position, which invalidates again and keeps the animation running until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        } else if (pendingScreen != INVALID_SCREEN) {
            currentScreen = Math.max(0, Math.min(pendingScreen, getChildCount() - 1));
            pendingScreen = INVALID_SCREEN;
            disableChildDrawingCache();
        }
    }

    public void scrollTo (int x, int y) {
        super.scrollTo(x, y);
        // postInvalidate schedules the redraw so each scroll step is drawn and the call works from
        // any thread.
        postInvalidate();
    }

    protected void dispatchDraw(Canvas canvas) {
        int dx = getScrollX();
        super.dispatchDraw(canvas);
        canvas.translate(dx, 0);
    }

    public boolean dispatchUnhandledMove(View focused, int direction) {
        // Left and right focus moves with no target inside the view change screens instead of
        // leaving it.
        if (direction == View.FOCUS_LEFT) {
            if (getCurrentScreen() > 0) {
                currentScreen = getCurrentScreen() - 1;
                scrollToScreen(currentScreen);
                return true;
            }
        } else if (direction == View.FOCUS_RIGHT) {
            if (getCurrentScreen() < getChildCount() - 1) {
                scrollToScreen(getCurrentScreen() + 1);
                return true;
            }
        }
        return super.dispatchUnhandledMove(focused, direction);
    }

    /**
     * Animates from the current scrollX to the target over 700 ms; width 900, scrollX 150 and
     * SCREEN_MENU give a delta of 450. currentScreen is left to the callers.
     */
    protected void scrollToScreen(int whichScreen) {
        enableChildDrawingCache();

        int delta = 0;
        if (whichScreen == SCREEN_MENU) {
            delta = getChildAt(0).getWidth() * 2 / 3 - getScrollX();
        } else {
            delta = -getScrollX();
        }

        scroller.startScroll(getScrollX(), 0, delta, 0, 700);

        invalidate();
    }

    protected void snapToNearestScreen() {
        if (getScrollX() != 0) {
            int width = getChildAt(0).getWidth();
            // Integer math on (scrollX + 1.5 * width) / width: width 900 and scrollX 300 give 1650
            // / 900 = 1, which is SCREEN_MENU; nothing happens at scrollX 0.
            final int whichScreen = (getScrollX() + width + width/2) / width;
            scrollToScreen(whichScreen);
        }
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public boolean isOnMainScreen() {
        return currentScreen == SCREEN_MAIN;
    }

    public void showMenu() {
        // currentScreen is set before the animation starts, so getCurrentScreen reports the target
        // right away.
        currentScreen = SCREEN_MENU;
        scrollToScreen(currentScreen);
    }

    public void hideMenu() {
        currentScreen = SCREEN_MAIN;
        scrollToScreen(currentScreen);
    }

    public void enableTouch() {
        touchLocked = false;
    }

    public void disableTouch() {
        // Only gestures are locked; showMenu and hideMenu still animate.
        touchLocked = true;
    }
}
