// Stand-in for the 360-camera SDK type FitRatioUtils.
package media.internal.core.base.player.engine.util;

public class FitRatioUtils {
    public static float nearestAngle(float p0, int p1) { return 0f; }
    public static float nearestAngle(float yaw, float p1) { return 0f; }
    public static float normalizeAngle(float pitch, float p1) { return 0f; }
    public static float blendAngle(float yaw, float p1) { return 0f; }
}
