package com.melmerio.agent.utils;

import android.util.Log;

/**
 * Writes a caught exception's stack trace to the log in debug builds.
 */
public class PrintStackTraceUtil {
    public static void printStackTrace(Throwable e) {
        if (e != null) LogUtil.e("PrintStackTraceUtil", Log.getStackTraceString(e));
    }
}
