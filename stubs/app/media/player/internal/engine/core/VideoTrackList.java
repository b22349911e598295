// Stand-in for the 360-camera SDK type VideoTrackList.
package app.media.player.internal.engine.core;

public class VideoTrackList extends com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList {
    public VideoTrackList(app.player.video.ProjectParams mediaSource, boolean p1) {}
}
