// Stand-in for the camera SDK's ClipRenderInfo: how the native renderer draws one clip (model type, stitch offsets, stabilizer, filters).
package com.melsatra.arvbmg.previewer;

import com.melsatra.graphicpath.render.util.Stabilizer;

public class ClipRenderInfo {
    public int modelType;
    public String offset;
    public String offset2;
    public String offset3;
    public Stabilizer stabilizer;
    public Integer stabilizingType;

    public int getModelType() {
        return modelType;
    }

    public String getOffset() {
        return offset;
    }

    public String getOffset2() {
        return offset2;
    }

    public String getOffset3() {
        return offset3;
    }

    public Stabilizer getStabilizer() {
        return stabilizer;
    }

    public Integer getStabilizingType() {
        return stabilizingType;
    }

    /** Multi-view settings of the clip. */
    public static class MultiViewInfo {
        public SkyMirrorInfo mSkyMirrorInfo;

        /** The sky-mirror effect of a multi-view clip. */
        public static class SkyMirrorInfo {
        }
        // used by VideoPlayerView
        public com.melsatra.arvbmg.previewer.ClipRenderInfo mClipRenderInfo;
        public Object mMultiViewRectInfo;
        public Object mCompositeFilterInfos;
    }

    /** One filter the renderer applies to the clip. */
    public static class FilterInfo {
        // used by VideoPlayerView
        public Object getFilterName() { return null; }
    }
    // used by VideoPlayerView
    public int hwAccelFlags;
    public com.melsatra.arvbmg.previewer.ClipRenderInfo.MultiViewInfo multiViewInfo;
    public boolean imageFusion;
    public com.melsatra.graphicpath.render.base.BaseCameraController baseCameraController;
    public int dynamicStitchType;
    public boolean x3Selfie;
    public int sphereSlices;
    public int sphereStacks;
    public int renderHeight;
    public int renderWidth;
    public Object vRMode;
    public Object cameraFacing;
    public Object planeRotationDegreee;
    public Object colorAdjust;
    public Object blendAngleRad;
    public Object imageLayout;
    public Object subStreamImageLayout;
    public Object coldShoeMode;
    public Object blendAngleOptimizeEnable;
    public Object opticalFlowType;
    public boolean blendRealTimeRunningEnable;
    public Object x3BulletTime;
    public Object bulletTimeDynamicStitchOptimize;
    public Object planeRotateMatrix;
    public Object povMode;
    public com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] filterInfos;
    public Object planeVisibleRect;
    public Object logoInfo;
    public void setHwAccelFlags(int hwAccelFlags) { this.hwAccelFlags = hwAccelFlags; }
    public void setModelType(int modelType) { this.modelType = modelType; }
    public void setMultiViewInfo(Object multiViewInfo) {}
    public void setImageFusion(boolean imageFusion) { this.imageFusion = imageFusion; }
    public boolean isInputFrameCpuAccessRequired() { return false; }
    public void setBaseCameraController(com.melsatra.graphicpath.render.base.BaseCameraController baseCameraController) { this.baseCameraController = baseCameraController; }
    public void setStabilizer(com.melsatra.arvbmg.render.gyro.BMGStabilizer stabilizer) {}
    public void setDynamicStitchType(int dynamicStitchType) { this.dynamicStitchType = dynamicStitchType; }
    public void setX3Selfie(boolean x3Selfie) { this.x3Selfie = x3Selfie; }
    public void setSphereSlices(int sphereSlices) { this.sphereSlices = sphereSlices; }
    public void setSphereStacks(int sphereStacks) { this.sphereStacks = sphereStacks; }
    public void setRenderHeight(int renderHeight) { this.renderHeight = renderHeight; }
    public void setRenderWidth(int renderWidth) { this.renderWidth = renderWidth; }
    public void setMultiViewInfo(com.melsatra.arvbmg.previewer.ClipRenderInfo.MultiViewInfo multiViewInfo) { this.multiViewInfo = multiViewInfo; }
    public int getContentMode() { return 0; }
    public void setVRMode(Object vRMode) { this.vRMode = vRMode; }
    public void setCameraFacing(Object cameraFacing) { this.cameraFacing = cameraFacing; }
    public void setPlaneRotationDegreee(Object planeRotationDegreee) { this.planeRotationDegreee = planeRotationDegreee; }
    public void setColorAdjust(Object colorAdjust) { this.colorAdjust = colorAdjust; }
    public void setBlendAngleRad(Object blendAngleRad) { this.blendAngleRad = blendAngleRad; }
    public void setImageLayout(Object imageLayout) { this.imageLayout = imageLayout; }
    public void setSubStreamImageLayout(Object subStreamImageLayout) { this.subStreamImageLayout = subStreamImageLayout; }
    public void setColdShoeMode(Object coldShoeMode) { this.coldShoeMode = coldShoeMode; }
    public void setBlendAngleOptimizeEnable(Object blendAngleOptimizeEnable) { this.blendAngleOptimizeEnable = blendAngleOptimizeEnable; }
    public void setStabilizingType(Object stabilizingType) {}
    public void setOpticalFlowType(Object opticalFlowType) { this.opticalFlowType = opticalFlowType; }
    public void setBlendRealTimeRunningEnable(boolean blendRealTimeRunningEnable) { this.blendRealTimeRunningEnable = blendRealTimeRunningEnable; }
    public void setX3BulletTime(Object x3BulletTime) { this.x3BulletTime = x3BulletTime; }
    public void setBulletTimeDynamicStitchOptimize(Object bulletTimeDynamicStitchOptimize) { this.bulletTimeDynamicStitchOptimize = bulletTimeDynamicStitchOptimize; }
    public void setPlaneRotateMatrix(Object planeRotateMatrix) { this.planeRotateMatrix = planeRotateMatrix; }
    public void setPovMode(Object povMode) { this.povMode = povMode; }
    public void setFilterInfos(com.melsatra.arvbmg.previewer.ClipRenderInfo.FilterInfo[] filterInfos) { this.filterInfos = filterInfos; }
    public void setContentMode(Object contentMode) {}
    public void setPlaneVisibleRect(Object planeVisibleRect) { this.planeVisibleRect = planeVisibleRect; }
    public void setLogoInfo(Object logoInfo) { this.logoInfo = logoInfo; }
    public static enum Filters {
        BEAUTY_FACE_WHITENING, BEAUTY_SKIN_RETOUCH, BEAUTY_FACE_TRANS, BEAUTY_EYE_TRANS, BEAUTY_SHRINK_NOSE;
        public static com.melsatra.arvbmg.previewer.ClipRenderInfo.Filters MetiBeautyParam;
    }
    public interface LogoInfo {
    }
    public interface PlaneVisibleRect {
    }
}
