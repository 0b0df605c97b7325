package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow around a given content view, placed next to an anchor view by a LayoutGravity
 * (which side of the anchor, and how it lines up with it).
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context context;

    public CommonPopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public Context getContext() {
        return context;
    }

    public void close() {
        if (isShowing()) dismiss();
    }

    /** Shows the window at the side of anchor that layoutGravity names, moved by xmerge / ymerge. */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xmerge, int ymerge) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        int[] offset = layoutGravity.getOffset(anchor, width, height);
        showAsDropDown(anchor, offset[0] + xmerge, offset[1] + ymerge);
    }

    /**
     * Where the window goes relative to its anchor, as flags: ALIGN_* line an edge of the window
     * up with the same edge of the anchor, TO_* put the window on that side of the anchor,
     * CENTER_* centre it on the anchor.
     */
    public static class LayoutGravity {
        public static final int ALIGN_LEFT = 0x1;
        public static final int ALIGN_ABOVE = 0x2;
        public static final int ALIGN_RIGHT = 0x4;
        public static final int ALIGN_BOTTOM = 0x8;
        public static final int TO_LEFT = 0x10;
        public static final int TO_ABOVE = 0x20;
        public static final int TO_RIGHT = 0x40;
        public static final int TO_BOTTOM = 0x80;
        public static final int CENTER_HORI = 0x100;
        public static final int CENTER_VERT = 0x200;

        private final int layoutGravity;
        private final Context context;

        public LayoutGravity(int gravity, Context context) {
            this.layoutGravity = gravity;
            this.context = context;
        }

        public int getLayoutGravity() {
            return layoutGravity;
        }

        /**
         * x and y for showAsDropDown, which measures from the anchor's bottom-left corner.
         */
        public int[] getOffset(View anchor, int windowWidth, int windowHeight) {
            int anchorWidth = anchor.getWidth();
            int anchorHeight = anchor.getHeight();
            int x = 0;
            int y = 0;
            if (isSet(ALIGN_LEFT)) x = 0;
            if (isSet(ALIGN_RIGHT)) x = anchorWidth - windowWidth;
            if (isSet(TO_LEFT)) x = -windowWidth;
            if (isSet(TO_RIGHT)) x = anchorWidth;
            if (isSet(CENTER_HORI)) x = (anchorWidth - windowWidth) / 2;
            if (isSet(ALIGN_ABOVE)) y = -anchorHeight;
            if (isSet(ALIGN_BOTTOM)) y = -windowHeight;
            if (isSet(TO_ABOVE)) y = -anchorHeight - windowHeight;
            if (isSet(TO_BOTTOM)) y = 0;
            if (isSet(CENTER_VERT)) y = -(anchorHeight + windowHeight) / 2;
            return new int[]{x, y};
        }

        private boolean isSet(int flag) {
            return (layoutGravity & flag) == flag;
        }
    }
}
