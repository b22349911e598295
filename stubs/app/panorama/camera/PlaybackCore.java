// Stand-in for the 360-camera SDK type PlaybackCore.
package app.panorama.camera;

public class PlaybackCore {
    public boolean active;
    public float[] downPoint;
    public android.graphics.Rect touchArea;
    public boolean moved;
    public boolean pressedInside;
    public android.graphics.Rect hitRect;
    public android.graphics.Rect edgeRect;
    public android.widget.FrameLayout container;
    public app.panorama.camera.PlaybackCore.OverlayView overlayView;
    public Object contentView;
    public class OverlayView extends android.view.View {
        public OverlayView(android.content.Context context) { super(context); }
    }
}
