/*
 * Forwards messages to android.util.Log only when BuildConfig.DEBUG is true, so release builds
 * write nothing to logcat.
 */
package com.melmerio.agent.utils;

import android.util.Log;

import com.melmerio.agent.BuildConfig;

/**
 * Logcat helper; it logs only in debug builds.
 */
public class LogUtil {
    public static final String logTag = "agent";

    public static void i(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
