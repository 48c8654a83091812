/*
 * Date helpers that work on millisecond timestamps in the device's default time zone.
 */
package com.dallatec.comic.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 两个毫秒时间戳是否在同一天（本地时区的日历日）
     */
    public static boolean isSameData(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // The year must also match, because day-of-year alone would treat day 32 of two different
        // years as the same day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String timeStamp2Date(String time) {
        // Long.parseLong throws NumberFormatException for non-numeric input. For example,
        // "86400000" is one day after the epoch and is formatted in the local zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time)));
    }
}
