/*
 * Decides whether teenage-mode limits apply, using shared app state. The mode counts as open only
 * for a logged-in user whose stored status is 1, and both the curfew check and the usage-limit
 * check require that. The time-of-day check takes the device clock shifted by a server time
 * difference and compares it with today's start and end times. It also maps the package and the
 * stored city to a city key and a matching sid string.
 */
package com.elrimex.elrimex.common;

import android.text.TextUtils;

import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;

import java.util.Calendar;
import java.util.Locale;

/**
 * 青少年模式
 */
public class TeenageSetting {

  public static final long PERIOD = 30;
  /**
   * Usage limit compared with AppContent.teenageUseTime in that field's units; 60 * 40 gives 2400.
   */
  public static final long MAX = 60 * 40;
  private static final int startHour = 6;// 6:00
  private static final int endHour = 22;// 22:00

  public static boolean isCurfew() {
    // Curfew is any moment outside 6:00 to 22:00, and the four-argument overload stretches the end
    // to 22:00:59.999.
    return isOpen() && !isWithinTimeRange(TeenageSetting.startHour, TeenageSetting.endHour);
  }

  public static boolean isMax() {
    return isOpen() && AppContent.teenageUseTime >= TeenageSetting.MAX;
  }

  public static boolean isOpen() {
    return LoginUser.isLogin()
        && AppContent.teenageStatus == 1;
  }

  /**
   * 获取加上服务器时间差后的当前时间
   */
  public static long compareTime() {
    // Device wall-clock milliseconds plus the server offset; a device time of 1,000,000 with a
    // diff of 5,000 gives 1,005,000.
    long timeL = 0;
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    timeL = calendar.getTime().getTime();
    return timeL + AppContent.INSTANCE.getSystemTimeDiff();
  }

  /**
   * 检查当前时间是否在指定的时间范围内
   *
   * @param startHour   开始小时
   * @param startMinute 开始分钟
   * @param endHour     结束小时
   * @param endMinute   结束分钟
   */
  public static boolean isWithinTimeRange(int startHour, int startMinute, int endHour,
      int endMinute) {
    Calendar nowTime = Calendar.getInstance(Locale.CHINA);
    nowTime.setTimeInMillis(compareTime());
    Calendar startTime = Calendar.getInstance(Locale.CHINA);
    startTime.set(Calendar.HOUR_OF_DAY, startHour);
    startTime.set(Calendar.MINUTE, startMinute);
    startTime.set(Calendar.SECOND, 0);
    startTime.set(Calendar.MILLISECOND, 0);

    Calendar endTime = Calendar.getInstance(Locale.CHINA);
    endTime.set(Calendar.HOUR_OF_DAY, endHour);
    endTime.set(Calendar.MINUTE, endMinute);
    endTime.set(Calendar.SECOND, 59);
    endTime.set(Calendar.MILLISECOND, 999);
    // Both comparisons are strict, so a time of exactly startHour:startMinute:00.000 falls
    // outside. The start and end are set on the unshifted device date, while the time being tested
    // is shifted.
    return nowTime.after(startTime) && nowTime.before(endTime);
  }

  /**
   * 检查当前时间是否在指定的时间范围内
   *
   * @param startHour 开始小时
   * @param endHour   结束小时
   */
  public static boolean isWithinTimeRange(int startHour, int endHour) {
    return isWithinTimeRange(startHour, 0, endHour, 0);
  }


  public static String getCityName() {
    if (CommonUtil.isElrimexPackage()) {
      if (TextUtils.equals("taizhou", AppContent.getCityName())) {
        return "taizhou";
      } else {
        // 除taizhou以外的，都hangzhou
        return "hangzhou";
      }
    } else {
      return "chongqing";
    }
  }

  public static String getSid() {
    if (CommonUtil.isElrimexPackage()) {
      // Calls getCityName, so in this package any city other than taizhou yields edu3.
      if (TextUtils.equals("taizhou", getCityName())) {
        return "tzjy";
      } else {
        // 除taizhou以外的，都hangzhou
        return "edu3";
      }
    } else {
      return "cqjy";
    }
  }
}
