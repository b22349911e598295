// Stand-in for the 360-camera SDK type RenderUtils.
package media.player.base.core.common;

public class RenderUtils {
    public static com.melsatra.insbase.joml.Quaternionf eulerToQuaternion(float yaw, float pitch, float roll) { return new com.melsatra.insbase.joml.Quaternionf().rotateYXZ(yaw, pitch, roll); }
    public static com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] appendFilters(Object p0) { return null; }
}
