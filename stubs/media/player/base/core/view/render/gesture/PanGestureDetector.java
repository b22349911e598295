// Stand-in for the 360-camera SDK type PanGestureDetector.
package media.player.base.core.view.render.gesture;

public class PanGestureDetector {
    public PanGestureDetector(Object listener) {}
    public interface Listener {
        void onUp();
        void onDown(android.view.MotionEvent e);
        void onTap(android.view.MotionEvent e);
        void onScroll(android.view.MotionEvent e, float distanceX, float distanceY);
        void onPinch(float focusX, float focusY, float scale, float span);
        void onTouchPoints(float[] xs, float[] ys);
    }
}
