/*
 * Static helpers that parse, format and compare date strings, mostly in the yyyy-MM-dd HH:mm:ss
 * pattern, and turn them into relative labels such as seconds, minutes or hours ago. Most display
 * methods first test the string with isTimeLegal's regex and then parse it with strToDate, which
 * logs and returns null instead of throwing. The results are measured against the current clock.
 * Each method builds its own SimpleDateFormat per call, so no formatter state is shared between
 * calls, and the only class-level state is the yyyyMMdd pattern constant.
 */
package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import com.elrimex.elrimex.util.LoggerUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.pa;

public class DateUtil {

    /**
     * Date-only pattern used by getBeforeDay, getYMDLong, ms2Date and parse.
     */
    public static final String yyyyMMdd = "yyyy-MM-dd";

    /**
     * 将时间转换为距现在的描述（秒前、分钟前、小时前），超过一天显示具体时间
     */
    public static String MsgTimeToNow(String time) {
        // Strings that fail the regex skip every branch and are returned unchanged, so the caller
        // gets its own input back instead of a label.
        if (isTimeLegal(time)) {
            Date dateNow = new Date(System.currentTimeMillis());
            Date dateRe = strToDate(time);
            // Whole seconds elapsed, truncated toward zero; a future time gives a negative value,
            // which the first branch reports as 0 seconds ago. Example: a time 3725 seconds old
            // gives minute 62 and houer 1, so the hour branch yields 1小时前.
            long second = (dateNow.getTime() - dateRe.getTime()) / 1000;
            long minute = second / 60;
            long houer = minute / 60;
            time = "";
            if (second <= 0) {
                time = String.valueOf(0) + "秒前";
            } else if (minute <= 0) {
                time = String.valueOf(second) + "秒前";
            } else if (minute < 60) {
                time = String.valueOf(minute) + "分钟前";
            } else if (houer < 24) {
                time = String.valueOf(houer) + "小时前";
            } else {
                // A day or more old shows an absolute time without seconds, in the default time
                // zone.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                time = formatter.format(dateRe.getTime());
            }
        }
        return time;
    }

    /**
     * 和当前时间比较
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean compareCurrentTime(String strTime, long currentTime, long delayTime) {
        Date oDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            oDate = sdf.parse(strTime);

        } catch (ParseException e) {
            LoggerUtil.error(e);
            // Text that does not parse counts as not close to the current time.
            return false;
        }
        long temp = oDate.getTime();
        // The parsed time must lie strictly within delayTime milliseconds of currentTime, on
        // either side; both arguments are epoch milliseconds. Example: delayTime 60000 accepts a
        // time 59 seconds earlier or later, but not one exactly 60 seconds away.
        if (Math.abs(temp - currentTime) < delayTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 用于比较两个日期格式为yyyy-MM-dd HH:mm:ss的日期的大小
     * 
     * @param time 参数1
     * @param oldtime 参数2
     * @return time>oldtime返回true。
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean compareTime(String time, String oldtime) {
        Date dt1 = null;
        Date dt2 = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dt1 = sdf.parse(time);
            dt2 = sdf.parse(oldtime);
        } catch (ParseException e) {
            LoggerUtil.error(e);
        }
        // A parse failure on either string gives false, the same result as when time is not later.
        if (dt1 == null || dt2 == null) {
            return false;
        }
        long l = dt1.getTime() - dt2.getTime();
        // Equal times give false; only a strictly later time returns true.
        if (l > 0) {
            return true;
        }
        return false;
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone;
     * DateFormat.format accepts the long because it is boxed to a Number.
     */
    public static String createTimeStr(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time);
    }

    /**
     * Produces the same relative labels as MsgTimeToNow, but times a day or more old go through
     * setTime instead of a fixed absolute format.
     */
    public static String createTimeToNow(String time) {
        if (isTimeLegal(time)) {
            Date dateNow = new Date(System.currentTimeMillis());
            Date dateRe = strToDate(time);
            long second = (dateNow.getTime() - dateRe.getTime()) / 1000;
            long minute = second / 60;
            long houer = minute / 60;
            time = "";
            if (second <= 0) {
                time = String.valueOf(0) + "秒前";
            } else if (second > 0 && minute == 0) {
                time = String.valueOf(second) + "秒前";
            } else if (0 < minute && minute < 60) {
                time = String.valueOf(minute) + "分钟前";
            } else if (60 <= minute && houer < 24) {
                time = String.valueOf(houer) + "小时前";
            } else {
                // Reached when houer is 24 or more. The time is formatted back into the full
                // pattern so that setTime's regex check accepts it. setTime compares it with
                // today's date, so it normally prints as MM-dd or yyyy-MM-dd.
                time = setTime(createTimeStr(dateRe.getTime()));
            }
        }
        return time;
    }

    /**
     * Returns a new Calendar in the default zone and locale, set to the given date.
     */
    public static Calendar dateToCalendar(Date date) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        return cd;
    }

    /**
     * 功能描述：根据生日计算年龄
     * 
     * @param birthDay
     * @return 返回年龄
     */
    public static int getAge(Date birthDay) throws Exception {
        // cal starts at the current time and is later reused for the birthday, so the current
        // fields must be read before setTime overwrites them.
        Calendar cal = Calendar.getInstance();
        // A birthday later than now yields 0.
        if (cal.getTime().before(birthDay)) {
            pa.warn("The birthDay is before Now.It's unbelievable!");
            return 0;
        } else {
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH);
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
            cal.setTime(birthDay);
            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH);
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
            // The year difference drops by one when this year's birthday has not come yet.
            // Example: 30 years apart, birth month equal to the current month, birth day 20 and
            // today day 10: the months match and 10 < 20, so age is 29.
            int age = yearNow - yearBirth;
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) {
                        age--;
                    }
                } else {
                    age--;
                }
            }
            return age;
        }
    }

    /**
     * Returns yesterday's date as yyyy-MM-dd in the default time zone; Calendar.add with DATE
     * rolls across month and year ends. Any exception gives an empty string.
     */
    public static String getBeforeDay() {
        try {
            Date currentTime = new Date();
            // 获得前一天的时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentTime);
            calendar.add(Calendar.DATE, -1);
            Date date = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat(yyyyMMdd);
            // 获取前一天的时间字符串
            String dateString = formatter.format(date);
            return dateString;
        } catch (Exception e) {
            LoggerUtil.error(e);
            return "";
        }
    }

    /**
     * 此方法计算当天0点的时间毫秒数
     */
    public static long getCurrentYMDLong() {
        // The current time is formatted in full and passed to getYMDLong, which keeps only the
        // date part, so the result is local midnight today in epoch milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String times = formatter.format(new java.util.Date());
        return getYMDLong(times);
    }

    /**
     * Returns null when the text does not parse with format; the exception is only logged.
     * DateFormat.parse(String) may stop before the end of the text, so trailing characters after a
     * matching prefix are ignored.
     */
    public static Date getFormatDate(String time, String format) {
        Date dt = null;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            dt = formatter.parse(time);
        } catch (ParseException e) {
            LoggerUtil.error(e);
        }

        return dt;
    }

    public static String getFormatStr(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Any exception while parsing is logged and leaves the result at 0.
     */
    public static long getTime(String user_time) {
        long l = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d;
            d = sdf.parse(user_time);
            l = d.getTime();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return l;

    }

    /**
     * 格式化时间
     */
    public static String getYMD(String time, String format) {
        // Reformats a full yyyy-MM-dd HH:mm:ss string into format, for example keeping only HH:mm.
        // Empty input, or text that does not parse in the full pattern, is returned unchanged.
        if (!TextUtils.isEmpty(time)) {
            Date dt = getFormatDate(time, "yyyy-MM-dd HH:mm:ss");
            if (dt != null) {
                return getFormatStr(dt, format);
            }
        }
        return time;
    }

    /**
     * 此方法计算时间毫秒数
     */
    public static long getYMDLong(String strDate) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long a = 0l;
        try {
            // A full timestamp is cut to its date part here. A date-only string fails getYMD's
            // parse and passes through as it is. Either way f parses yyyy-MM-dd and gives local
            // midnight. A parse failure leaves 0.
            strDate = getYMD(strDate, yyyyMMdd);
            a = f.parse(strDate).getTime();
        } catch (ParseException e) {
            LoggerUtil.error(e);
        }
        return a;
    }

    public static boolean isTimeLegal(String time_string) {
        boolean time_state = false;
        // matches() requires the whole string to fit: a 2 to 4 digit year, 1 or 2 digit month and
        // day, one space, then 1 or 2 digit hour, minute and second. The values are not
        // range-checked, so month 13 still matches.
        String patternString = "[0-9]{2,4}-[0-9]{1,2}-[0-9]{1,2} [0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}";// 时间格式
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(time_string);
        if (matcher.matches()) {
            time_state = true;
        }
        return time_state;
    }

    /**
     * 时间毫秒数转换日期
     */
    public static String ms2Date() {
        // Takes no argument and formats the current moment as yyyy-MM-dd, with the CHINA locale
        // and the default time zone.
        long ms = System.currentTimeMillis();
        Date date = new Date(ms);
        SimpleDateFormat sy = new SimpleDateFormat(yyyyMMdd, Locale.CHINA);
        return sy.format(date);
    }

    /**
     * 解析yyyy-MM-dd格式的日期字符串
     */
    public static Date parse(String date) throws ParseException {

        // Throws ParseException to the caller instead of returning null, unlike getFormatDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat(yyyyMMdd);

        return dateFormat.parse(date);

    }

    public static final String searchGetTime(String time) {
        if (isTimeLegal(time)) {
            Date dateNow = new Date(System.currentTimeMillis());
            Date dateRe = strToDate(time);
            // Computes whole minutes, then whole days. Buckets are tested in ascending order, so
            // each label covers everything up to its threshold. Example: 2000 minutes is day 1,
            // giving 1天内. 11000 minutes is day 7, giving 1周内. A future time has a negative minute
            // count and becomes 刚刚.
            long minute = (dateNow.getTime() - dateRe.getTime()) / 1000 / 60;
            long day = minute / 60 / 24;
            time = "";
            if (minute <= 15) {

                time = "刚刚";
            } else if (day <= 1) {
                time = "1天内";
            } else if (day <= 7) {
                time = "1周内";
            } else if (day <= 30) {
                time = "1个月内";
            } else if (day <= 90) {
                time = "3个月内";
            } else if (day <= 180) {
                time = "6个月内";
            } else {
                time = "半年以上";
            }
        }
        return time;

    }

    /**
     * Returns HH:mm for a time today, MM-dd for another day this year and yyyy-MM-dd for another
     * year; input that fails isTimeLegal is returned unchanged.
     */
    public static String setChatTime(String time) {
        int year;
        int month;
        int monthday;
        String year2;
        String month2;
        String day2;
        Date date;
        // Parsed before the regex check; for an illegal string this value goes unused.
        date = strToDate(time);
        // The current year, month and day come from an Android Time set to GMT+8; its month is
        // zero-based, hence the +1.
        Time nowTime = new Time("GMT+8");
        nowTime.setToNow();
        year = nowTime.year;
        month = nowTime.month + 1;
        monthday = nowTime.monthDay;
        if (isTimeLegal(time)) {
            // The fixed substrings expect a four-digit year and a two-digit month and day. Leading
            // zeros are stripped so that 05 can equal String.valueOf(5).
            year2 = time.substring(0, 4);
            month2 = time.substring(5, 7);
            day2 = time.substring(8, 10);
            if (month2.charAt(0) == '0') {
                month2 = String.valueOf(month2.charAt(1));
            }
            if (day2.charAt(0) == '0') {
                day2 = String.valueOf(day2.charAt(1));
            }
            if (String.valueOf(year).equals(year2)) {
                if (String.valueOf(month).equals(month2) && String.valueOf(monthday).equals(day2)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    time = formatter.format(date.getTime());
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
                    time = formatter.format(date.getTime());
                }
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                time = formatter.format(date.getTime());
            }
        }
        return time;
    }

    /**
     * Compares only the year with the current year in GMT+8: the same year gives MM-dd HH:mm, any
     * other year gives yyyy-MM-dd. Input that fails isTimeLegal is returned unchanged.
     */
    public static String setNewTime(String time) {
        int year;
        String year2;
        Date date;
        date = strToDate(time);
        Time nowTime = new Time("GMT+8");
        nowTime.setToNow();
        year = nowTime.year;
        if (isTimeLegal(time)) {
            year2 = time.substring(0, 4);
            if (String.valueOf(year).equals(year2)) {
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
                time = formatter.format(date.getTime());
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                time = formatter.format(date.getTime());
            }
        }
        return time;
    }

    /**
     * Same logic as setChatTime; createTimeToNow relies on it for times a day or more old.
     */
    public static String setTime(String time) {
        /**
         * 今天显示时间；今年非今天显示月和日；非本年显示年月日
         */

        int year;
        int month;
        int monthday;
        String year2;
        String month2;
        String day2;
        Date date;
        date = strToDate(time);
        Time nowTime = new Time("GMT+8");
        nowTime.setToNow();
        year = nowTime.year;
        month = nowTime.month + 1;
        monthday = nowTime.monthDay;
        if (isTimeLegal(time)) {
            year2 = time.substring(0, 4);
            month2 = time.substring(5, 7);
            day2 = time.substring(8, 10);
            if (month2.charAt(0) == '0') {
                month2 = String.valueOf(month2.charAt(1));
            }
            if (day2.charAt(0) == '0') {
                day2 = String.valueOf(day2.charAt(1));
            }
            if (String.valueOf(year).equals(year2)) {
                if (String.valueOf(month).equals(month2) && String.valueOf(monthday).equals(day2)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    time = formatter.format(date.getTime());
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
                    time = formatter.format(date.getTime());
                }
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                time = formatter.format(date.getTime());
            }
        }
        return time;
    }

    /**
     * 此方法将时间字符串转换为时间
     * 
     * @param strgData 时间字符串
     * @return Date 时间
     */
    public static Date strToDate(String strgData) {
        // Any parse exception is logged and the result stays null, so callers must test for null
        // or check isTimeLegal first.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date data = null;
        try {
            data = formatter.parse(strgData);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return data;
    }

}
