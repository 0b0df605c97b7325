/*
 * Infers soft keyboard changes from the window's visible frame. On each global layout of the view
 * it compares the visible height with the last one seen. With the width unchanged, a change larger
 * than a quarter of the screen height is reported as the keyboard showing or hiding. It can also
 * size the view to the visible height minus an offset.
 */
package com.elrimex.elrimex.common;

import android.graphics.Rect;
import android.view.View;

public class KeyBoardVisiableHelper
{

    private int[] sizepre;
    private View view;

    private int offsetY;

    private boolean isRequestLayout;
    private int boundaryValue;

    public KeyBoardVisiableHelper(View viewTemp, final OnStateChangeListener
            onStateChangeListener)
    {
        // With a null argument no layout listener is registered, so the helper never reports.
        if (viewTemp == null || onStateChangeListener == null)
        {
            return;
        }
        this.listener = onStateChangeListener;
        view = viewTemp;
        // A screen 1920 pixels high gives 480, and smaller height changes are not reported.
        boundaryValue = CommonUtil.getScreen(view.getContext()).s_height / 4;

        view.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);

    }

    private int[] computeUsableHeight()
    {
        int[] size = new int[2];

        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        size[0] = r.right - r.left;
        size[1] = (r.bottom - r.top);
        return size;
    }

    private boolean listenerEnable = true;

    public void setListenerEnable(boolean listenerEnable)
    {
        this.listenerEnable = listenerEnable;
    }

    private void possiblyResizeChildOfContent()
    {
        if (sizepre == null)
        {
            // The first layout only records a baseline.
            sizepre = computeUsableHeight();
            return;
        }

        int[] curSize = computeUsableHeight();

        // A width change, a zero earlier width or height, or an unchanged height only moves the
        // baseline, with no report.
        if (sizepre[0] != curSize[0] || sizepre[0] == 0 || sizepre[1] == 0 ||
                curSize[1] == sizepre[1])
        {
            sizepre = curSize;
            return;
        }

        if (listenerEnable)
        {
            // Reading 1800 and then 1100 pixels is a 700-pixel shrink, above 480, so visible is
            // true; growing back by as much reports false.
            if (curSize[1] - sizepre[1] > boundaryValue)
            {
                listener.change(false);
            }
            else if (sizepre[1] - curSize[1] > boundaryValue)
            {
                listener.change(true);
            }
        }

        sizepre = curSize;

        // The resize runs even with callbacks off: 1100 visible with an offset of 100 gives a
        // height of 1000.
        if (isRequestLayout)
        {
            view.getLayoutParams().height = sizepre[1] - offsetY;
            view.requestLayout();
        }

    }

    public KeyBoardVisiableHelper setOffsetY(int offsetY)
    {
        this.offsetY = offsetY;
        return this;
    }

    public KeyBoardVisiableHelper setRequestLayout(boolean requestLayout)
    {
        isRequestLayout = requestLayout;
        return this;
    }

    private OnStateChangeListener listener;

    public interface OnStateChangeListener
    {
        void change(boolean visible);
    }
}
