// Stand-in for the 360-camera SDK type ViewAngleState.
package media.sdk.shared.core.player.impl.camera;

public class ViewAngleState {
    public float fov;
    public float distance;
    public int autoUpdateDurationMs;
    public float[] angles;
    public boolean distanceChangeEnabled;
    public int gestureDelayMs;
    public boolean fovChangeEnabled;
    public boolean horizontalEnabled;
    public boolean verticalEnabled;
    public boolean zoomEnabled;
    public boolean pivotMode;
    public media.sdk.shared.core.player.impl.camera.ViewAngleState.PivotConfig pivotConfig;
    public Object gestureChangeListener;
    public float[] rotationOffset;
    public float[] viewOffset;
    public app.player.video.ClipParams clipParams;
    public boolean gestureEnabled;
    public boolean enabled;
    public void setFov(float fov) { this.fov = fov; }
    public void setDistance(float distance) { this.distance = distance; }
    public void setClipParams(app.player.video.ClipParams clipParams) { this.clipParams = clipParams; }
    public void setFovRange(float minFov, float maxFov, float minDistance, float maxDistance) {}
    public void setFovDistanceRange(float fov, float p1, float distance, float p3) {}
    public void release() {}
    public void setGestureEnabled(boolean gestureEnabled) { this.gestureEnabled = gestureEnabled; }
    public void setFovDistanceRange(int p0, float p1, int p2, int p3) {}
    public void setRotationOffset(float[] rotationOffset) { this.rotationOffset = rotationOffset; }
    public Object setLimits(float minFov, float maxFov, float minDistance, float maxDistance) { return null; }
    public void handleTouchEvent(android.view.MotionEvent event) {}
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setViewOffset(float[] viewOffset) { this.viewOffset = viewOffset; }
    public void dispatchTouch(android.view.MotionEvent event) {}
    public static class PivotConfig {
        public boolean pivotMode;
    }
}
