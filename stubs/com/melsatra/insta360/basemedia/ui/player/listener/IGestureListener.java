// Stand-in for the 360-camera SDK type IGestureListener.
package com.melsatra.insta360.basemedia.ui.player.listener;

public interface IGestureListener {
    void onUp();
    boolean onDown(android.view.MotionEvent motionEvent);
    boolean onTap(android.view.MotionEvent motionEvent);
    void onScroll(android.view.MotionEvent e1, android.view.MotionEvent e2, float distanceX, float distanceY);
    void onZoom();
    boolean onDoubleTap(android.view.MotionEvent e);
    void onFling(android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY);
    void onFlingAnimation();
    void onFlingAnimationEnd();
    void onLongPress(android.view.MotionEvent e);
    void onZoomAnimation();
    void onZoomAnimationEnd();
}
