/*
 * Turns millisecond timestamps and Date objects into text and back with SimpleDateFormat patterns
 * in the default locale, and works out week bounds and a relative-time label. Every format or
 * parse call builds its own SimpleDateFormat, so no formatter is shared between threads. The week
 * and relative-time methods start from startOfToday, which cuts the current time back to midnight
 * in the device's time zone.
 */
package com.youcheng.publiclibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing; timestamps are milliseconds since the epoch.
 */
public class DateUtils {

    /**
     * MINUTE and HOUR are in milliseconds, the unit of every timestamp here.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private DateUtils() {
    }

    /**
     * Formats a millisecond timestamp given as text, e.g. "1556640000000".
     *
     * @throws NumberFormatException if {@code stamp} is not a whole number
     */
    public static String stampToStrDate(String stamp, String pattern) {
        // trim drops surrounding spaces before parsing; a null stamp throws NullPointerException.
        return stampToStrDate(Long.parseLong(stamp.trim()), pattern);
    }

    /**
     * Formats a millisecond timestamp with a {@link SimpleDateFormat} pattern.
     */
    public static String stampToStrDate(long stamp, String pattern) {
        return convertToString(new Date(stamp), pattern);
    }

    /**
     * Formats {@code date} with a {@link SimpleDateFormat} pattern.
     */
    public static String convertToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses {@code text} with a {@link SimpleDateFormat} pattern.
     */
    public static Date convertToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /**
     * Today's date in the given pattern.
     */
    public static String getCurrentStrDate(String pattern) {
        return convertToString(new Date(), pattern);
    }

    /**
     * Monday 00:00:00.000 of the current week (weeks start on Monday).
     */
    public static Date getBeginDayOfWeek() {
        Calendar calendar = startOfToday();
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so adding 5 and taking mod 7 maps
        // Monday to 0 and Sunday to 6. For example, Wednesday (4) gives 9 % 7 = 2, so the calendar
        // goes back two days.
        int daysSinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysSinceMonday);
        return calendar.getTime();
    }

    /**
     * Sunday 23:59:59.999 of the current week (weeks start on Monday).
     */
    public static Date getEndDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getBeginDayOfWeek());
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        // Moving to next Monday 00:00 and then back one millisecond lands on Sunday 23:59:59.999,
        // across month and year ends too.
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * Chinese relative time of a past millisecond timestamp: "刚刚" under a minute, "N分钟前" under
     * an hour, "N小时前" earlier today, "昨天 HH:mm" yesterday, "MM月dd日" earlier this year, else
     * "yyyy年MM月dd日". Callers in English mode replace these words.
     */
    public static String timeDiffText(Long stamp) {
        long now = System.currentTimeMillis();
        // A stamp in the future gives a negative diff, so it is labelled "刚刚".
        long diff = now - stamp;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar today = startOfToday();
        if (stamp >= today.getTimeInMillis()) {
            // Hours are counted from the elapsed time, not from clock hours; for example, 150
            // minutes ago gives 2.
            return diff / HOUR + "小时前";
        }
        Calendar yesterday = startOfToday();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (stamp >= yesterday.getTimeInMillis()) {
            return "昨天 " + stampToStrDate(stamp, "HH:mm");
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(stamp);
        // today also supplies the current year, because startOfToday changes only the time fields.
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return stampToStrDate(stamp, "MM月dd日");
        }
        return stampToStrDate(stamp, "yyyy年MM月dd日");
    }

    /**
     * A calendar set to 00:00:00.000 today.
     */
    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
