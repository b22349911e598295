// Stand-in for the 360-camera SDK type ExtraItem.
package app.media.core.lib.player.engine.camera;

public class ExtraItem {
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams params;
}
