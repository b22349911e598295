// Stand-in for the camera SDK's StapleTrackResult: one result of the native staple tracker.
package com.melsatra.algorithm;

public class StapleTrackResult {
    // used by VideoPlayerView
    public void getFov() {}
    public void getSmoothQuat() {}
    public void getUnsmoothQuat() {}
    public float[] getRect() { return null; }
    public void getSrcTime() {}
    public void getUnsmoothBottonMiddlePosition() {}
}
