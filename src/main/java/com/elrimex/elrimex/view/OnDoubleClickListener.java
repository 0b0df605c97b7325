/*
 * Click listener that calls onDoubleClick when two clicks come less than 500 ms apart. The
 * timestamp is static, so clicks from every instance count together.
 */
package com.elrimex.elrimex.view;

import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {
    private static long lastClickTime = 0;

    public abstract void onDoubleClick(View v);

    @Override
    public void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < 500) {
            onDoubleClick(view);
            // Reset to 0 so a third quick click starts a new pair.
            lastClickTime = 0;
        } else {
            lastClickTime = nowTime;
        }
    }
}
