// Stand-in for the camera SDK's IdxTimed: a time (ms) inside the segment with the given index.
package com.melsatra.graphicpath.insmedia.common;

public class IdxTimed {
    private final int index;
    private final double timeMs;

    public IdxTimed(int index, double timeMs) {
        this.index = index;
        this.timeMs = timeMs;
    }

    public int index() {
        return index;
    }

    public double timeMs() {
        return timeMs;
    }
}
