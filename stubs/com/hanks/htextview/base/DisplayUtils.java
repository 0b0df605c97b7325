// Stand-in for HTextView's DisplayUtils (com.hanks.htextview.base): dp and screen-size helpers.
package com.hanks.htextview.base;

import android.content.res.Resources;

public class DisplayUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
