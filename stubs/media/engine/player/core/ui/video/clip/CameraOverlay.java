// Stand-in for the 360-camera SDK type CameraOverlay.
package media.engine.player.core.ui.video.clip;

public interface CameraOverlay {
    void updateLayoutParams(android.widget.FrameLayout.LayoutParams graphicViewLayoutParams);
}
