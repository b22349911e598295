// Stand-in for the camera SDK's BaseCameraController: the render camera's view state; no renderer draws it.
package com.melsatra.graphicpath.render.base;

public class BaseCameraController {
    private float yaw, pitch, roll, distance, fov, aspect = 1, xScale = 1, yScale = 1;

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getFov() {
        return fov;
    }

    public void setFov(float fov) {
        this.fov = fov;
    }

    public void setAspect(float aspect) {
        this.aspect = aspect;
    }

    public void setXScale(float xScale) {
        this.xScale = xScale;
    }

    public void setYScale(float yScale) {
        this.yScale = yScale;
    }

    /** Nothing recorded to replay. */
    public void startReplay() {
    }
    // used by VideoPlayerView
    public void moveLookAt(org.joml.Vector3f outSpherePoint) {}
    public void sphereToScreenPoint(org.joml.Vector3f spherePoint, org.joml.Vector2f screenPoint) {}
    public void screenToSpherePoint(org.joml.Vector2f screenPoint, org.joml.Vector3f outSpherePoint) {}
}
