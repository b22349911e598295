// Stand-in for the 360-camera SDK type ClipController.
package media.sdk.shared.core.player.impl.render;

public class ClipController implements media.base.core.lib.player.impl.controller.ControllerHolder, app.player.camera.PanoramaTrack, media.engine.player.core.ui.video.clip.CameraOverlay {
    public android.view.View view;
    public java.util.List<media.base.core.lib.player.impl.extra.ExtraViewController> extraControllers;
    public java.util.List<lib.media.base.core.player.engine.extra.PlayExtraViewController> extraViewControllers;
    public app.media.base.player.engine.core.camera.screen.ScreenInfoProvider screenInfo;
    public void updateProgress(double currentTime, boolean playing) {}
    public void release() {}
    public void init(app.player.video.ProjectParams mediaSource, Object p1, boolean p2) {}
    public void bind(android.view.View view) {}
    public void updateLayoutParams(android.widget.FrameLayout.LayoutParams graphicViewLayoutParams) {}
}
