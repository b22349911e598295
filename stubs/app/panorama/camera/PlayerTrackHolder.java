// Stand-in for the 360-camera SDK type PlayerTrackHolder.
package app.panorama.camera;

public class PlayerTrackHolder {
    public android.widget.FrameLayout container;
    public PlayerTrackHolder(app.player.video.ProjectParams mediaSource) {}
    public boolean isWatermarkVisible(Object applyWatermark) { return false; }
    public Object createWatermarkFilter(int measuredWidth, int measuredHeight, Object applyWatermark) { return null; }
}
