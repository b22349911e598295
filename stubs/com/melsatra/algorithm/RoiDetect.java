// Stand-in for the 360-camera SDK type RoiDetect.
package com.melsatra.algorithm;

public interface RoiDetect {
    public interface DetectResult {
        java.util.List<com.melsatra.algorithm.RoiDetect.DetectResult.DetectObject> getDetectObjects();
        void setDetectObjects(com.melsatra.algorithm.RoiDetect.DetectResult.DetectObject[] detectObjects);
        public static class DetectObject {
            public double[] detectRects;
            public double[] getDetectRects() { return detectRects; }
            public void setDetectRects(double[] detectRects) { this.detectRects = detectRects; }
        }
    }
}
