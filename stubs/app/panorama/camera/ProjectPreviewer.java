// Stand-in for the 360-camera SDK type ProjectPreviewer.
package app.panorama.camera;

public class ProjectPreviewer extends com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList {
    public app.player.camera.render.RenderTarget renderer;
    public app.panorama.camera.ProjectPreviewer.TrackRef trackRef;
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams;
    public ProjectPreviewer() {}
    public ProjectPreviewer(app.player.video.ProjectParams mediaSource, boolean p1) {}
    public java.util.List<media.sdk.shared.core.player.impl.clip.RecordCallback> recordCallbackList;
    public java.util.List<app.ixnotro.record.RecordSegment> recordList;
    public void setRecordCallbackList(java.util.List<media.sdk.shared.core.player.impl.clip.RecordCallback> recordCallbackList) { this.recordCallbackList = recordCallbackList; }
    public void setRecordList(java.util.List<app.ixnotro.record.RecordSegment> recordList) { this.recordList = recordList; }
    public com.melsatra.insta360.basemedia.model.FileType getFileType() { return null; }
    public com.melsatra.arvbmg.render.filter.BlendImageInfo getBlendImageInfo(double timeMs, double time, app.ixnotro.record.PlayerSettings.Info info) { return null; }
    public com.melsatra.arvbmg.render.filter.BlendImageInfo getBlendInfo(double passedDurationInMs, double playSrcPositionMs, app.ixnotro.record.PlayerSettings.ViewState playSettings) { return null; }
    public interface TrackRef {
        void stop();
    }
}
