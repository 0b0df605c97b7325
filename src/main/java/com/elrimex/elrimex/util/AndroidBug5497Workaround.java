/*
 * Keeps inputs visible above the soft keyboard in a full-screen activity by resizing the content
 * frame's first child by hand. A global-layout listener on that child compares the bottom of the
 * visible window frame with the last value seen. When it has changed, the listener sets the
 * child's height to the visible part, or back to MATCH_PARENT.
 */
package com.elrimex.elrimex.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In a full-screen window the content is not resized for the soft keyboard; this shrinks the
 * content to the visible part while the keyboard is up, so inputs stay in view.
 */
public class AndroidBug5497Workaround {

    /**
     * Call this after setContentView. If the content frame has no child yet, no listener is
     * registered and nothing ever happens.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = childOfContent == null ? null : (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = childOfContent.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeightNow;
            // A drop of more than a quarter of the root height is taken as the keyboard. With a
            // 2000 px root and a visible bottom of 1200, the drop is 800 > 500, so the child gets
            // 1200 px. A 100 px drop restores MATCH_PARENT.
            if (keyboardHeight > fullHeight / 4) {
                layoutParams.height = fullHeight - keyboardHeight;
            } else {
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
