// Stand-in for the 360-camera SDK type VideoProjectParams.
package app.media.player.internal.engine.core.video;

public class VideoProjectParams implements app.player.video.ProjectParams {
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> videoParamsList;
    public int[] screenRatio;
    public Object renderSettings;
    public java.util.List<media.base.core.lib.player.impl.cutscene.CutScene> cutScenes;
}
