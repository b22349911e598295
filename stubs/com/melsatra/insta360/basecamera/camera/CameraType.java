// Stand-in for the camera SDK's CameraType: camera models by their type name.
package com.melsatra.insta360.basecamera.camera;

public enum CameraType {
    NANOS("Insta360 Nano S");

    public final String type;

    CameraType(String type) {
        this.type = type;
    }
}
