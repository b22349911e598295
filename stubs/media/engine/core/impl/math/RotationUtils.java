// Stand-in for the 360-camera SDK type RotationUtils.
package media.engine.core.impl.math;

public class RotationUtils {
    public static com.melsatra.insbase.joml.Quaternionf fromEuler(float yaw, float pitch, float roll) { return new com.melsatra.insbase.joml.Quaternionf().rotateYXZ(yaw, pitch, roll); }
}
