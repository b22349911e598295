// Stand-in for the 360-camera SDK type ProjectSourceImpl.
package media.engine.core.impl.player.video.project;

public class ProjectSourceImpl implements app.player.video.ProjectParams {
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> videoParams;
}
