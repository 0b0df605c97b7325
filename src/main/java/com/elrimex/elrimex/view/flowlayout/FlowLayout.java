/*
 * Places children in rows from left to right, starting a new row when the next child with its
 * margins would pass the inner width, and can cap the number of rows. onMeasure sizes the view
 * from the widest row and the summed row heights and counts the children that fit. onLayout
 * repeats the same wrapping to position them and gives children past the cap an empty frame at the
 * origin. GONE children are skipped in both passes and take no space.
 */
package com.elrimex.elrimex.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them onto new lines. With maxLine above 0 only
 * that many lines are shown; showCount then holds how many children fitted.
 */
public class FlowLayout extends ViewGroup {

    /** Lines shown at most; 0 or less shows all. */
    public int maxLine = 0;
    /** Children that fitted in the last layout. */
    public int showCount = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int available = sizeWidth - getPaddingLeft() - getPaddingRight();
        // With an unspecified width nothing wraps, so all children share a single row.
        boolean unbounded = modeWidth == MeasureSpec.UNSPECIFIED;

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        int count = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChild gives children the parent's specs minus this view's padding; their
            // margins are added separately below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens a row; later ones open a new row when the row
            // plus this child would exceed available, e.g. available 300, row at 250 and a child
            // of 80 wraps.
            if (lines == 0 || (!unbounded && lineWidth + childWidth > available)) {
                // Closes the finished row: its width competes for the widest row and its height is
                // added to the total.
                if (lines > 0) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                // The cap is reached, so this child and every later one are left out of the count
                // and the size; lineHeight is zeroed so the row already added is not added again
                // after the loop.
                if (maxLine > 0 && lines >= maxLine) {
                    lineHeight = 0;
                    break;
                }
                lines++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            count++;
        }
        // Adds the last open row; after an early break this repeats a width already counted and
        // adds zero height.
        if (lines > 0 && (maxLine <= 0 || lines <= maxLine)) {
            width = Math.max(width, lineWidth);
            height += lineHeight;
        }
        // Number of children that fit within maxLine rows; onLayout recomputes it.
        showCount = count;
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // An exact spec wins; otherwise the content size plus padding is reported.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int lineWidth = 0;
        int lines = 0;
        int shown = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Unlike onMeasure this always wraps by the actual width, so the rows match the
            // measured ones when both passes use the same width.
            if (lines == 0 || lineWidth + childWidth > available) {
                if (lines > 0) top += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
                left = getPaddingLeft();
            }
            // Children on rows past maxLine get an empty frame at the origin, so they take no
            // visible space but stay attached.
            if (maxLine > 0 && lines > maxLine) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins offset the child inside its slot, and the slot advances by its width plus
            // both margins.
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += childWidth;
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            shown++;
        }
        // Replaces the count from onMeasure with the number actually placed.
        showCount = shown;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams everywhere, since both passes cast each child's params to it to read
        // the margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the casts in both passes hold.
        return p instanceof MarginLayoutParams;
    }
}
