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
        boolean onDoubleTap(android.view.MotionEvent e);
        boolean onDown(android.view.MotionEvent e);
        void onFling(android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY);
        void onFlingAnimation();
        void onFlingAnimationEnd();
        void onLongPress(android.view.MotionEvent e);
        boolean onScroll(android.view.MotionEvent e1, android.view.MotionEvent e2, float distanceX, float distanceY);
        void onZoom();
        void onZoomAnimation();
        void onZoomAnimationEnd();
        boolean onTap(android.view.MotionEvent e);
        void onTapUp(android.view.MotionEvent e);
    }
}
