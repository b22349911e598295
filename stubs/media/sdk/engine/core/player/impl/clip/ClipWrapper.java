// Stand-in for the 360-camera SDK type ClipWrapper.
package media.sdk.engine.core.player.impl.clip;

public class ClipWrapper {
    public ClipWrapper(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, com.melsatra.insta360.basemedia.ui.player.video.IVideoParams p1) {}
    public Object getClipParams() { return null; }
    public com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] computeFilterInfos(com.melsatra.arvbmg.render.filter.BlendImageInfo blendImageInfo, com.melsatra.graphicpath.render.base.BaseCameraController p1, int renderWidth, int renderHeight, boolean p4, boolean applyColorLut, boolean p6, int magnetometerCalibrationState) { return null; }
    public com.melsatra.graphicpath.render.rendermodel.RenderModelType resolveRenderModel(Object renderModelType) { return null; }
    public int computeStitchType(Object clipParams, Object colorAdjustEnabled, boolean p2, Object type, boolean p4, boolean p5) { return 0; }
}
