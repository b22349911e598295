// Stand-in for the 360-camera SDK type ScreenInfoProvider.
package app.media.base.player.engine.core.camera.screen;

public interface ScreenInfoProvider {
    int getRotateDegree();
    Object getViewDecorationList();
    boolean isRotateScreenRatioEnabled();
    Object getScreenRatio();
}
