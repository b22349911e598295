// Stand-in for the camera SDK's MultiViewRectInfo: where the view of a multi-view frame lies at its start and end.
package com.melsatra.arvbmg.previewer;

public class MultiViewRectInfo {
    public Rect start;
    public Rect end;
    public int count;
    public boolean muted;
    public float volume;

    public MultiViewRectInfo(Rect start, Rect end, int count, boolean muted, float volume) {
        this(start, end, count, muted);
        this.volume = volume;
    }

    public MultiViewRectInfo(Rect start, Rect end, int count, boolean muted) {
        this.start = start;
        this.end = end;
        this.count = count;
        this.muted = muted;
    }

    /** A region of the frame (fractions) and the clip part it shows. */
    public static class Rect {
        public float mX, mY, mWidth, mHeight;
        public int clipPartIndex;
    }
}
