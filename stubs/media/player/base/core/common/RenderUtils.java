// Stand-in for the 360-camera SDK type RenderUtils.
package media.player.base.core.common;

public class RenderUtils {
    public static org.joml.Quaternionf eulerToQuaternion(float yaw, float pitch, float roll) { return new org.joml.Quaternionf().rotateYXZ(yaw, pitch, roll); }
    public static com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] appendFilters(Object p0) { return null; }
}
