// Stand-in for the camera SDK's PlaybackController: the view angles and zoom that touch gestures set (its view-angle state).
package gesture.touch;

public class PlaybackController extends media.sdk.shared.core.player.impl.camera.ViewAngleState {
    public float[] angleOffset = new float[2];

    /** Adds a (horizontal, vertical) angle change. */
    public void applyDelta(float[] delta) {
        angleOffset[0] += delta[0];
        angleOffset[1] += delta[1];
    }
    // used by VideoPlayerView
    public PlaybackController() {}
    public PlaybackController(android.content.Context context) {}
    public interface OnGestureChangeListener {
        void onGestureEnd();
        boolean onDoubleTap(android.view.MotionEvent p0);
        boolean onDown(android.view.MotionEvent p0);
        void onFling(android.view.MotionEvent p0, android.view.MotionEvent p1, float p2, float p3);
        void onFlingAnimation();
        void onFlingAnimationEnd();
        void onLongPress(android.view.MotionEvent p0);
        boolean onScroll(android.view.MotionEvent p0, android.view.MotionEvent p1, float p2, float p3);
        void onZoom();
        void onZoomAnimation();
        void onZoomAnimationEnd();
        boolean onTap(android.view.MotionEvent p0);
        void onTapUp(android.view.MotionEvent p0);
    }
}
