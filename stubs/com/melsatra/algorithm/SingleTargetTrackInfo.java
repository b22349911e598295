// Stand-in for the camera SDK's SingleTargetTrackInfo: results of the native single-target tracker.
package com.melsatra.algorithm;

public class SingleTargetTrackInfo {
    /** One tracking result. */
    public static class TrackResult {
        // used by VideoPlayerView
        public void getFrameNo() {}
        public double getFov() { return 0.0; }
        public void getSmoothQuat() {}
        public void getUnsmoothQuat() {}
        public float[] getRect() { return null; }
        public void getSrcTime() {}
        public void getUnsmoothBottonMiddlePosition() {}
    }
    // used by VideoPlayerView
    public static class TrackInfo {
        public String cfgFile;
        public String modelPath;
        public String detectorPath;
        public Object ballDetectorPath;
        public Object skeletonDetectorPath;
        public Object baseCameraController;
        public float detectWidth;
        public float detectHeight;
        public int offscreenWidth;
        public int offscreenHeight;
        public int minFov;
        public int maxFov;
        public Object currentFov;
        public Object detectName;
        public Object trackType;
        public Object smoothType;
        public com.melsatra.algorithm.SingleTargetTrackInfo.TrackInfo.SingleTargetRect mSingleTargetRect;
        public Object trackPointX;
        public Object trackPointY;
        public Object skeletonCachePath;
        public boolean newPersonTrack;
        public Object detectType;
        public static class SingleTargetRect {
            public float x;
            public float y;
            public float width;
            public float height;
            public double conincideRate;
        }
    }
}
