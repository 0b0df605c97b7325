package com.elrimex.elrimex.common;

import com.elrimex.elrimex.util.DateFormatUtils;

/**
 * Message times for lists ("HH:mm" today, "MM-dd HH:mm" this year, else with the year).
 */
public class TimeFormatter {

    public static String format(String time) {
        return DateFormatUtils.formatTime(time);
    }
}
