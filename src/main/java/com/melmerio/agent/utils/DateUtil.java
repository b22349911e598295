package com.melmerio.agent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and comparison for the screens' "yyyy-MM-dd[ HH:mm[:ss]]" strings.
 */
public class DateUtil {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Parses text with the pattern; null when it doesn't match. */
    public static Date stringtoDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Parses a day written "yyyy-M-d" (leading zeros allowed). */
    public static Date getDate(String day) {
        return stringtoDate(day, "yyyy-M-d");
    }

    /** Milliseconds of a "yyyy-M-d" day; 0 when it can't be read. */
    public static long getStringToDate(String day) {
        Date date = getDate(day);
        return date == null ? 0 : date.getTime();
    }

    /** Whether the end day is on or after the start day (an unreadable side counts as no order). */
    public static boolean isDate2Bigger(String start, String end) {
        Date s = parseAny(start);
        Date e = parseAny(end);
        if (s == null || e == null) {
            return true;
        }
        return !e.before(s);
    }

    /** Reformats text from one pattern to another; the text unchanged when it doesn't match. */
    public static String dateString(String text, String fromPattern, String toPattern) {
        Date date = stringtoDate(text, fromPattern);
        return date == null ? text : dateToString(date, toPattern);
    }

    /** "2024-05-06 09:30:00" → "2024年05月06日 09:30" (a day alone → "2024年05月06日"). */
    public static String default2China(String text) {
        Date date = stringtoDate(text, "yyyy-MM-dd HH:mm");
        if (date != null) {
            return dateToString(date, "yyyy年MM月dd日 HH:mm");
        }
        date = stringtoDate(text, "yyyy-MM-dd");
        return date == null ? text : dateToString(date, "yyyy年MM月dd日");
    }

    /** "2024-05-06 09:30:00" → "2024-05-06". */
    public static String dateStrtoStr(String text) {
        Date date = stringtoDate(text, "yyyy-MM-dd");
        return date == null ? text : dateToString(date, "yyyy-MM-dd");
    }

    public static String getWeekDay(Calendar calendar) {
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Whole days from the second date to the first (positive when the first is later). */
    public static int daysBetween(Date first, Date second) {
        return (int) Math.round((dayStart(first) - dayStart(second)) / 86400000.0);
    }

    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static Date parseAny(String text) {
        Date date = stringtoDate(text, "yyyy-MM-dd HH:mm:ss");
        if (date == null) date = stringtoDate(text, "yyyy-MM-dd HH:mm");
        if (date == null) date = stringtoDate(text, "yyyy-M-d");
        return date;
    }
}
