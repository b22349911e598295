// Stand-in for the camera SDK's previewer VideoTimePicker: native frame-time analysis; there is none, so no video time data are built.
package com.melsatra.graphicpath.insmedia.previewer2;

public class VideoTimePicker {
    /** The frame-time data of a video, or null: there is no demuxer here. */
    public static byte[] buildFullVideoTimeCache(String url) {
        return null;
    }

    /** Time data are never accepted, having none to read them with. */
    public boolean addFullVideoTimeCache(String url, byte[] cache) {
        return false;
    }

    public void calculate(PreviewerSource source) {
    }

    public VideoTimeSequence[] getResult() {
        return new VideoTimeSequence[0];
    }

    /** Segment indexes and source times (ms) of a run of frames. */
    public static class VideoTimeSequence {
        public int[] getSegmentIndexList() {
            return new int[0];
        }

        public double[] getSegmentSrcTimeMsList() {
            return new double[0];
        }
    }
}
