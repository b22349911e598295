// Stand-in for the camera SDK's exporter VideoTimePicker: the native frame-time analysis of a video; there is none, so no times are known.
package com.melsatra.arvbmg.exporter;

public class VideoTimePicker {
    /** The source times (ms) of the exported frames, or null when they cannot be had. */
    public static double[] calculateVideoTime(String url, double srcStartMs, double srcEndMs, ExporterClip.ExporterTimeScale[] scales) {
        return null;
    }
}
