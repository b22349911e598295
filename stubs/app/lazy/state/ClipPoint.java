// Stand-in for the camera SDK's ClipPoint: one key point of a clip's timeline (time, speed, scale, view).
package app.lazy.state;

public class ClipPoint implements Cloneable {
    public double time;
    public float speed = 1, scale = 1, rotation, centerX, centerY, alpha = 1;
    public double[] matrix;

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public double[] getMatrix() {
        return matrix;
    }

    @Override
    public ClipPoint clone() {
        try {
            return (ClipPoint) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "ClipPoint{time=" + time + ", speed=" + speed + ", scale=" + scale + "}";
    }
    /** The view at this point: yaw, pitch, roll and field of view (radians). */
    public float yaw, pitch, roll, fov;

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getFov() {
        return fov;
    }

    public void setFov(float fov) {
        this.fov = fov;
    }
    // used by VideoPlayerView
    public double position;
    public float distance;
    public void setPosition(double position) { this.position = position; }
    public void setDistance(float distance) { this.distance = distance; }
    public float getDistance() { return distance; }
}
