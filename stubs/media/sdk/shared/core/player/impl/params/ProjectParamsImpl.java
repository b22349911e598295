// Stand-in for the 360-camera SDK type ProjectParamsImpl.
package media.sdk.shared.core.player.impl.params;

public class ProjectParamsImpl implements app.player.video.ProjectParams, Cloneable {
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> videoParamsList;
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> videoParams;
    public double bgmDurations;
    public Object sourceMode;
    public Object bgmPath;
    public Object bgmStartMs;
    public Object bgmVolume;
    public Object bgmClips;
    public java.util.List<mediakit.player.base.core.video.engine.track.TrackItem> cutSceneTracks;
    public int[] ratio;
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> clips;
    public java.util.List<media.base.core.lib.player.impl.cutscene.CutScene> cutScenes;
    public int[] screenRatio;
    public java.util.List<com.melsatra.insta360.basemedia.ui.player.video.IVideoParams> clipParams;
    public Object contentMode;
    public boolean containsBgmData() { return false; }
    public media.sdk.shared.core.player.impl.params.ProjectParamsImpl clone() { try { return (ProjectParamsImpl) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); } }
}
