// Stand-in for the 360-camera SDK type ClipRecord.
package media.sdk.core.base.player.preview.clip;

public class ClipRecord {
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams project;
    public void applyRenderInfo(com.melsatra.arvbmg.previewer.ClipRenderInfo clipRenderInfo) {}
    public Object getImageLayout(boolean p0) { return null; }
    public Object getSubStreamImageLayout() { return null; }
    public boolean isDynamicStitchAllowed() { return false; }
    public Object getOpticalFlowType() { return null; }
    public Object getPlaneRotateMatrix() { return null; }
    public com.melsatra.graphicpath.render.rendermodel.RenderModelType resolveRenderModelType(Object renderModelType) { return null; }
    public boolean supportsColorAdjust(com.melsatra.insta360.basemedia.model.FileType fileType, Object type) { return false; }
    public int getDynamicStitchType(boolean p0, Object colorAdjustEnabled, boolean p2, Object type, boolean p4, boolean p5) { return 0; }
    public Object getContentMode(Object p0) { return null; }
    public Object getFilterInfo(int width, int height, boolean p2, Object p3, boolean z) { return null; }
    public Object getLogoInfo(boolean logoEnabled) { return null; }
}
