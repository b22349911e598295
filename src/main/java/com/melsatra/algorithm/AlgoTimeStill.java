/*
 * Wraps a native time-still analysis object: the caller sets a callback (and optionally a
 * Handler), calls init, which hands the callback's clip info to native code, then process, then
 * reads the detected start/end ranges with getTimeStillResult. Native code reports progress
 * through the private onProgress, which forwards to the callback either directly or posted to the
 * handler. release frees the native side, and finalize calls it only if release has not already
 * run, guarded by mRelease.
 */
package com.melsatra.algorithm;

import android.os.Handler;

import com.melsatra.arvbmg.render.rendermodel.BMGNativeObjectRef;
import com.melsatra.graphicpath.render.util.Stabilizer;

public class AlgoTimeStill extends BMGNativeObjectRef {

    /**
     * Settings passed whole to nativeInit; urls and stabilizer are also sent as separate arguments
     * alongside the object.
     */
    public static class TimeStillRenderInfo {
        public int renderWidth = 800;
        public int renderHieght = 400;
        public float threshold = 0.7f;
        public double startTimeMs = 0;
        public double endTimeMs ;
        public int interval = 10;
        public boolean debug = false;
        public boolean keyFrame = true;
        public String[] urls;
        public String offset;
        public Stabilizer stabilizer;
        public boolean isFlowState;
    }

    public interface TimeStillCallback {

        void onProgress(float ratio, int code);

        TimeStillRenderInfo getClipInfo();
    }

    /**
     * Element type of the array built by nativeGetTimeStillResult; toString prints both bounds,
     * e.g. TimeStillRange{startTimeMs=0.0, endTimeMs=1500.0}.
     */
    public static final class TimeStillRange {
        public double startTimeMs;
        public double endTimeMs;

        public void setStartTimeMs(double startTimeMs) {
            this.startTimeMs = startTimeMs;
        }

        public double getStartTimeMs() {
            return startTimeMs;
        }

        public double getEndTimeMs() {
            return endTimeMs;
        }

        public void setEndTimeMs(double endTimeMs) {
            this.endTimeMs = endTimeMs;
        }

        @Override
        public String toString() {
            return "TimeStillRange{" +
                    "startTimeMs=" + startTimeMs +
                    ", endTimeMs=" + endTimeMs +
                    '}';
        }
    }


    private TimeStillCallback mTimeStillCallback;
    private boolean mRelease = false;
    private Handler mHandler;

    public AlgoTimeStill(long nativeObjPtr) {
        super(nativeObjPtr, "AlgoTimeStill");
        // Registers this object for native progress calls right after the native pointer is
        // stored, so an object built by either constructor can report through onProgress.
        nativeSetProcessCallback();
    }

    public AlgoTimeStill() {
        this(nativeCreateObj());
    }

    public void setTimeStillCallback(TimeStillCallback callback, Handler handler) {
        this.mTimeStillCallback = callback;
        this.mHandler = handler;
    }

    /**
     * Must follow setTimeStillCallback: with no callback or null clip info it throws
     * RuntimeException before any native call. Otherwise it returns the native init status
     * unchanged.
     */
    public int init() {
        checkTimeStillCallback();
        TimeStillRenderInfo clipInfo = mTimeStillCallback.getClipInfo();
        return nativeInit(clipInfo, clipInfo.urls, clipInfo.stabilizer);
    }

    private void checkTimeStillCallback() {
        if (mTimeStillCallback == null) {
            throw new RuntimeException("TimeStill Callback is null");
        }
        if (mTimeStillCallback.getClipInfo() == null) {
            throw new RuntimeException("Clip Info is null");
        }
    }

    public void process() {
        nativeProcess();
    }

    public TimeStillRange[] getTimeStillResult() {
        return nativeGetTimeStillResult();
    }

    public void release() {
        nativeRelease();
        // Set after the native release so that finalize does not release a second time.
        mRelease = true;
    }

    @Override
    protected void finalize() throws Throwable {
        if (!mRelease) {
            release();
        }
        super.finalize();
    }



    // Called from native code; delivers on the handler's thread when one is set
    private void onProgress(final float ratio, final int code) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mTimeStillCallback.onProgress(ratio, code);
                }
            });
        } else {
            mTimeStillCallback.onProgress(ratio, code);
        }
    }

    private static native long nativeCreateObj();

    private native void nativeSetProcessCallback();

    private native int nativeInit(TimeStillRenderInfo clipInfo, String[] urls, Stabilizer stabilizer);

    private native void nativeProcess();

    private native TimeStillRange[] nativeGetTimeStillResult();

    private native void nativeRelease();
}
