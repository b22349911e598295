// Stand-in for the camera SDK's MediaLogger: writes to android.util.Log.
package com.melsatra.insta360.basemedia.log;

import android.util.Log;

public class MediaLogger {
    private final String tag;

    private MediaLogger(String tag) {
        this.tag = tag;
    }

    public static MediaLogger getLogger(Class<?> cls) {
        return new MediaLogger(cls.getSimpleName());
    }

    public static MediaLogger getLogger(String tag) {
        return new MediaLogger(tag);
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }

    public void w(String msg) {
        Log.w(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    /** Logs a throwable that marks an unexpected state. */
    public void t(Throwable t) {
        Log.e(tag, t.toString(), t);
    }
    // used by VideoPlayerView
    public void t(Throwable t, String msg, long p2) { android.util.Log.e(tag, msg, t); }
}
