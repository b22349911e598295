package com.melmerio.agent.utils;

import java.util.Locale;

/**
 * Video helpers.
 */
public class VideoUtils {
    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String getFormattedDuration(long durationMs) {
        long total = durationMs / 1000;
        long h = total / 3600, m = total % 3600 / 60, s = total % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}
