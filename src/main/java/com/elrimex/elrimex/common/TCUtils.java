package com.elrimex.elrimex.common;

import java.util.Locale;

/**
 * Video durations for display.
 */
public class TCUtils {

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour. */
    public static String formattedTime(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
