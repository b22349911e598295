// Stand-in for the 360-camera SDK type MultiClipVideoSource.
package media.player.base.core.view.render.params;

public class MultiClipVideoSource implements media.player.base.core.view.render.params.VideoSource {
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> paramsList;
}
