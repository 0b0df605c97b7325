// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary): a row whose first child is the content and whose second child is a menu revealed by swiping left.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * This row scrolls its own content left by up to the right menu's width, follows the finger while
 * dragging, and settles open or closed on release. Unlike the library, this stub has no left menu
 * and no scroller animation.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private boolean mCanLeftSwipe = true;
    private boolean mCanRightSwipe = false;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    /**
     * Only the framework attributes reach super. The library's own XML attributes for the content
     * and menu ids and the swipe flags are not read, so the children are taken by position.
     */
    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View rightMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = rightMenu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = i == 0
                    ? getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            if (i == 0) {
                width = child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // The menu is as tall as the row.
        View menu = rightMenu();
        if (menu != null && menu.getVisibility() != GONE) {
            int rowHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            menu.measure(MeasureSpec.makeMeasureSpec(menu.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        View menu = rightMenu();
        if (menu != null) {
            int left = getMeasuredWidth() - getPaddingRight();
            menu.layout(left, getPaddingTop(), left + menu.getMeasuredWidth(), getPaddingTop() + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop && canSwipe(ev.getX() - mDownX)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean canSwipe(float dx) {
        // Swiping left opens the menu; swiping right closes it.
        return (dx < 0 && mCanLeftSwipe) || (dx > 0 && getScrollX() > 0) || (dx > 0 && mCanRightSwipe);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                int target = (int) Math.max(0, Math.min(menuWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!mDragging && Math.abs(ev.getX() - mDownX) <= mTouchSlop) {
                    performClick();
                }
                mDragging = false;
                // This jumps straight to open or closed, where the library animates. With a menu
                // 200 px wide, a release at scrollX 120 opens to 200, and one at 90 closes to 0.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
    }

    public boolean isCanLeftSwipe() {
        return mCanLeftSwipe;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    public boolean isCanRightSwipe() {
        return mCanRightSwipe;
    }

    /**
     * With no left menu, allowing right swipes only lets a rightward drag be intercepted; the
     * scroll still stays between 0 and the right menu's width.
     */
    public void setCanRightSwipe(boolean canRightSwipe) {
        mCanRightSwipe = canRightSwipe;
    }
}
