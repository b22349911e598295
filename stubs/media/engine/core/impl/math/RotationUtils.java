// Stand-in for the 360-camera SDK type RotationUtils.
package media.engine.core.impl.math;

public class RotationUtils {
    public static org.joml.Quaternionf fromEuler(float yaw, float pitch, float roll) { return new org.joml.Quaternionf().rotateYXZ(yaw, pitch, roll); }
}
