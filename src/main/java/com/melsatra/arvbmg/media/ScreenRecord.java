/*
 * Java front end for a native screen recorder. It keeps a native handle through
 * BMGNativeObjectRef, forwards encode options to one of four native start entry points, and passes
 * ScreenRecordFilter start, stop and frame timestamp calls straight to native code. Native code
 * reports errors, start and frame rate through private methods that hand off to a
 * ScreenRecordCallback. An object built with the public constructor must be freed by release();
 * finalize throws if release() was never reached.
 */
package com.melsatra.arvbmg.media;

import android.util.Log;

import com.melsatra.arvbmg.render.filter.ScreenRecordFilter;
import com.melsatra.arvbmg.render.rendermodel.BMGNativeObjectRef;
import com.melsatra.graphicpath.insmedia.common.MediaSampleMeta;
import com.melsatra.graphicpath.insmedia.common.VideoSampleGroup;

/**
 * Holds no native state of its own in Java; the handle from createNativeWrap or a subclass is
 * handed to the base class with TAG as its name.
 */
public class ScreenRecord extends BMGNativeObjectRef {
    private static final String TAG = "ScreenRecord";

    /**
     * ERROR_NO_AUDIO_INPUT is ERROR_BASE minus one (-1000 - 1 = -1001), while the two filter codes
     * -1 and -2 are not offset from ERROR_BASE.
     */
    public final class ErrorCode {
        public final static int ERROR_BASE = -1000;
        public static final int ERROR_START_NO_SCREEN_RECORD_FILTER = -1;
        public static final int ERROR_STOP_NO_SCREEN_RECORD_FILTER = -2;
        public static final int ERROR_NO_AUDIO_INPUT = -1001;
    }

    /**
     * Its methods are reached only through onError, onStart and onFpsNotify below, which no Java
     * code in this class calls, so they run on whatever thread native code uses.
     */
    public static interface ScreenRecordCallback {
        void onScreenRecordError(int error, String msg, String detail);

        void onScreenRecordStart();

        void onScreenRecordFpsNotify(double fps);
    }

    /**
     * start() reads videoEncodeOption in every branch, so it must not be null; audioEncodeOption
     * may be null and then selects a video-only native start.
     */
    public static final class ScreenRecordOption {
        public String outputUrl;
        public VideoEncodeOption videoEncodeOption;
        public AudioEncodeOption audioEncodeOption;
        public boolean loopRecord;

        /**
         * Every field is copied into the native start call as it is; only mX264EncodeOption
         * changes which native method is chosen.
         */
        public static final class VideoEncodeOption {
            public static final class FileType {
                public static final String MP4 = "mp4";
                public static final String MJPEG = "mjpeg";
            }

            public static final class X264EncodeOption {
                /**
                 * These three strings are sent only by nativeStart and nativeStart3, that is, only
                 * when mX264EncodeOption is non-null.
                 */
                public String x264Preset = "veryfast";
                public String videoEncoderProfile = "baseline";
                public String videoEncodeTune = "zerolatency";
            }

            public int videoFormat = 0;
            public String fileType = FileType.MP4;
            public long mediaFileSize;
            /**
             * Sent to native code for every file type, including the default MP4, and not only
             * when fileType is MJPEG.
             */
            public int mjpegDownloadSampling = 4;
            public int width = 0;
            public int height = 0;
            public int bitrate = 0;
            /**
             * Input and output rates are sent separately, so with both left at 30 the native side
             * gets equal rates.
             */
            public double inputVideoFps = 30;
            public double outputVideoFps = 30;
            public boolean isSpherical = false;
            public boolean support709 = false;
            public String metadataMake;
            public String metadataModel;
            public String metadataComment;
            /**
             * Left null by default, so an option built with defaults goes to nativeStart2 (with
             * audio) or nativeStart4 (without audio).
             */
            public X264EncodeOption mX264EncodeOption;
        }

        public static final class AudioEncodeOption {
            public static final class ChannelLayout {
                public static final int MONO = 1;
                public static final int STEREO = 2;
            }

            /**
             * 128 * 1000 gives 128000 as the default value passed as audioBitrate.
             */
            public int audioBitrate = 128 * 1000;
            public int sampleRate = 48000;
            public int nbSample = 1024;
            /**
             * Defaults to STEREO, which is 2; the int itself, not a name, is what reaches native
             * code.
             */
            public int channelLayout = ChannelLayout.STEREO;
        }
    }

    /**
     * These three stay 0 until startFilter stores the values it passed to native code; the getters
     * return this copy.
     */
    private int mRecordWidth;
    private int mRecordHeight;
    private int mRecordFormat;
    /**
     * Set only at the end of release(); it makes repeat release() calls return early and lets
     * finalize tell whether the native side was freed.
     */
    protected boolean mReleased;

    private ScreenRecordCallback mCallback;

    /**
     * Creates a new native object, and then setRequireFreeManually() means this instance is freed
     * only through release(), which calls free().
     */
    public ScreenRecord(ScreenRecordCallback cb) {
        this(createNativeWrap(), cb);
        // 由应用manual free
        setRequireFreeManually();
    }

    /**
     * For subclasses that already own a handle; unlike the public constructor it does not call
     * setRequireFreeManually. mCallback is assigned before setupCallback so that it is already set
     * when native code is wired to the callback methods.
     */
    protected ScreenRecord(long handle, ScreenRecordCallback cb) {
        super(handle, TAG);
        mCallback = cb;

        setupCallback();
    }

    /**
     * Loop mode is set before any start call so that it is already in place when recording begins.
     * The branch is picked by two null checks: audio non-null with x264 non-null gives nativeStart
     * (22 args), audio non-null with x264 null gives nativeStart2 (19), audio null with x264
     * non-null gives nativeStart3 (18), and both null give nativeStart4 (15).
     */
    public void start(ScreenRecordOption option) {
        nativeSetLoopRecord(option.loopRecord);
        if (option.audioEncodeOption != null) {
            // With audio present, the x264 strings are added only when their option object exists.
            if (option.videoEncodeOption.mX264EncodeOption != null) {
                nativeStart(option.outputUrl,
                        option.videoEncodeOption.videoFormat,
                        option.videoEncodeOption.fileType,
                        option.videoEncodeOption.mediaFileSize,
                        option.videoEncodeOption.mjpegDownloadSampling,
                        option.videoEncodeOption.width,
                        option.videoEncodeOption.height,
                        option.videoEncodeOption.bitrate,
                        option.videoEncodeOption.inputVideoFps,
                        option.videoEncodeOption.outputVideoFps,
                        option.videoEncodeOption.isSpherical,
                        option.videoEncodeOption.support709,
                        option.videoEncodeOption.metadataMake,
                        option.videoEncodeOption.metadataModel,
                        option.videoEncodeOption.metadataComment,
                        option.videoEncodeOption.mX264EncodeOption.x264Preset,
                        option.videoEncodeOption.mX264EncodeOption.videoEncoderProfile,
                        option.videoEncodeOption.mX264EncodeOption.videoEncodeTune,
                        option.audioEncodeOption.audioBitrate,
                        option.audioEncodeOption.sampleRate,
                        option.audioEncodeOption.nbSample,
                        option.audioEncodeOption.channelLayout);
            } else {
                nativeStart2(option.outputUrl,
                        option.videoEncodeOption.videoFormat,
                        option.videoEncodeOption.fileType,
                        option.videoEncodeOption.mediaFileSize,
                        option.videoEncodeOption.mjpegDownloadSampling,
                        option.videoEncodeOption.width,
                        option.videoEncodeOption.height,
                        option.videoEncodeOption.bitrate,
                        option.videoEncodeOption.inputVideoFps,
                        option.videoEncodeOption.outputVideoFps,
                        option.videoEncodeOption.isSpherical,
                        option.videoEncodeOption.support709,
                        option.videoEncodeOption.metadataMake,
                        option.videoEncodeOption.metadataModel,
                        option.videoEncodeOption.metadataComment,
                        option.audioEncodeOption.audioBitrate,
                        option.audioEncodeOption.sampleRate,
                        option.audioEncodeOption.nbSample,
                        option.audioEncodeOption.channelLayout);
            }
        } else {
            // Without audio, the same x264 check picks between the 18-argument and 15-argument
            // native starts.
            if (option.videoEncodeOption.mX264EncodeOption != null) {
                nativeStart3(option.outputUrl,
                        option.videoEncodeOption.videoFormat,
                        option.videoEncodeOption.fileType,
                        option.videoEncodeOption.mediaFileSize,
                        option.videoEncodeOption.mjpegDownloadSampling,
                        option.videoEncodeOption.width,
                        option.videoEncodeOption.height,
                        option.videoEncodeOption.bitrate,
                        option.videoEncodeOption.inputVideoFps,
                        option.videoEncodeOption.outputVideoFps,
                        option.videoEncodeOption.isSpherical,
                        option.videoEncodeOption.support709,
                        option.videoEncodeOption.metadataMake,
                        option.videoEncodeOption.metadataModel,
                        option.videoEncodeOption.metadataComment,
                        option.videoEncodeOption.mX264EncodeOption.x264Preset,
                        option.videoEncodeOption.mX264EncodeOption.videoEncoderProfile,
                        option.videoEncodeOption.mX264EncodeOption.videoEncodeTune);
            } else {
                nativeStart4(option.outputUrl,
                        option.videoEncodeOption.videoFormat,
                        option.videoEncodeOption.fileType,
                        option.videoEncodeOption.mediaFileSize,
                        option.videoEncodeOption.mjpegDownloadSampling,
                        option.videoEncodeOption.width,
                        option.videoEncodeOption.height,
                        option.videoEncodeOption.bitrate,
                        option.videoEncodeOption.inputVideoFps,
                        option.videoEncodeOption.outputVideoFps,
                        option.videoEncodeOption.isSpherical,
                        option.videoEncodeOption.support709,
                        option.videoEncodeOption.metadataMake,
                        option.videoEncodeOption.metadataModel,
                        option.videoEncodeOption.metadataComment);
            }
        }
    }

    public int getRecordWidth() {
        return mRecordWidth;
    }

    private void setRecordWidth(int recordWidth) {
        this.mRecordWidth = recordWidth;
    }

    public int getRecordHeight() {
        return mRecordHeight;
    }

    private void setRecordHeight(int recordHeight) {
        this.mRecordHeight = recordHeight;
    }

    public int getRecordFormat() {
        return mRecordFormat;
    }

    private void setRecordFormat(int recordFormat) {
        this.mRecordFormat = recordFormat;
    }

    /**
     * A filter that is already started gets only an error log and is started again. The native
     * call runs first; then format and size are cached for the getters, and the filter is marked
     * started, so isRecordStart() is true only after the native call returns.
     */
    public void startFilter(ScreenRecordFilter filter, int recordFormat, int recordWidth, int recordHeight) {
        if (filter.isRecordStart()) {
            Log.e(TAG, " start record filter twice?");
        }
        nativeStartFilter(filter, recordFormat, recordWidth, recordHeight);
        this.mRecordFormat = recordFormat;
        this.mRecordWidth = recordWidth;
        this.mRecordHeight = recordHeight;
        filter.setRecordStart(true);
    }

    /**
     * Only forwards to native code; the filter's started flag and the cached format and size are
     * left as they were.
     */
    public void stopFilter(ScreenRecordFilter filter) {
        nativeStopFilter(filter);
    }

    /**
     * Passes feedFramePts unchanged to native code for the given filter; no Java-side state is
     * touched.
     */
    public void setRenderFramePts(ScreenRecordFilter filter, double feedFramePts) {
        nativeSetRenderFramePts(filter, feedFramePts);
    }

    /**
     * The log line is written on every call, repeats included. nativeRelease runs before free() so
     * the native recorder is shut down while its handle is still valid; mReleased is set last, so
     * a throw from either call leaves it false.
     */
    public void release() {
        Log.i(TAG, getName() + " release");
        if (mReleased) {
            return;
        }

        nativeRelease();
        // manual free, see '#setRequireFreeManually' in constructor
        free();
        mReleased = true;
    }

    @Override
    protected void finalize() throws Throwable {
        // Objects whose release() never finished fail here with IllegalStateException instead of
        // reaching super.finalize().
        if (!mReleased) {
            throw new IllegalStateException(getName() + " not release before finalize ");
        }
        super.finalize();
    }

    /******************************** native callback *******************************************/

    private void onError(int error, String msg, String detail) {
        // Called from native code with an error code and two strings; mCallback is dereferenced
        // without a check, so the constructor's callback must not be null.
        mCallback.onScreenRecordError(error, msg, detail);
    }

    /**
     * Frame rate reported by native code, passed to the callback unchanged.
     */
    private void onFpsNotify(double fps) {
        mCallback.onScreenRecordFpsNotify(fps);
    }

    /**
     * Native signal that recording has started, passed to the callback with no arguments.
     */
    private void onStart() {
        mCallback.onScreenRecordStart();
    }


    /******************************** jni *******************************************/
    private static native long createNativeWrap();

    /**
     * Called once from the protected constructor, after mCallback is set, so that native code can
     * reach onError, onStart and onFpsNotify.
     */
    private native void setupCallback();

    /**
     * The only public native control besides nativePutAudio; no Java code in this class calls it.
     */
    public native void nativeSetDebug();

    /**
     * Called only by startFilter, which then stores these same three values in the Java fields.
     */
    private native void nativeStartFilter(ScreenRecordFilter filter, int recordFormat, int recordWidth, int recordHeight);

    private native void nativeStopFilter(ScreenRecordFilter filter);

    private native void nativeSetRenderFramePts(ScreenRecordFilter filter, double feedFramePts);

    private native void nativeRelease();

    /**
     * Called at the top of start() with option.loopRecord, before any of the four start variants.
     */
    private native void nativeSetLoopRecord(boolean loopRecord);

    /**
     * startRecord: write video to file
     */
    private native void nativeStart(String url,
                                    int videoFormat,
                                    String fileType,
                                    long mediaFileSize,
                                    int mjpegDownloadSampling,
                                    int width,
                                    int height,
                                    int bitrate,
                                    double inputVideoFps,
                                    double outputVideoFps,
                                    boolean isSpherical,
                                    boolean support709,
                                    String metadataMake,
                                    String metadataModel,
                                    String metadataComment,
                                    String x264Preset,
                                    String videoEncoderProfile,
                                    String videoEncodeTune,
                                    int audioBitrate,
                                    int sampleRate,
                                    int nbSample,
                                    int channelLayout);

    /**
     * Same as nativeStart without the three x264 strings; used when audio options are given but
     * mX264EncodeOption is null.
     */
    private native void nativeStart2(String url,
                                     int videoFormat,
                                     String fileType,
                                     long mediaFileSize,
                                     int mjpegDownloadSampling,
                                     int width,
                                     int height,
                                     int bitrate,
                                     double inputVideoFps,
                                     double outputVideoFps,
                                     boolean isSpherical,
                                     boolean support709,
                                     String metadataMake,
                                     String metadataModel,
                                     String metadataComment,
                                     int audioBitrate,
                                     int sampleRate,
                                     int nbSample,
                                     int channelLayout);

    /**
     * Same as nativeStart without the four audio values; used when audioEncodeOption is null and
     * x264 options are given.
     */
    private native void nativeStart3(String url,
                                     int videoFormat,
                                     String fileType,
                                     long mediaFileSize,
                                     int mjpegDownloadSampling,
                                     int width,
                                     int height,
                                     int bitrate,
                                     double inputVideoFps,
                                     double outputVideoFps,
                                     boolean isSpherical,
                                     boolean support709,
                                     String metadataMake,
                                     String metadataModel,
                                     String metadataComment,
                                     String x264Preset,
                                     String videoEncoderProfile,
                                     String videoEncodeTune);

    /**
     * Video-only start without x264 strings; the shortest variant, reached when both
     * audioEncodeOption and mX264EncodeOption are null.
     */
    private native void nativeStart4(String url,
                                     int videoFormat,
                                     String fileType,
                                     long mediaFileSize,
                                     int mjpegDownloadSampling,
                                     int width,
                                     int height,
                                     int bitrate,
                                     double inputVideoFps,
                                     double outputVideoFps,
                                     boolean isSpherical,
                                     boolean support709,
                                     String metadataMake,
                                     String metadataModel,
                                     String metadataComment);

    /**
     * Public native entry that takes a sample group with its per-sample metadata array; no Java
     * code in this class calls it, so callers feed audio directly.
     */
    public native void nativePutAudio(VideoSampleGroup samples, MediaSampleMeta[] sampleData);

}
