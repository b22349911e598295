// Stand-in for the 360-camera SDK type CameraClipController2.
package media.internal.core.base.player.engine.clip;

public class CameraClipController2 {
    public Object fovOverride;
    public com.melsatra.graphicpath.render.engine.Transform transform;
    public boolean isAvailable() { return false; }
    public void setYawPitchRoll(float yaw, float pitch, float roll) {}
    public void setYawPitch(float yaw, float pitch, boolean isPitchEnabled) {}
    public void setTransform(com.melsatra.graphicpath.render.engine.Transform transform) { this.transform = transform; }
    public void setFovDistance(Object fov, Object distance) {}
}
