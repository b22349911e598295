/*
 * Formats epoch milliseconds as a year-month-day date in the default time zone, with a new
 * formatter on each call.
 */
package com.melmerio.agent.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamp formatting.
 */
public class TimeUtil {
    /** Milliseconds as "yyyy-MM-dd". */
    public static String getyMd(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
