// Stand-in for the 360-camera SDK type StitchType.
package com.melsatra.insta360.basemedia.model;

public enum StitchType {
    STITCH_TYPE_OPTICAL_FLOW;
}
