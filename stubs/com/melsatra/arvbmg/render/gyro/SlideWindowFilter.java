// Stand-in for the 360-camera SDK type SlideWindowFilter.
package com.melsatra.arvbmg.render.gyro;

public class SlideWindowFilter {
    public SlideWindowFilter(com.melsatra.arvbmg.render.gyro.SlideWindowFilter.SlideWindowFilterInfo info) {}
    public void free() {}
    public void getSmoothQuat(long timeMs, double[] quat) {}
    public static class SlideWindowFilterInfo {
        public int smoothMaxAngleLimit;
        public double offset;
        public int stabType;
    }
}
