/*
 * Looks up this package's own info through PackageManager and returns its versionName.
 */
package com.melmerio.agent.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App package facts.
 */
public class AndroidBaseUtils {
    /** The app's versionName ("" when unknown). */
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra info. versionName may be null when the manifest sets none,
            // which the check turns into "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
