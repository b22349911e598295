// Stand-in for the camera SDK's SingleTargetTrackInfo: results of the native single-target tracker.
package com.melsatra.algorithm;

public class SingleTargetTrackInfo {
    /** One tracking result. */
    public static class TrackResult {
    }
}
