// Stand-in for the 360-camera SDK type BMGPreviewerSession.
package com.melsatra.arvbmg.previewer;

public interface BMGPreviewerSession {
    public static enum EndBehaviour {
        LOOP, PAUSE_ON_LAST_FRAME;
    }
    public static class PlayRange {
        public double start;
        public double end;
        public PlayRange(double start, double end) { this.start = start; this.end = end; }
    }
}
