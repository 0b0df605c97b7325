/*
 * Debounces clicks with one static timestamp shared by every caller: a call within the window of
 * the last accepted call returns true and leaves the timestamp unchanged.
 */
package com.elrimex.elrimex.util;

public class DoubleUtils {
    private static final long TIME = 500;
    private static long lastClickTime;

    public static boolean isFastDoubleClick(long time) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < time) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(TIME);
    }
}
