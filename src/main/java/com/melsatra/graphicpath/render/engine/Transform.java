// Stand-in for the camera SDK's Transform: a view direction (yaw, pitch, roll), distance and field of view.
package com.melsatra.graphicpath.render.engine;

public class Transform {
    private final float yaw, pitch, roll, distance, fov;

    public Transform(float yaw, float pitch, float roll, float distance, float fov) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
        this.distance = distance;
        this.fov = fov;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getDistance() {
        return distance;
    }

    public float getFov() {
        return fov;
    }
}
