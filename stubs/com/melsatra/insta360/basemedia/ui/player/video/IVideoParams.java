// Stand-in for the camera SDK's IVideoParams: the parameters of a video player.
package com.melsatra.insta360.basemedia.ui.player.video;

import app.ixnotro.record.SpeedSegment;

import com.melsatra.insta360.basemedia.model.FileType;

import java.util.List;

public interface IVideoParams extends app.media.base.player.engine.core.camera.screen.ScreenInfoProvider, app.internal.media.core.player.impl.render.project.ClipRenderParams {
    boolean isVideo();

    double getTrimStart();

    double getTrimEnd();

    double getDurationInMs();

    double getSpeedFactor();

    FileType getFileType();

    int[] getConstraintRatio();

    int getWidthOrigin();

    int getHeightOrigin();

    boolean isRotateEnabled();

    int getRotateDegree();

    boolean isMotionBlur();

    List<SpeedSegment> getSpeedSectionList();
    // used by VideoPlayerView
    void setTrimStart(double trimStart);
    void setTrimEnd(double trimEnd);
    java.util.List<media.sdk.shared.core.player.impl.decoration.ViewDecoration> getViewDecorationList();
    java.util.List<com.melsatra.insta360.basemedia.ui.player.listener.IOptimizationRunnable> getOptimizationRunnableList();
    java.util.List<media.sdk.shared.core.player.impl.clip.RecordCallback> getRecordCallbackList();
    java.util.List<app.ixnotro.record.ClipSegment> getMultiViewClipList();
    boolean isSingleFrameDenoiseOn();
    void loadAAANativeBufferWrapper();
    String[] getUrlsForPlay();
    void setPowerPanoRotateYaw(float powerPanoRotateYaw);
    int getBeautyFilterLevel();
    float getBlendAngleRad();
    int getCameraFacing();
    com.melsatra.insta360.basemedia.model.viewconstraint.Constraint getConstraint();
    int getFitMode();
    com.melsatra.arvbmg.previewer.ClipRenderInfo.LogoInfo getLogoInfo();
    media.base.core.lib.filter.lut.LutFilter getLutFilter();
    int getAudioMode();
    boolean isNightMode();
    boolean isUseMainOrientation();
    boolean isLogoEnabled();
    void setColdShoeMode(int coldShoeMode);
    void setBeautyFilterLevel(int beautyFilterLevel);
    void setBlendAngleRad(float blendAngleRad);
    void setColorAdjustEnabled(boolean colorAdjustEnabled);
    void setColorPlusEnabled(boolean colorPlusEnabled);
    void setCartoonFilterOn(boolean cartoonFilterOn);
    void setFitMode(int fitMode);
    void setAutoFovRange(double autoFovRange);
    void updateAutoFovRange();
    void setConstraintRatio(int[] constraintRatio);
    void updateStabilizerByFovAndDistanceIfNeeded();
    long getOffsetForPlay();
    int getStabType();
    boolean isLocal();
    boolean isExtraDataLoaded();
    void setImageFusion(boolean imageFusion);
    void setLogoEnabled(boolean logoEnabled);
    void setLogoInfo(com.melsatra.arvbmg.previewer.ClipRenderInfo.LogoInfo logoInfo);
    void setLutFilter(media.base.core.lib.filter.lut.LutFilter lutFilter);
    app.ixnotro.record.BeautyParams getMeituBeautyParams();
    void setMeituBeautyParams(app.ixnotro.record.BeautyParams meituBeautyParams);
    void setMotionBlur(boolean motionBlur);
    void setNightMode(boolean nightMode);
    void updateStabilizerNightMode();
    void setOffsetData(com.melsatra.insta360.basemedia.model.offset.OffsetData offsetData);
    void setOffsetVersion(int offsetVersion);
    void setPowerPanoMode(boolean powerPanoMode);
    void setPowerPanoVisibleRect(com.melsatra.arvbmg.previewer.ClipRenderInfo.PlaneVisibleRect powerPanoVisibleRect);
    void setRecordCallbackList(java.util.List<media.sdk.shared.core.player.impl.clip.RecordCallback> recordCallbackList);
    void setRecordList(java.util.List<app.ixnotro.record.RecordSegment> recordList);
    void setRotateContentEnabled(boolean rotateContentEnabled);
    void setRotateDegree(int rotateDegree);
    void setRotateDegreeContent(int rotateDegreeContent);
    void setRotateEnabled(boolean rotateEnabled);
    void removeReference(media.sdk.shared.core.model.timeline.reference.ClipReference reference);
    void cancelStabilizer();
    void commitStabilizerChange();
    void setScreenRatio(int[] screenRatio);
    com.melsatra.arvbmg.render.gyro.BMGStabilizer getStabilizer();
    void setStabType(int stabType);
    void updateStabilizer(int type);
    void setStitchType(int stitchType);
    void setStyleFilter(app.motion.base.MotionBase styleFilter);
    void setStyleFilterIntensity(float styleFilterIntensity);
    void setTiltShiftBlurFilterOn(boolean tiltShiftBlurFilterOn);
    void setUnderWaterColorRestorationFilter(app.motion.underwater.UnderwaterFilter underWaterColorRestorationFilter);
    void setUseMainOrientation(boolean useMainOrientation);
    void updateStabilizerIsUseMainOrientation();
    void addReference(media.sdk.engine.core.player.impl.PlayerReference reference);
    boolean isAutoFovOn();
    boolean isColorAdjustEnabled();
    void loadExtraData();
    com.melsatra.graphicpath.render.source.VideoAsset loadLrvVideoAsset();
    boolean isLrvVideoAssetLoaded();
    String[] getLrvUrlsForPlay();
    double getFps();
    boolean isHasAudio();
    float getSourceVolume();
    long[] getExtraInfoPos();
    int getWidthOriginForPlay();
    int getHeightOriginForPlay();
    Object getImageScaleFactor();
    boolean isPowerPanoMode();
    Object getVRMode();
    int getSubCameraFacing();
    boolean isRotateContentEnabled();
    int getRotateDegreeContent();
    boolean isImageFusion();
    Object getColdShoeMode();
    Object isBlendAngleOptimizeEnable();
    Object getStabilizingType();
    com.melsatra.insta360.basemedia.model.StitchType getStitchType();
    String getCameraType();
    Object isBulletTime();
    boolean isColorPlusEnabled();
    void setConstraint(com.melsatra.insta360.basemedia.model.viewconstraint.Constraint constraint);
    boolean isSkySegmentFilterOn();
    Object getSkySegment();
    java.util.List<app.ixnotro.record.RecordSegment> getRecordList();
    boolean isCartoonFilterOn();
    boolean isTiltShiftBlurFilterOn();
    float getStyleFilterIntensity();
    app.motion.base.MotionBase getStyleFilter();
    lib.media.base.core.filter.underwater.UnderwaterColorRestorationFilter getUnderWaterColorRestorationFilter();
    boolean isLTM2Enabled();
    boolean isLTMEnabled();
    void setCameraFacing(int cameraFacing);
    void setDefaultYawPitch(float[] defaultYawPitch);
    boolean isRotateScreenRatioEnabled();
    com.melsatra.insta360.basemedia.ui.player.video.IVideoParams clone();
    float getPowerPanoRotateYaw();
    void setSkyModeRollSpeed(float skyModeRollSpeed);
    void setSubCameraFacing(int subCameraFacing);
    float getSkyModeRollSpeed();
    Object getPowerPanoVisibleRect();
    media.sdk.shared.core.player.impl.clip.FlashEffect getFlashEffect();
    default void updateStabilizerByFrameTimestampInMsForPreview(com.melsatra.arvbmg.previewer.BMGPreviewerSource source, com.melsatra.arvbmg.previewer.BMGSourceClip[] clips) {}
}
