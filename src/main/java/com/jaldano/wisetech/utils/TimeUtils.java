/*
 * Converts between millisecond timestamps and date text with SimpleDateFormat, builds strings for
 * the current time, and reports the device's time zone offset. Each method creates a new formatter
 * on every call. All use the device's default zone except getStringDateShort3, which formats in
 * GMT. The parsers return 0 when the text does not match their pattern.
 */
package com.jaldano.wisetech.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    // 转换成YYYY-MM-DD
    public static String getStringDateShort(long timer) {
        Date currentTime = new Date();
        currentTime.setTime(timer);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    // 转换成YYYY-MM-DD HH24:MI:SS
    public static String getStringDateShort2(long timer) {
        Date currentTime = new Date(timer);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String getStringDateShort3(long timer) {
        Date currentTime = new Date(timer);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // TimeZone GMT+0
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));

        // Because the zone is fixed to GMT, an argument of 0 gives a time of 00:00:00 whatever the
        // device zone is.
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static long getLongDateTime(String timer) {
        long time = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Only ParseException is caught, so a null argument still throws; parsing in the
            // default zone undoes getStringDateShort2, except that milliseconds are dropped.
            time = formatter.parse(timer).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;

    }

    public static long getLongDateTimef01(String timer) {
        long time = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            // The same as getLongDateTime, but the date parts must be separated by slashes.
            time = formatter.parse(timer).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;

    }

    /**
     * 将日期字符串转为毫秒时间戳
     */
    public static long getLongDateTime2(String timer) {
        long time = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // With no time part, the result is midnight at the start of that day in the device
            // zone.
            time = formatter.parse(timer).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;

    }

    /**
     * 获取当前系统时区
     */
    public static String getZone() {
        // getRawOffset leaves out daylight saving; for example, -12600000 ms becomes -210 minutes,
        // then sign '-', 3 hours and 30 minutes, giving "-03:30".
        int offset = TimeZone.getDefault().getRawOffset() / 60000;
        char sign = offset < 0 ? '-' : '+';
        offset = Math.abs(offset);
        return String.format(Locale.US, "%c%02d:%02d", sign, offset / 60, offset % 60);
    }

    public static String getCurrentTime(String formart) {
        Date date = new Date();
        String str = new SimpleDateFormat(formart, Locale.getDefault()).format(date);
        return str;
    }

    public static String getHHMMtime(String time) {
        // Expects at least four characters: "0930" becomes "09:30", and shorter text throws
        // StringIndexOutOfBoundsException.
        String h = time.subSequence(0, 2) + ":" + time.substring(2, 4);
        return h;
    }

    public static String getCurrentTime() {
        // The pattern puts two spaces between the date and the time.
        return getCurrentTime("yyyy-MM-dd  HH:mm:ss");
    }

    public static String getCurrentTime2() {
        return getCurrentTime("yyyy-MM-dd,HH:mm:ss");
    }

    public static String getCurrentTime3() {
        // getCurrentTime3 and getCurrentTime4 use the same pattern and return the same text.
        return getCurrentTime("yyyy-MM-dd");
    }

    public static String getCurrentTime4() {
        return getCurrentTime("yyyy-MM-dd");
    }
}
