// Stand-in for the 360-camera SDK type ClipRenderController.
package app.media.base.player.engine.core.camera;

public class ClipRenderController extends media.sdk.shared.core.player.impl.render.ClipController {
    public app.media.base.player.engine.core.camera.screen.ScreenInfoProvider screenInfo;
    public void init(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, Object p1, boolean p2) {}
}
