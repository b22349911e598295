package com.melsatra.insta360.basemedia.ui.player.video;

import media.sdk.core.base.filter.FilterInfoUtils;
import app.panorama.camera.CameraTransitionCutScene;
import media.sdk.core.base.player.preview.clip.ClipRecord;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import media.sdk.core.base.player.preview.clip.WatermarkRenderer;
import app.ixnotro.camera.info.RecordInfo;
import app.player.video.ProjectParams;
import media.sdk.core.base.player.preview.project.ProjectParamsImpl;
import media.sdk.core.base.player.preview.util.BgmConfigBuilder;
import media.sdk.core.base.player.preview.util.TrackUtils;
import android.util.Pair;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSource;
import com.melsatra.arvbmg.previewer.BMGPreviewerSourceBuilder;
import com.melsatra.arvbmg.previewer.BMGSourceClip;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.arvbmg.render.gyro.BMGSequenceStabilizer;
import com.melsatra.arvbmg.render.gyro.BMGStabilizer;
import com.melsatra.graphicpath.insmedia.previewer2.Options;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.rendermodel.RenderModelType;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insta360.basemedia.MediaModule;
import com.melsatra.insta360.basemedia.model.CameraType;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.model.StitchType;
import java.util.List;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public WatermarkRenderer watermarkRenderer;
    public boolean isGraphicReady;
    public ProjectParams mediaSource;
    public IPlayVideoParams playParams;
    public List<ClipRecord> clipRecords;
    public ProjectTrackList trackList;
    public boolean isReleased;
    public GraphicView graphicView;
    public List<MultiViewPreviewController> clipList2;
    public boolean isEnabled;
    public List<Integer> clipIndexList;
    public List<PanoramaCameraController> clipSources2;
    public List<CameraTransitionCutScene> clipInfos;
    public List<Double> clipTimes;
    public boolean clipRenderReady;
    public boolean disableHardwareDecode = false;

    /**
     * Builds render info for the clip at index, with an optional multi-view overlay attached.
     * Every per-clip list (clipRecords, clipSources2, clipList2, clipParams) is read at the same
     * index, so they must share clip order. mediaSource must be a ProjectParamsImpl or the casts
     * throw.
     */
    public final ClipRenderInfo createClipRenderInfo(int index, boolean isBaseCamera, boolean useGrid, boolean isOutputBgContent) {
        ClipRecord clipRecord = this.clipRecords.get(index);
        PanoramaCameraController cameraSource = this.clipSources2.get(index);
        // Both names read the same clipParams entry. videoParams2 feeds the multi-view block and
        // videoParams feeds the main clip.
        IVideoParams videoParams = ((ProjectParamsImpl) this.mediaSource).clipParams.get(index);
        IVideoParams videoParams2 = ((ProjectParamsImpl) this.mediaSource).clipParams.get(index);
        double playTimeMs = 0;
        ClipRenderInfo.MultiViewInfo multiViewInfo = null;

        // Render info for the multi-view overlay of this clip, if it has one
        multiView:
        if (!this.isGraphicReady) {
            MultiViewPreviewController multiViewPreviewController = this.clipList2.get(index);
            // clipTimes is looked up by the clip's position in clipIndexList, not by index, so
            // clipTimes must be at least as long as clipIndexList. When the clip has no entry,
            // playTimeMs stays 0.
            if (this.clipIndexList != null && this.clipIndexList.contains(index) && this.clipTimes.size() > 0) {
                int timeIndex = this.clipIndexList.indexOf(index);
                if (timeIndex < 0) {
                    // Leaves the labeled block with multiViewInfo still null, so the main clip
                    // renders without an overlay.
                    break multiView;
                }
                playTimeMs = this.clipTimes.get(timeIndex);
            }

            // The overlay is built only outside power-pano mode, only while the player is not
            // released, and only for clips with multi-view content. It also needs either the base
            // camera or a play time inside the clip's range.
            if (!videoParams2.isPowerPanoMode() && (multiViewPreviewController.hasMultiViewClips() && (!this.isReleased && (isBaseCamera || isProgressInClip(index, playTimeMs))))) {
                ClipRecord multiViewRecord = this.clipRecords.get(index);
                multiViewInfo = new ClipRenderInfo.MultiViewInfo();
                ClipRenderInfo clipRenderInfo = new ClipRenderInfo();
                clipRenderInfo.setHwAccelFlags(13);
                RenderModelType projectModelType = multiViewRecord.resolveRenderModelType(this.playParams.getRenderModelType());
                clipRenderInfo.setModelType(projectModelType.getType());

                multiViewRecord.applyRenderInfo(clipRenderInfo);

                clipRenderInfo.setVRMode(videoParams2.getVRMode());

                int modelType = projectModelType.getType();
                RecordInfo subCameraInfo = multiViewPreviewController.recordInfo;
                // Sub-camera facing is applied only when record info exists and reports a facing
                // other than -1. The model type must also be 2, 3 or 11.
                if (subCameraInfo != null && subCameraInfo.getSubCameraFacing() != -1 && (modelType == 2 || modelType == 3 || modelType == 11)) {
                    clipRenderInfo.setCameraFacing(videoParams2.getSubCameraFacing());
                }

                if (videoParams2.isRotateContentEnabled() && videoParams2.getFileType() == FileType.UNPANORAMA) {
                    clipRenderInfo.setPlaneRotationDegreee(videoParams2.getRotateDegreeContent());
                }

                if (multiViewRecord.supportsColorAdjust(videoParams2.getFileType(), projectModelType.getType())) {
                    clipRenderInfo.setColorAdjust(videoParams2.isColorAdjustEnabled());
                    // A negative blend angle leaves the renderer's blend angle unset.
                    if (videoParams2.getBlendAngleRad() >= 0.0f) {
                        clipRenderInfo.setBlendAngleRad(videoParams2.getBlendAngleRad());
                    }
                }
                clipRenderInfo.setImageFusion(videoParams2.isImageFusion());
                clipRenderInfo.setContentMode(multiViewRecord.getContentMode(((ProjectParamsImpl) this.mediaSource).contentMode));
                clipRenderInfo.setImageLayout(multiViewRecord.getImageLayout(false));

                clipRenderInfo.setSubStreamImageLayout(multiViewRecord.getSubStreamImageLayout());
                clipRenderInfo.setBaseCameraController(multiViewPreviewController.transformListener.controller);
                clipRenderInfo.setColdShoeMode(videoParams2.getColdShoeMode());
                clipRenderInfo.setBlendAngleOptimizeEnable(videoParams2.isBlendAngleOptimizeEnable());
                BMGStabilizer gyroStabilizer = videoParams2.getStabilizer();
                // A stabilizer is attached only when one exists and the stab type is not -1.
                // Otherwise the stabilizing type is not set either.
                if (gyroStabilizer != null && videoParams2.getStabType() != -1) {
                    clipRenderInfo.setStabilizer(gyroStabilizer);
                    clipRenderInfo.setStabilizingType(videoParams2.getStabilizingType());
                }
                // Dynamic stitching is turned off whenever background content is being output,
                // even if the record allows it.
                int dynamicStitchType = multiViewRecord.getDynamicStitchType(!isOutputBgContent && multiViewRecord.isDynamicStitchAllowed(), videoParams2.isColorAdjustEnabled(), false, projectModelType.getType(), videoParams2.getStabilizer() instanceof BMGSequenceStabilizer, true);
                clipRenderInfo.setDynamicStitchType(dynamicStitchType);
                clipRenderInfo.setOpticalFlowType(multiViewRecord.getOpticalFlowType());
                clipRenderInfo.setBlendRealTimeRunningEnable(videoParams2.getStitchType() == StitchType.STITCH_TYPE_OPTICAL_FLOW);
                clipRenderInfo.setFilterInfos(buildFilterInfos(index, true, isOutputBgContent, false, projectModelType.getType()));

                if (CameraType.getForType(videoParams2.getCameraType()) == CameraType.X3) {
                    clipRenderInfo.setX3BulletTime(videoParams2.isBulletTime());
                    clipRenderInfo.setBulletTimeDynamicStitchOptimize(videoParams2.isBulletTime());
                    clipRenderInfo.setX3Selfie(videoParams2.getFileType() == FileType.SPECIAL_SELFIE);
                }

                clipRenderInfo.setSphereSlices(100);
                clipRenderInfo.setSphereStacks(50);
                multiViewInfo.mClipRenderInfo = clipRenderInfo;
                multiViewInfo.mMultiViewRectInfo = multiViewPreviewController.getRectInfo(playTimeMs, false, useGrid);
                multiViewInfo.mSkyMirrorInfo = multiViewPreviewController.getSkyMirrorInfo(playTimeMs, isBaseCamera);
                // Composite filters are the clip's own filters plus the watermark, when one
                // applies.
                multiViewInfo.mCompositeFilterInfos = getFilterInfos(index, isOutputBgContent);
            }
        }

        // The main clip's render info is built every time, whether or not the overlay above was
        // built.
        ClipRenderInfo clipRenderInfo = new ClipRenderInfo();
        clipRenderInfo.setHwAccelFlags(13);
        RenderModelType projectModelType = clipRecord.resolveRenderModelType(this.playParams.getRenderModelType());
        clipRenderInfo.setModelType(projectModelType.getType());

        clipRecord.applyRenderInfo(clipRenderInfo);
        if (cameraSource.isModeSupported(projectModelType.getType())) {
            clipRenderInfo.setCameraFacing(videoParams.getCameraFacing());
        }
        if (videoParams.isRotateContentEnabled() && videoParams.getFileType() == FileType.UNPANORAMA) {
            clipRenderInfo.setPlaneRotationDegreee(videoParams.getRotateDegreeContent());
        }
        if (clipRecord.supportsColorAdjust(videoParams.getFileType(), projectModelType.getType())) {
            clipRenderInfo.setColorAdjust(videoParams.isColorAdjustEnabled());
            if (videoParams.getBlendAngleRad() >= 0.0f) {
                clipRenderInfo.setBlendAngleRad(videoParams.getBlendAngleRad());
            }
        }
        // Power-pano clips take their rotation matrix and visible rect from the clip record.
        if (videoParams.isPowerPanoMode()) {
            clipRenderInfo.setPlaneRotateMatrix(clipRecord.getPlaneRotateMatrix());
            clipRenderInfo.setPlaneVisibleRect(clipRecord.project.getPowerPanoVisibleRect());
        }

        clipRenderInfo.setImageFusion(videoParams.isImageFusion());
        clipRenderInfo.setContentMode(clipRecord.getContentMode(((ProjectParamsImpl) this.mediaSource).contentMode));
        clipRenderInfo.setImageLayout(clipRecord.getImageLayout(false));
        clipRenderInfo.setSubStreamImageLayout(clipRecord.getSubStreamImageLayout());
        clipRenderInfo.setBaseCameraController(cameraSource.controller);
        clipRenderInfo.setColdShoeMode(videoParams.getColdShoeMode());

        clipRenderInfo.setBlendAngleOptimizeEnable(videoParams.isBlendAngleOptimizeEnable());
        BMGStabilizer gyroStabilizer = videoParams.getStabilizer();
        if (gyroStabilizer != null && videoParams.getStabType() != -1) {
            clipRenderInfo.setStabilizer(gyroStabilizer);
            clipRenderInfo.setStabilizingType(videoParams.getStabilizingType());
        }
        int dynamicStitchType = clipRecord.getDynamicStitchType(!isOutputBgContent && clipRecord.isDynamicStitchAllowed(), videoParams.isColorAdjustEnabled(), false, projectModelType.getType(), videoParams.getStabilizer() instanceof BMGSequenceStabilizer, true);
        clipRenderInfo.setDynamicStitchType(dynamicStitchType);
        clipRenderInfo.setOpticalFlowType(clipRecord.getOpticalFlowType());
        clipRenderInfo.setBlendRealTimeRunningEnable(videoParams.getStitchType() == StitchType.STITCH_TYPE_OPTICAL_FLOW);
        clipRenderInfo.setPovMode(videoParams.getConstraint() != null ? videoParams.getConstraint().getPovMode() : 0);
        clipRenderInfo.setLogoInfo(clipRecord.getLogoInfo(clipRecord.project.isLogoEnabled()));
        // The second flag tells the filter builder whether a multi-view overlay is attached to
        // this clip.
        clipRenderInfo.setFilterInfos(buildFilterInfos(index, multiViewInfo != null, isOutputBgContent, this.isGraphicReady, projectModelType.getType()));

        if (this.isGraphicReady) {
            throw new NullPointerException();
        }

        if (videoParams.isColorPlusEnabled() && MediaModule.isPreviewUseColorPlus()) {
            Pair<Integer, Integer> sizePair = getGraphSize();
            // A zero dimension would divide by zero, so the render size is left unset until the
            // graph has a size.
            if (!(sizePair.first == 0 || sizePair.second == 0)) {
                // The shorter side is pinned to 1080 and the longer side is scaled to keep the
                // aspect ratio, using integer division. For example, 1280x720 gives 1920x1080 and
                // 720x1280 gives 1080x1920. A square graph takes the else branch and gives
                // 1080x1080.
                if (sizePair.first > sizePair.second) {
                    clipRenderInfo.setRenderHeight(1080);
                    clipRenderInfo.setRenderWidth((sizePair.first * 1080) / sizePair.second);
                } else {
                    clipRenderInfo.setRenderHeight((sizePair.second * 1080) / sizePair.first);
                    clipRenderInfo.setRenderWidth(1080);
                }
            }
        }
        // Bullet-time and selfie flags are set only for X3 clips. Other cameras keep the renderer
        // defaults.
        if (CameraType.getForType(videoParams.getCameraType()) == CameraType.X3) {
            clipRenderInfo.setX3BulletTime(videoParams.isBulletTime());
            clipRenderInfo.setBulletTimeDynamicStitchOptimize(videoParams.isBulletTime());
            clipRenderInfo.setX3Selfie(videoParams.getFileType() == FileType.SPECIAL_SELFIE);
        }
        clipRenderInfo.setSphereSlices(100);
        clipRenderInfo.setSphereStacks(50);
        // This may be null, which means no overlay.
        clipRenderInfo.setMultiViewInfo(multiViewInfo);

        return clipRenderInfo;
    }

    /**
     * The clip's filters, followed by a watermark filter. The watermark layout is computed only
     * when getWatermark reports one for the current setting; otherwise null is wrapped. Clip
     * filters use the view's width and height, while the watermark uses the measured size.
     */
    public final ClipRenderInfo.FilterInfo[] getFilterInfos(int i, boolean z) {
      ClipRenderInfo.FilterInfo[] filterInfos =
          FilterInfoUtils.appendFilters(
              this.clipRecords.get(i).getFilterInfo(
                  this.graphicView.getWidth(),
                  this.graphicView.getHeight(),
                  false,
                  ((ProjectParamsImpl) this.mediaSource).contentMode,
                  z),
              FilterInfoUtils.wrapFilter(
                  this.watermarkRenderer.getWatermark(
                      this.playParams.isApplyWatermark())
                      ? this.watermarkRenderer.getWatermarkLayout(
                      graphicView.getMeasuredWidth(),
                      graphicView.getMeasuredHeight(),
                      this.playParams.isApplyWatermark())
                      : null));
        return filterInfos;
    }

    /**
     * Clamps the play time to this clip's source range before testing it against the multi-view
     * controller. The result is false once the player is released.
     */
    public final boolean isProgressInClip(int index, double playTimeMs) {
        double tProgTime = playTimeMs;
        // The last clip has no following clip, so its end is not clamped.
        if (index < ((ProjectParamsImpl) this.mediaSource).clipParams.size() - 1) {
            // Maps the time one millisecond before this clip's end, excluding end cut scenes, back
            // to source time. Play times past that point are pulled back to it.
            ProjectTrackList.SrcPosition srcPosition = TrackUtils.getSrcPosition(this.mediaSource, this.trackList.mapMediaTimeToSrcTime(this.trackList.getClipEndTimeMsExcludeEndCutscenes(index) - 1.0d));
            if (srcPosition != null && playTimeMs > srcPosition.clipSrcProgressTimeMs) {
                tProgTime = srcPosition.clipSrcProgressTimeMs;
            }
        }
        // The preceding clip's end plus its cut scene duration marks where this clip's own content
        // starts. This check runs second, so it overrides the end clamp when both apply.
        if (index > 0) {
            int previousIndex = index - 1;
            ProjectTrackList.SrcPosition srcPosition = TrackUtils.getSrcPosition(this.mediaSource, this.trackList.mapMediaTimeToSrcTime(this.trackList.getClipEndTimeMsExcludeEndCutscenes(previousIndex) + CameraTransitionCutScene.getCutSceneDuration(this.clipInfos.get(previousIndex).cutScene)));
            if (srcPosition != null && playTimeMs < srcPosition.clipSrcProgressTimeMs) {
                // Play times before that start are replaced by this clip's trim start.
                tProgTime = ((ProjectParamsImpl) this.mediaSource).clipParams.get(index).getTrimStart();
            }
        }
        return !this.isReleased && this.clipList2.get(index).isInClipRange(tProgTime);
    }

    /**
     * Returns null when a start is requested and the play params are invalid. Passing isDontStart
     * skips that validation.
     */
    public final Options createPreviewOptions(boolean isDontStart) {
        if (!isDontStart && !isPlayParamsValid()) {
            return null;
        }
        boolean hasNonLocalClip = false;
        for (IVideoParams videoParams : ((ProjectParamsImpl) mediaSource).clipParams) {
            // True if any clip is not local. An empty clip list leaves it false.
            hasNonLocalClip |= !videoParams.isLocal();
        }
        Options options = new Options();
        options.setBool(7, hasNonLocalClip);
        options.setBool(8, true);
        options.setBool(2, detectObjects(mediaSource));
        options.setInt(1058, 2);
        // Net ids are set only when present, so a null id leaves the option unset.
        if (playParams.getNetId() != null) {
            options.setInt64(10, playParams.getNetId());
        }
        if (playParams.getBgmNetId() != null) {
            options.setInt64(12, playParams.getBgmNetId());
        }
        options.setBool(32, MediaModule.isMediaCodecDontSetYuv420FlexibleOn());
        // Hardware decoding is on unless disableHardwareDecode is set.
        boolean isHardwareDecode = !disableHardwareDecode;
        options.setBool(1, isHardwareDecode);

        return options;
    }

    /**
     * projectParams must be a ProjectParamsImpl. With BGM data, a single BGM config is built from
     * path, start and volume. Otherwise no config is passed and per-clip BGM configs are set
     * instead.
     */
    public final BMGPreviewerSource buildPreviewerSource(ProjectParams projectParams, BMGSourceClip[] bMGSourceClips) {
        BMGPreviewerSource car;
        ProjectParamsImpl projectParamsImpl = (ProjectParamsImpl) projectParams;
        if (projectParamsImpl.containsBgmData()) {
            car = BMGPreviewerSourceBuilder.buildPreviwerSouce(bMGSourceClips, BgmConfigBuilder.build(projectParamsImpl.bgmPath, projectParamsImpl.bgmStartMs, projectParamsImpl.bgmVolume), projectParamsImpl.bgmDurations, projectParamsImpl.sourceMode);
        } else {
            car = BMGPreviewerSourceBuilder.buildPreviwerSouce(bMGSourceClips, null, 0.5, projectParamsImpl.sourceMode);
            car.setBgmClipBuildConfigs(BgmConfigBuilder.buildClipConfigs(projectParamsImpl.bgmClips));
        }
        // The BGM cache is enabled on both paths.
        car.setEnableBGMCache(true);
        return car;
    }
}
