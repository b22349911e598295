package com.melmerio.agent.widget;

import java.util.Calendar;

/**
 * Today's date texts for poster templates: call {@link #StringData()} to take the current date,
 * then read the day ("05"), the year and month ("2024.03") and the weekday ("星期二").
 */
public class DataString {
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static String day;
    private static String ny;
    private static String xq;

    /** Takes today's date. */
    public static void StringData() {
        Calendar c = Calendar.getInstance();
        day = String.format("%02d", c.get(Calendar.DAY_OF_MONTH));
        ny = String.format("%d.%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        xq = WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getDay() {
        return day;
    }

    public static String getNy() {
        return ny;
    }

    public static String getXq() {
        return xq;
    }
}
