package com.elrimex.statisticssdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times for the statistics records and the age of the saved log files.
 */
public class DateTool {

    /** The time stamp put in front of each code: "yyyyMMddHHmmss". */
    public static String getTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Days from the date at the start of a log file's name part ("yyyyMMdd.TXT") to today;
     * 0 when it can't be read.
     */
    public static long getQuot(String name) {
        if (name == null || name.length() < 8) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            Date date = format.parse(name.substring(0, 8));
            Date today = format.parse(format.format(new Date()));
            return (today.getTime() - date.getTime()) / (24L * 60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
