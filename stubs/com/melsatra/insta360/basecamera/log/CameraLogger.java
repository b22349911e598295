// Stand-in for the camera SDK's CameraLogger: writes to android.util.Log.
package com.melsatra.insta360.basecamera.log;

import android.util.Log;

public class CameraLogger {
    private final String tag;

    private CameraLogger(String tag) {
        this.tag = tag;
    }

    public static CameraLogger getLogger(Class<?> cls) {
        return new CameraLogger(cls.getSimpleName());
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    /** Warning about a camera setting that was not applied. */
    public void sw(String msg) {
        Log.w(tag, msg);
    }
}
