package com.melmerio.agent.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Today and this week.
 */
public class CalendarUtil {
    /** Today as "yyyy-MM-dd". */
    public static String getCurentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Monday of the current week (weeks start on Monday), at the current time of day. */
    public Date getMondayOFThisWeek() {
        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        c.add(Calendar.DATE, 1 - dayOfWeek);
        return c.getTime();
    }
}
