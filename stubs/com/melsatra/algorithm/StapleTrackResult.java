// Stand-in for the camera SDK's StapleTrackResult: one result of the native staple tracker.
package com.melsatra.algorithm;

public class StapleTrackResult {
}
