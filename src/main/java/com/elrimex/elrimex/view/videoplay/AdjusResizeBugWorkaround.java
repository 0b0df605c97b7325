package com.elrimex.elrimex.view.videoplay;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * In a full-screen (translucent status bar) window the soft keyboard does not resize the content
 * as adjustResize promises. This keeps the given view's height equal to the part of the window
 * the keyboard leaves visible, so its bottom (e.g. an input bar) stays above the keyboard.
 */
public final class AdjusResizeBugWorkaround {

    private final View view;
    private int usableHeightPrevious;

    private AdjusResizeBugWorkaround(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    public static void assistGroupView(View view) {
        if (view != null) new AdjusResizeBugWorkaround(view);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int usableHeightNow = r.bottom - location[1];
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.height = usableHeightNow;
        view.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
