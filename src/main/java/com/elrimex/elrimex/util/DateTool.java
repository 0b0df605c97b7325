/*
 * Formats "yyyy-MM-dd HH:mm:ss" style timestamps for display as relative Chinese labels ("刚刚",
 * minutes, hours or days ago) or shortened date strings, and compares two such timestamps. Most
 * methods measure against CommonUtil.compareTime() scaled by 1000, and do year comparisons in a
 * GMT+08:00 calendar. getTimeBefroe uses the device clock instead. Parse failures are logged, and
 * the input is generally returned unchanged.
 */
package com.elrimex.elrimex.util;

import com.elrimex.elrimex.common.CommonUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTool {
    /**
     * Divisors for whole-unit truncation of millisecond durations.
     */
    public static final long MILLIS_IN_DAY = 24 * 60 * 60 * 1000;
    public static final long MILLIS_IN_HOUR = 60 * 60 * 1000;
    public static final long MILLIS_IN_MINUTE = 60 * 1000;

    /**
     * Parses in Asia/Shanghai time and returns null when the string does not match the pattern.
     */
    public static Date getDateForString(String dateStr) {
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            df1.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return df1.parse(dateStr);
        } catch (ParseException e) {
            LoggerUtil.error(e);
            return null;
        }
    }

    public static String getDayBefore(String str) {
        return getDayBefore(str, true);
    }

    /**
     * The thresholds run from days to hours to minutes. Example: a 90-minute difference gives 0
     * days and 1 hour, so "1小时前". A future timestamp gives non-positive counts and falls through
     * to "刚刚".
     */
    public static String getDayBefore(String beforeDate, boolean includeMinute) {
        if (CommonUtil.isEmpty(beforeDate)) {
            return "";
        }
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long createTime = df1.parse(beforeDate).getTime();
            // compareTime is multiplied by 1000, so it is treated as seconds to match the epoch
            // milliseconds from parse.
            long now = CommonUtil.compareTime() * 1000L;
            long duration = now - createTime;
            long days = duration / MILLIS_IN_DAY;

            if (days > 0) {
                if (days < 7) {
                    return days + "天前";
                } else {
                    Calendar calendar1 = Calendar
                            .getInstance(TimeZone.getTimeZone("GMT+08:00"));
                    calendar1.setTimeInMillis(now);
                    Calendar calendar = Calendar
                            .getInstance(TimeZone.getTimeZone("GMT+08:00"));
                    calendar.setTimeInMillis(createTime);
                    if (calendar.get(Calendar.YEAR) == calendar1
                            .get(Calendar.YEAR)) {
                        // Same year: dropping up to the first '-' turns "yyyy-MM-dd HH:mm:ss" into
                        // "MM-dd HH:mm:ss". The cut then yields "MM-dd HH:mm" with includeMinute,
                        // or "MM-dd" without it.
                        beforeDate = beforeDate.substring(beforeDate
                                .indexOf("-") + 1);
                        return beforeDate
                                .substring(
                                        0,
                                        includeMinute ? beforeDate
                                                .lastIndexOf(":") : beforeDate
                                                .lastIndexOf(" "));
                    } else {
                        // Other year: the year is kept, giving "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
                        return beforeDate
                                .substring(
                                        0,
                                        includeMinute ? beforeDate
                                                .lastIndexOf(":") : beforeDate
                                                .lastIndexOf(" "));
                    }
                }
            }
            long hours = duration / MILLIS_IN_HOUR;
            if (hours > 0) {
                return hours + "小时前";
            }
            long minutes = duration / MILLIS_IN_MINUTE;
            if (minutes < 1) {
                return "刚刚";
            }
            return minutes + "分钟前";
        } catch (Exception e) {
            LoggerUtil.error(e);
            return beforeDate;
        }
    }

    /**
     * Example: "yyyy-MM-dd HH:mm:ss" becomes "MM-dd" in the current year and "yyyy-MM-dd"
     * otherwise. Parsing happens before any trimming, so an unparseable input is returned
     * unchanged.
     */
    public static String getDayYMD(String days) {
        if (CommonUtil.isEmpty(days)) {
            return "";
        }
        String oldDay = days;
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar mCalendar = Calendar.getInstance(TimeZone
                    .getTimeZone("GMT+08:00"));
            mCalendar.setTimeInMillis(CommonUtil.compareTime() * 1000L);
            Calendar postCalendar = Calendar.getInstance(TimeZone
                    .getTimeZone("GMT+08:00"));
            Date mPostDate = df1.parse(oldDay);
            postCalendar.setTimeInMillis(mPostDate.getTime());
            days = days.substring(0, days.lastIndexOf(" "));
            if (postCalendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)) {
                days = days.substring(days.indexOf("-") + 1);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return days;
    }


    /**
     * Same thresholds as getDayBefore, but for minute-precision input. At 7 days or more it
     * returns "MM-dd HH:mm" in the current year and the input unchanged otherwise.
     */
    public static String getDayYmdhmBefore(String beforeDate) {
        if (CommonUtil.isEmpty(beforeDate)) {
            return "";
        }
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long createTime = df1.parse(beforeDate).getTime();
            long now = CommonUtil.compareTime() * 1000L;
            long duration = now - createTime;
            long days = duration / MILLIS_IN_DAY;

            if (days > 0) {
                if (days < 7) {
                    return days + "天前";
                } else {
                    Calendar calendar1 = Calendar
                            .getInstance(TimeZone.getTimeZone("GMT+08:00"));
                    calendar1.setTimeInMillis(now);
                    Calendar calendar = Calendar
                            .getInstance(TimeZone.getTimeZone("GMT+08:00"));
                    calendar.setTimeInMillis(createTime);
                    if (calendar.get(Calendar.YEAR) == calendar1
                            .get(Calendar.YEAR)) {
                        beforeDate = beforeDate.substring(beforeDate
                                .indexOf("-") + 1);
                        return beforeDate;
                    } else {
                        return beforeDate;
                    }
                }
            }
            long hours = duration / MILLIS_IN_HOUR;
            if (hours > 0) {
                return hours + "小时前";
            }
            long minutes = duration / MILLIS_IN_MINUTE;
            if (minutes < 1) {
                return "刚刚";
            }
            return minutes + "分钟前";
        } catch (Exception e) {
            LoggerUtil.error(e);
            return beforeDate;
        }
    }







    /**
     * Example: "12:30:45" becomes "12:30". Input with no ':' or a leading ':' is returned as is.
     */
    public static String getSubToMinute(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        int mIndex = str.lastIndexOf(":");
        if (mIndex <= 0) {
            return str;
        }
        return str.substring(0, mIndex);
    }

    /**
     * Uses the device clock. Under one hour it shows at least "1分钟前", and any future time also
     * ends there because every count is zero or negative. Beyond a day it shows "MM-dd HH:mm" when
     * the leading "yyyy-" matches today's, else "yyyy-MM-dd".
     */
    public static String getTimeBefroe(String result) {
        if (CommonUtil.isEmpty(result)) {
            return "";
        }
        String dateReturn;
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = df1.format(new Date());
        try {
            Date nowD = df1.parse(result);
            Date now = new Date();
            long l = now.getTime() - nowD.getTime();
            long day = l / MILLIS_IN_DAY;
            long hour = (l - day * MILLIS_IN_DAY) / MILLIS_IN_HOUR;
            long min = (l - day * MILLIS_IN_DAY - hour * MILLIS_IN_HOUR)
                    / MILLIS_IN_MINUTE;
            if (day > 0) {
                if (nowTime.substring(0, 5).equals(result.substring(0, 5))) {
                    dateReturn = result.substring(5, 16);
                } else {
                    dateReturn = result.substring(0, 10);
                }
            } else if (hour < 1) {
                if (min > 0) {
                    dateReturn = min + "分钟前";
                } else {
                    dateReturn = "1分钟前";
                }
            } else {
                dateReturn = hour + "小时前";
            }
            return dateReturn;
        } catch (ParseException e) {
            LoggerUtil.error(e);
            return result;
        }
    }

    /**
     * 比较时间大小
     *
     * @param before
     * @param after
     * @return 1：after早于before 2：时间相同 3：after晚于before 0：解析失败
     */
    public static int getTimeCompareSize(String before, String after) {
        // Both strings must match "yyyy-MM-dd HH:mm:ss"; if either fails to parse the result is 0.
        try {
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date beforeD = df1.parse(before);
            Date afterD = df1.parse(after);
            if (afterD.getTime() < beforeD.getTime()) {
                return 1;
            } else if (afterD.getTime() == beforeD.getTime()) {
                return 2;
            } else if (afterD.getTime() > beforeD.getTime()) {
                return 3;
            } else {
                return 0;
            }

        } catch (ParseException e) {
            LoggerUtil.error(e);
            return 0;
        }
    }

    /**
     * Empty input or format returns the input. An unparseable input gives a null date, formatting
     * it throws, and the method returns null.
     */
    public static String transDate(String inputStr, String formatStr) {
        if (CommonUtil.isEmpty(inputStr) || CommonUtil.isEmpty(formatStr)) {
            return inputStr;
        }
        Date date = getDateForString(inputStr);
        DateFormat dataFormatType = new SimpleDateFormat(formatStr);
        String result = null;
        try {
            result = dataFormatType.format(date);
        } catch (Exception e) {
            // omit exception
        }
        return result;
    }
}
