// Stand-in for the 360-camera SDK type TrackUtils.
package media.sdk.core.base.player.preview.util;

public class TrackUtils {
    public static com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList.SrcPosition getSrcPosition(app.player.video.ProjectParams mediaSource, com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList.SrcPosition p1) { return null; }
}
