// Stand-in for the 360-camera SDK type MediaAssetUtils.
package media.internal.core.base.math;

public class MediaAssetUtils {
    public static org.joml.Quaternionf quaternionFromEuler(float yaw, float pitch, int roll) { return null; }
    public static float[] quaternionToEuler(org.joml.Quaternionf quaternion) { return null; }
    public static float[] quaternionToYawPitch(org.joml.Quaternionf orientation) { return null; }
}
