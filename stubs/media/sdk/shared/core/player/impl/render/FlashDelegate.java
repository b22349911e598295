// Stand-in for the 360-camera SDK type FlashDelegate.
package media.sdk.shared.core.player.impl.render;

public class FlashDelegate {
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams;
    public media.sdk.shared.core.player.impl.clip.FlashEffect flashEffect;
}
