// Stand-in for the 360-camera SDK type ProjectParamsExt.
package media.engine.player.core.ui.video.params;

public class ProjectParamsExt implements app.player.video.ProjectParams {
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> clips;
}
