// Stand-in for the 360-camera SDK type VideoMediaSource.
package app.player.video;

public class VideoMediaSource implements app.player.video.ProjectParams {
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> items;
}
