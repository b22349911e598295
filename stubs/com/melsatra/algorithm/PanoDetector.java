// Stand-in for the 360-camera SDK type PanoDetector.
package com.melsatra.algorithm;

public interface PanoDetector {
    public static class PanoDetectorConfig {
        public String modelPath;
        public int srcWidth;
        public int srcHeight;
        public float detectThresh;
    }
    public static class PanoDetectorRange {
        public boolean debug;
        public float targetAngle;
        public float targetRange;
        public float[] quat;
    }
}
