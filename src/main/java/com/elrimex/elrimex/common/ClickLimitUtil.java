package com.elrimex.elrimex.common;

/**
 * 防止过快点击的限制。
 *
 */
public class ClickLimitUtil {

    /**
     * Shared by every caller in the process, so a click on one screen also throttles the others.
     */
    private static long clickTime = 0;

    /**
     * 清除点击时间。
     */
    public static void cleanClickTime() {
        clickTime = 0;
    }

    /**
     * 检查在 delay 时间内是否可以点击。
     *
     * @param delay 可点击的时间间隔。单位为毫秒。
     * @return 是否可以进行点击。若点击限制不通过返回 false 且不计算本次点击时间，通过则返回 true。
     */
    public static boolean isClickable(int delay) {
        // A rejected click does not move the timestamp. With a delay of 500, clicks at 1000 and
        // 1500 pass and a click at 1300 fails.
        if(System.currentTimeMillis() - clickTime < delay) {
            return false;
        }

        clickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 检查在 500ms 内是否可以点击。<br>
     * 相当于：<pre>{@code
     * return isClickable(500);
     * }</pre>
     *
     * @return 是否可以进行点击。若点击限制不通过返回 false 且不计算本次点击时间，通过则返回 true。
     */
    public static boolean isClickable() {
        return isClickable(500);
    }
}
