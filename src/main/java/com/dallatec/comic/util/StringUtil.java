/*
 * String, number and date helpers. The parsers catch failures and return a default instead of
 * throwing. The date formatters turn a Date into a relative Chinese label or a formatted date, by
 * comparing the gap to the current clock in seconds against the interval constants. The query
 * helpers split a URL's query part into a key/value map.
 */
package com.dallatec.comic.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class StringUtil {

    private final static long FIVE_MINUTE = 5 * 60;
    private final static long ONE_HOUR = 60 * 60;
    private final static long ONE_WEEK = 7 * 24 * 60 * 60;
    private final static long ONE_DAY = 24 * 60 * 60;
    /**
     * A "year" here is 12 × 30 days = 31,104,000 s, and a month is 30 days = 2,592,000 s. All
     * relative-date thresholds use these fixed lengths, not calendar months.
     */
    private final static long ONE_YEAR = 12 * 30 * 24 * 60 * 60;
    private final static long ONE_MONTH = 30 * 24 * 60 * 60;

    private final static long ONE_MINUTE = 60L;

    public static double byte2double(byte value) {
        double b = 0;
        try {
            return Double.parseDouble(value + "");
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Truncates toward zero through the plain decimal text; for example, 3.7 gives "3.7", then
     * "3", then 3, and −3.7 gives −3. A value outside −128..127 fails Byte.valueOf and returns 0.
     */
    public static byte double2Byte(double value) {
        byte b = 0;
        try {
            String str = BigDecimal.valueOf(value).toPlainString();
            str = str.substring(0, str.indexOf("."));
            return Byte.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;

    }

    /**
     * Within 24 h (including future times, whose gap is negative) it shows only HH:mm. Within 360
     * days it shows MM-dd HH:mm, and beyond that the full date.
     */
    public static String fromFeed(Date time) {
        DateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
        DateFormat formatMonthDay = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        DateFormat formatYear = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        long old = time.getTime() / 1000;
        long now = new Date().getTime() / 1000;
        long gap = now - old;

        if (gap <= ONE_DAY) {
            return formatTime.format(time);
        } else {
            if (gap <= ONE_YEAR) {
                return formatMonthDay.format(time);
            } else {
                return formatYear.format(time);
            }
        }
    }

    public static String fromToday(Date time) {
        DateFormat formatMonthDay = new SimpleDateFormat("MM-dd", Locale.CHINA);
        DateFormat formatYear = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Calendar today = Calendar.getInstance();

        Calendar current = Calendar.getInstance();
        current.setTime(time);

        long old = time.getTime() / 1000;
        long now = new Date().getTime() / 1000;
        long gap = now - old;

        // Example: a 7200 s gap is above one hour but within a day, so it returns 7200/60/60 =
        // "2小时前". Future times give a negative gap and land here as "刚刚".
        if (gap <= FIVE_MINUTE) {
            return "刚刚";
        } else {
            if (gap <= ONE_HOUR) {
                return gap / 60 + "分钟前";
            } else {
                if (gap <= ONE_DAY) {
                    return gap / 60 / 60 + "小时前";
                } else {
                    if (gap <= ONE_WEEK) {
                        return gap / 60 / 60 / 24 + "天前";
                    } else {
                        // Between one week and 360 days, the label drops the year only if the date
                        // is in the current calendar year. Anything older always includes the
                        // year.
                        if (gap <= ONE_YEAR) {
                            if (gap > ONE_WEEK) {
                                if (today.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
                                    return formatMonthDay.format(time);
                                } else {
                                    return formatYear.format(time);
                                }
                            }
                        }
                        return formatYear.format(time);
                    }
                }

            }
        }
    }

    /**
     * 获取更新的日期
     *
     * @param time 时间
     */
    public static String fromTodayUpdate(Date time) {
        Calendar current = Calendar.getInstance();
        current.setTime(time);

        // Integer division floors each unit. For example, a 25 h gap (90,000 s) is over ONE_DAY,
        // so it gives 90000/86400 = "1天前". A 40-day gap gives 3,456,000/2,592,000 = "1月前".
        long old = time.getTime() / 1000;
        long now = new Date().getTime() / 1000;
        long gap = now - old;

        if (gap <= ONE_HOUR) {//一小时内
            return "刚刚更新";
        } else if (gap <= ONE_DAY) {//24小时内
            return gap / ONE_HOUR + "小时前";
        } else if (gap <= ONE_MONTH) {//1个月内
            return gap / ONE_DAY + "天前";
        } else if (gap <= ONE_YEAR) {
            return gap / ONE_MONTH + "月前";
        } else {
            return gap / ONE_YEAR + "年前";
        }
    }
    /**
     * Returns null when the URL has no parsable query; otherwise it returns the first value split
     * off for name, or "" for a key with no value.
     */
    public static String getQueryString(String url, String name) {
        Map<String, String> values = toMap(url);
        if (toMap(url) == null) {
            return null;
        }
        return values.get(name);
    }

    public static String getStrByBytes(byte[] bytes) {
        String aa = "";
        try {
            aa = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return aa;
    }

    public static String showTime(Date currentTime) {
        if (currentTime == null) {
            return null;
        }
        // Fixed to the UTC+8 zone, so "today" starts at that zone's midnight regardless of the
        // device's time zone.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);

        Calendar oneWeekAgo = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        oneWeekAgo.set(Calendar.HOUR_OF_DAY, 0);
        oneWeekAgo.set(Calendar.MINUTE, 0);
        oneWeekAgo.set(Calendar.SECOND, 0);

        if (currentTime.getTime() > now.getTimeInMillis()) {
            long past = (System.currentTimeMillis() - currentTime.getTime()) / 1000;// 已经过的时间，单位是秒
            if (past <= FIVE_MINUTE) {
                return "刚刚";
            } else if (past < ONE_HOUR) {
                // Minutes and hours round up. For example, 301 s gives ceil(5.02) = "6分钟前", and
                // 3601 s gives "2小时前".
                return (int) Math.ceil(past / 60.0f) + "分钟前";
            } else if (past < ONE_DAY) {
                return (int) Math.ceil(past / 3600.0f) + "小时前";
            }
        }

        // Now shifts to yesterday's midnight and oneWeekAgo to seven days before today's midnight.
        // Times strictly between them become "几天之内", while other times fall through to a formatted
        // date.
        now.add(Calendar.DATE, -1);
        oneWeekAgo.add(Calendar.DATE, -7);

        if (now.getTimeInMillis() > currentTime.getTime()
                && currentTime.getTime() > oneWeekAgo.getTimeInMillis()) {
            return "几天之内";
        }

        // Compares the UTC+8 year with the Date's year in the default zone (getYear counts from
        // 1900) to decide whether to omit the year.
        if (now.get(Calendar.YEAR) == currentTime.getYear() + 1900) {
            return new SimpleDateFormat("MM-dd").format(currentTime);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(currentTime);
    }

    /**
     * Returns null only for null input. Boolean.valueOf gives true only for "true" in any letter
     * case, and false for any other text.
     */
    public static Boolean str2Boolean(String value) {
        Boolean b = null;
        if (value != null) {
            try {
                b = Boolean.valueOf(value).booleanValue();
            } catch (Exception e) {
            }
        }
        return b;
    }

    public static byte str2Byte(String value, byte def) {
        byte b = def;
        try {
            return Byte.parseByte(value);
        } catch (Exception e) {
        }
        return b;
    }

    public static byte str2Byte0(String value) {
        return str2Byte(value, (byte) 0);
    }

    public static double str2Double(String value) {
        double b = 0;
        if (value != null) {
            try {
                return Double.parseDouble(value);
            } catch (Exception e) {
            }
        }

        return b;
    }

    public static int str2Int(String value) {
        int b = 0;
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
            }
        }

        return b;
    }

    /**
     * The fallback d is returned for null or unparsable text, for example "12a" or a value beyond
     * the int range.
     */
    public static int str2Int(String value, int d) {
        int b = d;
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
            }
        }

        return b;
    }

    public static int str2Int0(String value) {
        int b = 0;
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
            }
        }

        return b;
    }

    public static boolean strIsNull(String str) {
        return !strNotNull(str);
    }

    /**
     * 判断字符串是否不为空
     *
     * @param key 待判断的字符串
     */
    public static boolean strNotNull(String key) {
        // Null, whitespace-only text and text made only of the full-width ideographic space all
        // count as empty.
        return key != null && key.trim().length() != 0
                && key.replaceAll("　", "").length() != 0;
    }

    /**
     * Splits s on div (a regex) into key=value pieces. The key ends at the first '=' and the value
     * is everything after it, so "a=1&b=x=y" with "&" gives {a:"1", b:"x=y"}. A piece with no '='
     * throws, which stops parsing but keeps the entries already added.
     */
    public static JSONObject string2JSON(String s, String div) {
        JSONObject json = new JSONObject();

        try {
            String[] sArr = s.split(div);

            for (int i = 0; i < sArr.length; i++) {
                String[] s1 = sArr[i].split("=");
                json.put(s1[0], sArr[i].substring(s1[0].length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Returns null for blank input, for a URL ending right after '?', or when there is no '=' at
     * all. Only the text between the first and second '?' is parsed, and nothing is URL-decoded.
     */
    public static Map<String, String> toMap(String url) {
        if (strIsNull(url)) {
            return null;
        }

        if (url.contains("?")) {
            String[] a = url.split("\\?");
            if (a.length > 1) {
                url = a[1];
            } else {
                return null;
            }
        }

        if (url.contains("=")) {
            Map<String, String> map = new HashMap<>();
            String[] split = url.split("&");
            for (String s : split) {
                String[] split1 = s.split("=");
                if (split1.length > 1) {
                    // A value stops at its second '=', a key without '=' maps to "", and a
                    // repeated key keeps its last value.
                    map.put(split1[0], split1[1]);
                } else {
                    map.put(split1[0], "");
                }
            }
            return map;
        }

        return null;
    }


}
