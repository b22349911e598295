// Stand-in for haibin CalendarView's Calendar: one day (month 1 to 12), with its Chinese lunar day name.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

public class Calendar {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private final int year;
    private final int month;
    private final int day;
    private final long timeInMillis;
    final int week;
    private String lunar;

    /**
     * This stub builds a day only from a java.util.Calendar, and only inside this package, unlike
     * haibin CalendarView, whose Calendar has a public no-argument constructor and setters.
     */
    Calendar(java.util.Calendar date) {
        year = date.get(java.util.Calendar.YEAR);
        month = date.get(java.util.Calendar.MONTH) + 1;
        day = date.get(java.util.Calendar.DAY_OF_MONTH);
        week = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        timeInMillis = date.getTimeInMillis();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The lunar day (初二, 十五, 廿三 …), or the lunar month's name on its first day. */
    public String getLunar() {
        if (lunar == null) {
            ChineseCalendar cc = new ChineseCalendar(new java.util.Date(timeInMillis));
            int d = cc.get(ChineseCalendar.DAY_OF_MONTH);
            if (d == 1) {
                lunar = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[cc.get(ChineseCalendar.MONTH)];
            } else if (d <= 10) {
                lunar = "初" + DIGITS[d - 1];
            } else if (d < 20) {
                lunar = "十" + DIGITS[d - 11];
            } else if (d == 20) {
                lunar = "二十";
            } else if (d < 30) {
                lunar = "廿" + DIGITS[d - 21];
            } else {
                lunar = "三十";
            }
        }
        return lunar;
    }

    boolean sameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }
}
