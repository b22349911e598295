// Stand-in for the 360-camera SDK type CameraType.
package com.melsatra.insta360.basemedia.model;

public enum CameraType {
    X3;
    public static com.melsatra.insta360.basemedia.model.CameraType getForType(String name) { for (CameraType type : values()) { if (type.name().equalsIgnoreCase(name)) return type; } return null; }
}
