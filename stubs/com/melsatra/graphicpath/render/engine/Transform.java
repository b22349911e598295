// Stand-in for the camera SDK's Transform: a view direction (yaw, pitch, roll), distance and field of view.
package com.melsatra.graphicpath.render.engine;

public class Transform {
    private float yaw, pitch, roll, distance, fov;

    public Transform() {
    }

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

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFov(float fov) {
        this.fov = fov;
    }
    // used by VideoPlayerView
    public Transform(float defaultYaw, float defaultPitch, float defaultDistance, float defaultFov) { this(defaultYaw, defaultPitch, 0f, defaultDistance, defaultFov); }
}
