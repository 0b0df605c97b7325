/*
 * PopupWindow whose constructors pass straight through and whose showAsDropDown variants, on
 * Android 7.0 (API 24) only, first size the popup to the space between the anchor's bottom edge
 * and the bottom of the display.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowMod extends PopupWindow {

    public PopupWindowMod(Context context)
    {
        super(context);
    }

    public PopupWindowMod(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PopupWindowMod(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public PopupWindowMod(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PopupWindowMod()
    {
    }

    public PopupWindowMod(View contentView)
    {
        super(contentView);
    }

    public PopupWindowMod(int width, int height)
    {
        super(width, height);
    }

    public PopupWindowMod(View contentView, int width, int height)
    {
        super(contentView, width, height);
    }

    public PopupWindowMod(View contentView, int width, int height, boolean focusable)
    {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Display height minus the anchor's bottom in screen coordinates; 1920 - 400 gives
            // 1520.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff)
    {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // The vertical offset is also subtracted, so with display 1920, anchor bottom 400 and
            // yoff 20 the popup is 1500 px tall and still ends at the display bottom.
            setHeight(h - yoff);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
