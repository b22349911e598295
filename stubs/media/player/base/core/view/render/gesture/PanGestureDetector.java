// Stand-in for the 360-camera SDK type PanGestureDetector.
package media.player.base.core.view.render.gesture;

public class PanGestureDetector {
    public PanGestureDetector(Object p0) {}
    public interface Listener {
        void onUp();
        void onDown(android.view.MotionEvent p0);
        void onTap(android.view.MotionEvent p0);
        void onScroll(android.view.MotionEvent p0, float p1, float p2);
        void onPinch(float p0, float p1, float p2, float p3);
        void onTouchPoints(float[] p0, float[] p1);
    }
}
