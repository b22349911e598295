// Stand-in for the 360-camera SDK type AssetUtils.
package app.media.core.lib.util;

public class AssetUtils {
    public static com.melsatra.insbase.joml.Quaternionf quaternionFromEuler(float yaw, float pitch, float roll) { return new com.melsatra.insbase.joml.Quaternionf().rotateYXZ(yaw, pitch, roll); }
    public static int dpToPx(float dp) { return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density); }
    public static float[] quaternionToYawPitch(com.melsatra.insbase.joml.Quaternionf orientation) { return null; }
}
