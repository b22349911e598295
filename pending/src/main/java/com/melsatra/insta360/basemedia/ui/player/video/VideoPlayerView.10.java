package com.melsatra.insta360.basemedia.ui.player.video;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.media.ScreenRecord;
import com.melsatra.arvbmg.previewer.BMGSourceClip;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.arvbmg.render.filter.BlendImageInfo;
import com.melsatra.arvbmg.render.gyro.BMGSequenceStabilizer;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.graphicpath.render.rendermodel.RenderModelType;
import com.melsatra.graphicpath.render.source.VideoAsset;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.util.GPUUtil;

import media.sdk.engine.core.player.impl.HeadTracker;
import media.sdk.engine.core.player.impl.PlayerReference;
import media.sdk.engine.core.player.impl.clip.ClipController;
import app.panorama.camera.ClipInfo;
import media.sdk.engine.core.player.impl.clip.ClipWrapper;
import app.panorama.camera.CropRectResolver;
import media.sdk.engine.core.player.impl.clip.CutSceneUtils;
import app.panorama.camera.ExtraInfoItem;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.ProjectPreviewer;
import gesture.touch.PlaybackController;
import media.sdk.engine.core.player.impl.playback.DefaultProjectParams;
import media.sdk.engine.core.player.impl.playback.HeadTrackerCallback;
import media.sdk.engine.core.player.impl.playback.PlayerReferenceCallback;
import app.player.video.ProjectParams;
import app.player.video.SamplePoint;
import app.ixnotro.record.PlayerSettings;
import app.ixnotro.record.SpeedSegment;
import media.sdk.engine.core.player.impl.source.ClipSourceFactory;
import media.sdk.engine.core.render.PreviewRenderUtils;
import media.sdk.engine.core.resource.ref.ReferenceCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);
    public ProjectParams mediaSource;
    public IPlayVideoParams playParams;
    public GraphicView graphicView;
    public List<CropRectResolver> clipList;
    public List<MultiViewPreviewController> clipList2;
    public boolean cameraInitialized;
    public List<ReferenceCounter.Reference> clipReferences;
    public HeadTracker clipSource;
    public List<Double> mediaTimes;
    public boolean isEnabled;
    public List<Integer> clipIndexList;
    public List<PanoramaCameraController> clipSources2;
    public PlaybackController gestureController;
    public List<ClipInfo> clipSources;
    public List<ClipWrapper> clipWrappers;
    public List<ExtraInfoItem> clipRenderInfos;
    public List<ProjectPreviewer> blendSources;
    public List<ClipController> clipControllers;
    public boolean autoFovEnabled;
    public int eventId;

    public static class Marker2 {}

    public Transform getViewAngle(SamplePoint point) {
        if (!isPrepared()) {
            return null;
        }
        if (point == null) {
            return null;
        }
        // A clip index past the project's clip count is logged and rejected rather than indexed.
        if (point.clipIndex >= ((DefaultProjectParams) mediaSource).videoParams.size()) {
            logger.e("getViewAngle, but clipIndex over range");
            return null;
        }
        if (!isClipReady(point.clipIndex)) {
            return null;
        }

        // A position inside the clip takes its transform from clipList2; otherwise panorama clips
        // with a position of zero or more take the render transform, and all others take the
        // default transform.
        if (isProgressInClip(point.clipIndex, point.position)) {
            return clipList2.get(point.clipIndex).getTransform(point.position, point.timestamp, convertSrcPositionToMediaTime(point), point.sourceIndex, true);
        }
        if (isPanoramaClip(point.clipIndex)) {
            if (point.position >= 0) {
                return clipRenderInfos.get(point.clipIndex).getRenderTransform(point.position, point.timestamp, convertSrcPositionToMediaTime(point), point.sourceIndex, true, true);
            } else {
                return clipRenderInfos.get(point.clipIndex).getDefaultTransform();
            }
        } else {
            return clipRenderInfos.get(point.clipIndex).getDefaultTransform();
        }
    }

    public final boolean isPanoramaClip(int clipIndex) {
        // This is false if the list, the entry or its previewer is null.
        return clipRenderInfos != null && clipRenderInfos.get(clipIndex) != null && clipRenderInfos.get(clipIndex).previewer != null && clipRenderInfos.get(clipIndex).previewer.getFileType() != FileType.UNPANORAMA;
    }

    public final boolean isViewRendererReady(int clipIndex) {
        return clipList2.get(clipIndex) != null &&
                clipList2.get(clipIndex).isVR360Project() && !((DefaultProjectParams) mediaSource).videoParams.get(clipIndex).isPowerPanoMode();
    }

    /**
     * Like isViewRendererReady, this needs a VR360 project that is not in power pano mode, but it
     * checks clipSources2 instead of clipList2.
     */
    public final boolean isClipReady(int clipIndex) {
        return clipSources2 != null && clipSources2.get(clipIndex) != null && clipSources2.get(clipIndex).isVR360Project()
                && !((DefaultProjectParams) mediaSource).videoParams.get(clipIndex).isPowerPanoMode();
    }

    // true when any clip has a crop view rectangle set
    public final boolean hasCropRect() {
        // An empty clip list yields false.
        for (CropRectResolver resolver : clipList) {
            if (!resolver.source.getCropViewRectList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void handleScreenRecord(final Marker2 marker, ScreenRecord.ScreenRecordCallback callback) {
        IVideoParams videoParams = ((DefaultProjectParams) mediaSource).videoParams.get(clipIndexList.get(0));
        new ScreenRecord.ScreenRecordOption();
        throw null;
    }

    public static void initSelfResources(VideoPlayerView view) {
        logger.d("createResources");

        // Views must exist before the graphic view's layout params are set.
        view.initViews();
        if (view.graphicView != null) {
            view.graphicView.setLayoutParams(view.getGraphicViewLayoutParams());
        }
        view.clipReferences = new ArrayList<>();
        // One reference is created per clip and held both by the clip params and by
        // clipReferences. Every reference from this view shares the same name built from eventId.
        for (IVideoParams videoParams : ((DefaultProjectParams) view.mediaSource).videoParams) {
            PlayerReference reference = new PlayerReference("VideoPlayerView" + view.eventId + "_player", new PlayerReferenceCallback(view));
            videoParams.addReference(reference);
            view.clipReferences.add(reference);
        }
        // Rendering is initialised only after every clip holds its reference.
        view.initRender();
        view.gestureController = new PlaybackController(view.getContext());
        view.gestureController.setGestureEnabled(view.isGestureEnabled());
        view.gestureController.gestureChangeListener = view.getOnGestureChangeListener();
        view.clipSource = new HeadTracker(view.getContext(), 0);
        view.clipSource.callback = new HeadTrackerCallback(view);
        HeadTracker headTracker = view.clipSource;
        // start in mode 0 and initialize the current mode if it was never set
        headTracker.mode = 0;
        if (headTracker.currentMode == -1) {
            headTracker.currentMode = 0;
        }
        // Head tracking starts enabled only when it is set to be always on.
        view.clipSource.setEnabled(view.playParams.isHeadTrackerAlwaysOn());
        // This is set last, after the gesture controller and head tracker exist.
        view.cameraInitialized = true;
    }

    public final void updateLayout() {
        // When there is no graphic view, only the layout params are updated.
        if (graphicView != null) {
            graphicView.setLayoutParams(getGraphicViewLayoutParams());
        }
        updateLayoutParams();
    }

    public final void updateFovConstraint(final int clipIndex, final boolean fovEnable) {
        this.autoFovEnabled = fovEnable;
        PanoramaCameraController clipSource2 = this.clipSources2.get(clipIndex);
        IVideoParams mVideoParam = ((DefaultProjectParams) this.mediaSource).videoParams.get(clipIndex);
        if (fovEnable && !mVideoParam.isAutoFovOn()) {
            Constraint maskConstraint = getViewConstraint(clipIndex);
            // The constraint is applied only when the clip can be added, a gesture controller
            // exists and the clip has a constraint; otherwise the range is left as it was.
            if (this.canAddClip(clipIndex) && this.gestureController != null && maskConstraint != null) {
                this.gestureController.setFovDistanceRange(maskConstraint.getMinFov(), maskConstraint.getMaxFov(), maskConstraint.getMinDistance(), maskConstraint.getMaxDistance());
            }
        } else if (this.canAddClip(clipIndex) && this.gestureController != null) {
            // With no constraint in force, the FOV range opens to 0 to π and the distance range to
            // 0 to 2000.
            this.gestureController.setFovDistanceRange(0, 3.1415927F, 0, 2000);
        }
        // The constraint flag follows the same test as the branch above, whether or not the range
        // was actually changed.
        clipSource2.constrained = fovEnable && !mVideoParam.isAutoFovOn();
    }

    // null applies the configured gesture settings; otherwise all gestures are forced on or off
    public final void updateGestureFlags(Boolean onGestureStart) {
        // This is a no-op until the player is prepared.
        if (!isPrepared()) {
            return;
        }
        // Only the first clip in clipIndexList decides the flags; each configured flag also needs
        // canAddClip to hold for it.
        Integer clipIndex = clipIndexList.get(0);

        gestureController.horizontalEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureHorizontalEnabled())) : onGestureStart;
        gestureController.verticalEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureVerticalEnabled())) : onGestureStart;
        gestureController.zoomEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureZoomEnabled())) : onGestureStart;
        gestureController.fovChangeEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureFovChangeEnabled())) : onGestureStart;


        gestureController.distanceChangeEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureDistanceChangeEnabled())) : onGestureStart;
    }


    public final boolean detectObjects(ProjectParams projectParams) {
        if (!GPUUtil.isGpuProcessingSupported()) {
            // Without GPU processing, CPU frame access is reported as required.
            return true;
        }
        DefaultProjectParams project = (DefaultProjectParams) projectParams;
        for (int i = 0; i < project.videoParams.size(); i++) {
            IVideoParams videoParams = project.videoParams.get(i);
            ClipWrapper clipWrapper = new ClipWrapper(videoParams, videoParams);
            ClipRenderInfo renderInfo = new ClipRenderInfo();
            renderInfo.setHwAccelFlags(13);
            RenderModelType renderModelType = clipWrapper.resolveRenderModel(playParams.getRenderModelType());
            renderInfo.setDynamicStitchType(clipWrapper.computeStitchType(clipWrapper.getClipParams(), videoParams.isColorAdjustEnabled(), false,
                    renderModelType.getType(), videoParams.getStabilizer() instanceof BMGSequenceStabilizer, true));
            renderInfo.setImageFusion(false);
            // One clip that needs CPU access to input frames is enough to return true.
            if (renderInfo.isInputFrameCpuAccessRequired()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isProxyReady(IPlayVideoParams playParams, ClipInfo clipInfo) {
        // The proxy is usable only if it is enabled, there is at least one path, every path is
        // non-empty and exists on disk, and the media is a ready video.
        if (playParams == null || !playParams.isApplyProxy() || clipInfo == null) {
            return false;
        }
        String[] dataList = clipInfo.getUrls();
        if (dataList.length == 0) {
            return false;
        }
        for (String path : dataList) {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
        }
        return clipInfo.mediaInfo.isVideo() && clipInfo.isReady();
    }

    public final BMGSourceClip[] buildSourceClips(ProjectParams projectParams, IPlayVideoParams playVideoParams, List<ClipInfo> clipInfos, boolean forceDisableLrv) {
        DefaultProjectParams project = (DefaultProjectParams) projectParams;
        // Every clip's extra data is loaded before any source clip is built.
        for (IVideoParams videoParams : project.videoParams) {
            videoParams.loadExtraData();
        }
        // create clips
        BMGSourceClip[] clips = new BMGSourceClip[project.videoParams.size()];
        for (int i = 0; i < project.videoParams.size(); ++i) {
            IVideoParams videoParams = project.videoParams.get(i);
            // With no clip infos the proxy is never used; otherwise clipInfos must have an entry
            // for every clip index.
            boolean forceUseProxy = isProxyReady(playVideoParams, clipInfos == null ? null : clipInfos.get(i));
            VideoAsset lrvAsset = forceDisableLrv ? null : videoParams.loadLrvVideoAsset();
            // LRV is used only when it is not disabled, the clip is a video and the LRV asset is
            // loaded and non-null, so lrvAsset is dereferenced below only when useLrv is true.
            boolean useLrv = !forceDisableLrv && videoParams.isVideo() && videoParams.isLrvVideoAssetLoaded() && lrvAsset != null;
            // A ready proxy takes precedence over LRV, and LRV over the clip's own play URLs.
            String[] urls = forceUseProxy ? clipInfos.get(i).getUrls() : (useLrv ? videoParams.getLrvUrlsForPlay() : videoParams.getUrlsForPlay());
            boolean isVideo = !useLrv ? videoParams.isVideo() : lrvAsset.isVideo();
            double fps = forceUseProxy ? clipInfos.get(i).getFps() : (useLrv ? lrvAsset.videoFramerate() : videoParams.getFps());
            // A proxy clip's duration is its trim end plus one second, capped at the media's full
            // length; with a trim end of 5000 and a length of 5500 it is 5500. With no media info
            // the duration is 0.
            double duration = forceUseProxy ? (clipInfos.get(i).mediaInfo == null ? 0 : Math.min(clipInfos.get(i).mediaInfo.getTrimEnd() + 1000.0, clipInfos.get(i).mediaInfo.getDurationInMs())) : (useLrv ? lrvAsset.videoDurationS() * 1000 : videoParams.getDurationInMs());
            boolean hasAudio = !useLrv ? videoParams.isHasAudio() : (videoParams.isHasAudio() && lrvAsset.hasAudio());
            float sourceVolume = videoParams.getSourceVolume();
            List<SpeedSegment> speedSegmentList = videoParams.getSpeedSectionList();
            double speedFactor = videoParams.getSpeedFactor();
            double trimStart = videoParams.getTrimStart();
            double trimEnd = videoParams.getTrimEnd();
            // Only clips before the last get a cut scene duration, and only if a cut scene exists
            // at that index and cut scenes are enabled; the last clip always gets 0.
            long cutSceneDurationMs = (i < project.videoParams.size() - 1 && i < project.cutScenes.size() && playVideoParams.isApplyCutScene()) ? CutSceneUtils.getCutSceneDuration(project.cutScenes.get(i)) : 0L;
            // The BGM mute-by-speed threshold is 0 when LRV is used.
            float muteBgmWhenSpeedMoreThan = !useLrv ? playVideoParams.getMuteBgmWhenSpeedMoreThan() : 0f;
            // A proxy's extra info position is always 0, and LRV supplies a single position from
            // its asset.
            long[] extraInfo = forceUseProxy ? new long[]{0} : (useLrv ? new long[]{lrvAsset.getExtraInfoPos()} : videoParams.getExtraInfoPos());
            int videoWidth = forceUseProxy ? clipInfos.get(i).getWidth() : (useLrv ? lrvAsset.videoWidth() : videoParams.getWidthOriginForPlay());
            // proxy clips are played at a fixed height
            int videoHeight = forceUseProxy ? 720 : (useLrv ? lrvAsset.videoHeight() : videoParams.getHeightOriginForPlay());
            clips[i] = ClipSourceFactory.createSourceClip(
                    urls, isVideo, fps, duration,
                    hasAudio, sourceVolume, speedSegmentList, speedFactor, trimStart, trimEnd, cutSceneDurationMs,
                    muteBgmWhenSpeedMoreThan, extraInfo,
                    true, videoWidth, videoHeight, !forceUseProxy,
                    videoParams.getAudioMode(),
                    playVideoParams.isImageAutoScaleEnabled() ? videoParams.getImageScaleFactor() : 1.f);
        }
        return clips;
    }

    public final ClipRenderInfo.FilterInfo[] buildFilterInfos(int clipIndex, boolean mask, boolean compass, boolean applyColorLut, int magnetometerCalibrationState) {
        ViewGroup.LayoutParams lp = graphicView.getLayoutParams();
        // Layout params take precedence; the measured size is used only when the view has none.
        int renderWidth = lp == null ? graphicView.getMeasuredWidth() : lp.width;
        int renderHeight = lp == null ? graphicView.getMeasuredHeight() : lp.height;

        BlendImageInfo blendImageInfo = null;
        // When flash is applied, a missing blend result is replaced by an empty BlendImageInfo
        // with an empty ImageInfo. Without flash, null is passed on.
        if (playParams.isApplyFlash()) {
            PlayerSettings.ViewState playSettings = new PlayerSettings.ViewState();
            playSettings.screenRatio = getScreenRatio();
            playSettings.cameraTransform = getCameraTransform(clipIndex);
            double passedDurationInMs = getVideoCurrentPosition();
            double playSrcPositionMs = convertMediaTimeToSrcPosition(getVideoCurrentPosition()).position;
            blendImageInfo = blendSources.get(clipIndex).getBlendInfo(passedDurationInMs, playSrcPositionMs, playSettings);
            if (blendImageInfo == null) {
                blendImageInfo = new BlendImageInfo();
                blendImageInfo.setImageInfo(new BlendImageInfo.ImageInfo());
            }
        }

        // render filterInfos
        ClipRenderInfo.FilterInfo[] clipFilters = clipWrappers.get(clipIndex).computeFilterInfos(
                blendImageInfo,
                clipSources2.get(clipIndex).controller,
                renderWidth, renderHeight,
                false, applyColorLut, false, magnetometerCalibrationState
        );
        ClipRenderInfo.FilterInfo[] filterInfos = null;
        // Masked rendering keeps only the clip's own filters and drops the view-level filters.
        if (!mask) {
            filterInfos = getFilterInfos(clipIndex, compass);
        }
        // The merged array is returned as-is, including null.
        ClipRenderInfo.FilterInfo[] filterItemArray = PreviewRenderUtils.appendFilters(clipFilters, filterInfos);
        if (filterItemArray != null) {
            boolean hasBlurFilter = false;
            for (ClipRenderInfo.FilterInfo filterItem : filterItemArray) {
                if ("blur_background_filter".equals(filterItem.getFilterName())) {
                    hasBlurFilter = true;
                    break;
                }
            }
        }
        return filterItemArray;
    }
}
