// Stand-in for the camera SDK's ExporterClip: a clip as the native exporter takes it.
package com.melsatra.arvbmg.exporter;

public class ExporterClip {
    /** A source range [startTimeMs, endTimeMs) played at factor times normal speed. */
    public static class ExporterTimeScale {
        public double startTimeMs;
        public double endTimeMs;
        public double factor;

        public ExporterTimeScale(double startTimeMs, double endTimeMs, double factor) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.factor = factor;
        }
    }
}
