// Stand-in for the camera SDK's Keyframe: one view-angle point (radians) of a camera path at a time stamp.
package app.media.player.sdk.render.common.model.keyframe;

public class Keyframe {
    public float yaw;
    public float pitch;
    public float roll;
    public float distance;
    public float coeffY;
    public float coeffZ;
    public double timestamp;
    public double[] degree;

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

    public float getCoeffY() {
        return coeffY;
    }

    public float getCoeffZ() {
        return coeffZ;
    }

    public double getTimestamp() {
        return timestamp;
    }
}
