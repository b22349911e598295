// Stand-in for the 360-camera SDK type AssetUtils.
package app.media.core.lib.util;

public class AssetUtils {
    public static org.joml.Quaternionf quaternionFromEuler(float yaw, float pitch, float roll) { return new org.joml.Quaternionf().rotateYXZ(yaw, pitch, roll); }
    public static int dpToPx(float dp) { return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density); }
    public static float[] quaternionToYawPitch(org.joml.Quaternionf orientation) { return null; }
}
