// Stand-in for the 360-camera SDK type MediaAssetUtils.
package media.internal.core.base.math;

public class MediaAssetUtils {
    public static com.melsatra.insbase.joml.Quaternionf quaternionFromEuler(float yaw, float pitch, int roll) { return null; }
    public static float[] quaternionToEuler(com.melsatra.insbase.joml.Quaternionf quaternion) { return null; }
    public static float[] quaternionToYawPitch(com.melsatra.insbase.joml.Quaternionf orientation) { return null; }
}
