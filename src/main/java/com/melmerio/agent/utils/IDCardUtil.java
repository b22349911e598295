/*
 * Checks a resident ID number by its shape and by a strict birth date. For 18-character numbers it
 * also checks the weighted check character.
 */
package com.melmerio.agent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Mainland resident ID number check.
 */
public class IDCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** An 18-character number with a real birth date and a matching check character (or a 15-digit old one). */
    public static boolean isCard(String id) {
        if (id == null) {
            return false;
        }
        String s = id.trim().toUpperCase(Locale.ROOT);
        if (s.matches("^\\d{15}$")) {
            // Old 15-digit numbers hold a two-digit birth year at positions 6 to 11 and have no
            // check character, so only the date is tested, prefixed with "19".
            return isBirthday("19" + s.substring(6, 12));
        }
        if (!s.matches("^\\d{17}[\\dX]$") || !isBirthday(s.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight. sum % 11 then indexes
            // CHECK_CODES for the expected last character; for example, a remainder of 2 expects
            // 'X'.
            sum += (s.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == s.charAt(17);
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects dates such as 20230230 instead of rolling them over into March.
        f.setLenient(false);
        try {
            Date d = f.parse(yyyyMMdd);
            return d != null && !d.after(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
