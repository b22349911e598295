// Stand-in for the 360-camera SDK type StabilizerLoadListener.
package media.sdk.shared.core.player.impl.params;

public class StabilizerLoadListener {
    public StabilizerLoadListener(android.view.View view, com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, int index, int clipCount) {}
}
