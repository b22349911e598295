// Stand-in for the camera SDK's PlayerOrientationSource: a head tracker's screen orientation taken from the video player.
package app.media.player.core.render.preview.video;

import app.ixnotro.HeadTrackerController;

import com.melsatra.insta360.basemedia.ui.player.video.VideoPlayerView;

public class PlayerOrientationSource implements HeadTrackerController.OrientationSource {
    public final VideoPlayerView player;

    public PlayerOrientationSource(VideoPlayerView player) {
        this.player = player;
    }
}
