// Stand-in for the camera SDK's Constraint: the view limits of a media file (field of view, distance, scale).
package com.melsatra.insta360.basemedia.model.viewconstraint;

public class Constraint {
    public float minFov, maxFov, defaultFov, minDistance, maxDistance, defaultDistance;
    public float xScale = 1, yScale = 1;
    public int povMode;

    public Constraint() {
    }

    public Constraint(float minFov, float maxFov, float defaultFov, float minDistance, float maxDistance, float defaultDistance) {
        this.minFov = minFov;
        this.maxFov = maxFov;
        this.defaultFov = defaultFov;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.defaultDistance = defaultDistance;
    }

    public float getMinFov() {
        return minFov;
    }

    public float getMaxFov() {
        return maxFov;
    }

    public float getDefaultFov() {
        return defaultFov;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public float getDefaultDistance() {
        return defaultDistance;
    }

    public float getXScale() {
        return xScale;
    }

    public float getYScale() {
        return yScale;
    }

    public int getPovMode() {
        return povMode;
    }
    // used by VideoPlayerView
    public float skyModeRollSpeed;
    public int subCameraFacing;
    public float getDefaultPitch() { return 0f; }
    public com.melsatra.insta360.basemedia.model.viewconstraint.Constraint getConstraint() { return null; }
    public Object getPowerPanoRotateYaw() { return null; }
    public void setSkyModeRollSpeed(float skyModeRollSpeed) { this.skyModeRollSpeed = skyModeRollSpeed; }
    public void setSubCameraFacing(int subCameraFacing) { this.subCameraFacing = subCameraFacing; }
    public boolean isPowerPanoMode() { return false; }
}
