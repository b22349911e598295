package com.melmerio.agent.utils;

/**
 * String helpers.
 */
public class StringUtils {
    /** The text, or "" for null or the text "null". */
    public static String getNoNullString(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    /** Compares dotted versions part by part: 1 when v1 is newer, -1 when older, 0 when equal. */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
