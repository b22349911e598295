// Stand-in for the 360-camera SDK type WatermarkRenderer.
package media.sdk.core.base.player.preview.clip;

public interface WatermarkRenderer {
    boolean getWatermark(Object applyWatermark);
    Object getWatermarkLayout(int measuredWidth, int measuredHeight, Object applyWatermark);
}
