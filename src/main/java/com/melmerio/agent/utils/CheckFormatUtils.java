package com.melmerio.agent.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class CheckFormatUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** A landline: optional area code (0 + 2-3 digits, optionally followed by '-'), 7-8 digits, optional extension. */
    private static final Pattern FIXED = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isMobileOrFixedPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String p = phone.trim();
        return MOBILE.matcher(p).matches() || FIXED.matcher(p).matches();
    }

    /** Several numbers separated by ',' '，' or spaces, each a mobile or landline number. */
    public static boolean isMobileOrFixedPhones(String phones) {
        if (TextUtils.isEmpty(phones)) {
            return false;
        }
        for (String p : phones.trim().split("[,，\\s]+")) {
            if (!isMobileOrFixedPhone(p)) {
                return false;
            }
        }
        return true;
    }
}
