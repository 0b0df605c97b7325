/*
 * Turns a server timestamp into a short display string, judged against the current date in the
 * device's default time zone.
 */
package com.elrimex.elrimex.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of chat messages: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
 */
public class DateFormatUtils {

    /** time: "yyyy-MM-dd HH:mm:ss" or seconds/milliseconds since 1970; returned as given when unreadable. */
    public static String formatTime(String time) {
        if (time == null || time.trim().isEmpty()) return "";
        String t = time.trim();
        Date date;
        try {
            // Exactly 10 digits are read as seconds and exactly 13 as milliseconds. Any other
            // digit string falls to the date pattern, fails to parse, and is returned unchanged.
            if (t.matches("\\d{10}")) {
                date = new Date(Long.parseLong(t) * 1000L);
            } else if (t.matches("\\d{13}")) {
                date = new Date(Long.parseLong(t));
            } else {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(t);
            }
        } catch (Exception e) {
            return t;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
