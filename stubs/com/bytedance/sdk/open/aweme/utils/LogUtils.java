// Stand-in for the Douyin open SDK's LogUtils: writes to the Android log.
package com.bytedance.sdk.open.aweme.utils;

import android.util.Log;

public class LogUtils {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
