// Stand-in for the 360-camera SDK type ProjectTrackListImpl.
package internal.media.core.player.engine.project;

public class ProjectTrackListImpl extends com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList {
    public ProjectTrackListImpl(app.player.video.ProjectParams projectParams, boolean p1) {}
}
