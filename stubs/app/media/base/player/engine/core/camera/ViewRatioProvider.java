// Stand-in for the 360-camera SDK type ViewRatioProvider.
package app.media.base.player.engine.core.camera;

public class ViewRatioProvider {
    public ViewRatioProvider(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, com.melsatra.insta360.basemedia.ui.player.video.IVideoParams p1) {}
    public int[] getRenderRatio(Object p0) { return null; }
}
