package com.melmerio.agent.widget.playview1;

/**
 * The player settings the video screens apply to {@link AliyunVodPlayerView}.
 */
public class GlobalPlayerConfig {

    /** Cache dir below {@link FileUtils#getDir}. */
    public static final String CACHE_DIR_PATH = "/player_cache/";

    public static boolean mEnableHardDecodeType = true;
    /** Whether the picture is shown mirrored left to right. */
    public static boolean mMirrorMode = false;
    /** Clockwise rotation of the picture in degrees. */
    public static int mRotateMode = 0;

    /** Buffer and network settings (milliseconds where a time). */
    public static class PlayConfig {
        public static int mStartBufferDuration = 500;
        public static int mHighBufferDuration = 3000;
        public static int mMaxBufferDuration = 50000;
        public static int mMaxDelayTime = 5000;
        public static int mNetworkTimeout = 15000;
        public static int mMaxProbeSize = -1;
        public static String mHttpProxy = "";
        public static int mNetworkRetryCount = 2;
        public static boolean mEnableSei = false;
        public static boolean mEnableClearWhenStop = false;
    }

    /** Local cache of played media. */
    public static class PlayCacheConfig {
        public static String mDir;
        public static boolean mEnableCache = false;
        public static long mMaxDurationS = 100;
        public static int mMaxSizeMB = 200;
    }
}
