// Stand-in for the 360-camera SDK type CameraType.
package com.melsatra.insta360.basemedia.model;

public enum CameraType {
    X3;
    public static com.melsatra.insta360.basemedia.model.CameraType getForType(String p0) { for (CameraType type : values()) { if (type.name().equalsIgnoreCase(p0)) return type; } return null; }
}
