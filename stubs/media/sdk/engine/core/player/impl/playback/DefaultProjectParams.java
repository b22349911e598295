// Stand-in for the 360-camera SDK type DefaultProjectParams.
package media.sdk.engine.core.player.impl.playback;

public class DefaultProjectParams implements app.player.video.ProjectParams {
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> videoParams;
    public java.util.List<media.base.core.lib.player.impl.cutscene.CutScene> cutScenes;
}
