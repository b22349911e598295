package com.melsatra.insta360.basemedia.ui.player.video;

import app.motion.base.MotionBase;
import lib.media.base.core.filter.style.StyleFilterFactory;
import lib.media.base.core.filter.underwater.UnderwaterColorRestorationFilter;
import lib.media.base.core.filter.underwater.UnderwaterFilterFactory;
import app.ixnotro.HeadTrackerController;
import app.panorama.camera.ProjectPreviewer;
import lib.media.base.core.player.engine.VideoPlayerAnalyser;
import app.panorama.camera.CameraTransitionCutScene;
import lib.media.base.core.player.engine.clip.ClipSource;
import app.panorama.camera.ExtraInfoItem;
import lib.media.base.core.player.engine.clip.ExtraViewHolder;
import app.panorama.camera.MultiViewPreviewController;
import app.ixnotro.camera.info.RecordInfo;
import lib.media.base.core.player.engine.extra.PlayExtraViewController;
import app.player.video.ProjectParams;
import app.player.video.SamplePoint;
import lib.media.base.core.player.engine.params.VideoProjectParams;
import app.ixnotro.record.RecordSegment;
import android.os.SystemClock;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.util.PreviewerUtil;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.util.EventIdUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Video player view over a project of clips. Per-clip accessors return a fixed default when
 * mediaSource is null or clipIndex is past the end of the clip list. Only the upper bound is
 * checked, so clipIndex must not be negative.
 */
public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public CountDownLatch loadLatch;
    public ProjectTrackList trackList;
    public ProjectParams mediaSource;
    public BMGPreviewerSessionRender previewerSession;
    public IPlayVideoParams playParams;
    public long durationMs;
    public int activeIndex;
    public List<Double> clipTimesMs;
    public List<ExtraInfoItem> clipRenderInfos;
    public List<CameraTransitionCutScene> clipInfos;

    public List<Double> clipTimes;
    public List<Integer> clipIndexList;

    public List<MultiViewPreviewController> clipList2;


    public HeadTrackerController headTracker;
    public List<ClipSource> clipSources2;

    public boolean isEnabled;

    public ExtraViewHolder audioHolder;


    /**
     * Takes a fresh event id and records it before the previewer is rebuilt, so that work from
     * this rebuild can be told apart from earlier ones.
     */
    public final void playInner() {
        logger.i("playInner");
        activeIndex = EventIdUtils.getEventId();

        VideoPlayerAnalyser.recordEventId(activeIndex);

        trackList = new ProjectPreviewer(mediaSource, true);
        trackList.setSource(PreviewerUtil.getPreviewerSource(getPreviewerSource(true)));
        // A new latch with count 1 replaces any earlier one on each call. Code holding an old
        // latch does not see this one.
        loadLatch = new CountDownLatch(1);


        // Stores the uptime clock reading taken just before the rebuild starts, not a length of
        // time.
        durationMs = SystemClock.uptimeMillis();
        // Passes both the true and false variants of source and options, so both are rebuilt in a
        // single call.
        previewerSession.rebuildRenderWithSource(getPreviewerSource(true),createPreviewOptions(true),
                getRestorePlayPositionValid(),getPreviewerSource(false),createPreviewOptions(false));

        // Volume and the key-frame-only flag are applied after the rebuild, on the rebuilt
        // session.
        previewerSession.setVolume(playParams.getVolume());
        previewerSession.setForceVideoKeyFrameOnly(playParams.isForceVideoKeyFrameOnly());
        // Spatial audio and beam forming are on when any clip uses audio mode 1
        boolean arvAudioOn = false;
        // mediaSource must be a non-null VideoProjectParams here. Otherwise the cast or the loop
        // throws.
        for (IVideoParams param : ((VideoProjectParams) mediaSource).videoParamsList) {
            if (param.getAudioMode() == 1) {
                arvAudioOn = true;
                break;
            }
        }
        previewerSession.setSpatialAudio(arvAudioOn);
        previewerSession.enableBeamFormingAlgorithm(arvAudioOn);
    }


    // Sets up the transition transforms between each clip and the next one
    public final void applyTransitionTransforms() {
        // Each cut scene joins clip i to clip i + 1, so the loop stops one short of the last clip.
        // With 3 clips, i takes the values 0 and 1. clipSources2 and clipRenderInfos need an entry
        // at i + 1.
        for (int i = 0 ;i < clipInfos.size() &&
                i < ((VideoProjectParams) mediaSource).videoParamsList.size()-1 ; i++){
            CameraTransitionCutScene cutScene = clipInfos.get(i);
            if (cutScene.hasTransition()) {
                // If either clip is not ready, the cut scene is left as it was. Neither set up nor
                // cleared.
                if (clipSources2.get(i).isTransitionReady() && clipSources2.get(i+1).isTransitionReady()) {
                    double position = trackList.getClipEndTimeMsExcludeEndCutscenes(i);
                    // Samples the outgoing clip 1 ms before its end, so the sample still falls
                    // inside clip i.
                    SamplePoint endOfClip1start = convertMediaTimeToSrcPosition(position -1);
                    Transform end = clipRenderInfos.get(i).getTransformAt(endOfClip1start.x, true);
                    // Samples the incoming clip just after the cut scene. With an end of 5000 ms
                    // and a 500 ms cut scene, the two samples fall at 4999 and 5500.
                    SamplePoint startOfClip2start = convertMediaTimeToSrcPosition(position + CameraTransitionCutScene.getCutSceneDuration(cutScene.cutScene));
                    Transform start =clipRenderInfos.get(i+1).getTransformAt(startOfClip2start.x, true);
                    cutScene.setupTransitions(new Transform[]{end, start}, ((VideoProjectParams) mediaSource).screenRatio);

                }
            }else{
                // Clears any transforms left from an earlier setup when the cut scene has no
                // transition.
                cutScene.setupTransitions((Transform[]) null, (int[]) null);
            }

        }


    }

    /**
     * Gives an empty list when there is no source. clipIndex is not range-checked here, so an
     * out-of-range index throws.
     */
    public List<RecordSegment> getRecordList(int clipIndex) {
        if(mediaSource == null){
            return new ArrayList<>();
        }else {
            return ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex).getRecordList();
        }
    }

    /**
     * Falls back to the default viewport when the view is not prepared or there are no clip times.
     * It reads only the first entry of clipIndexList and clipTimes.
     */
    public RecordInfo.ClipRegion getMainRectInfo() {
        if(!isPrepared() || clipTimes.size() == 0){
            return MultiViewPreviewController.defaultViewport.mainRegion;
        }
        MultiViewPreviewController viewPreviewController = clipList2.get(clipIndexList.get(0));
        double time = clipTimes.get(0);
        int clipIndex = viewPreviewController.findClipIndex(time);
        // findClipIndex gives -1 when the time falls in no clip part. The default viewport is used
        // then.
        return (clipIndex > -1 ? viewPreviewController.getViewportAt(viewPreviewController.clipParts.get(clipIndex),time) : MultiViewPreviewController.defaultViewport).mainRegion;
    }

    /**
     * Unlike getMainRectInfo, this does not check isPrepared and gives null, not a default, when
     * there are no clip times.
     */
    public RecordInfo.ClipRegion getSubRectInfo() {
        if(clipTimes.size() == 0){
            return null;
        }
        MultiViewPreviewController viewPreviewController = clipList2.get(clipIndexList.get(0));
        double time = clipTimes.get(0);
        int clipIndex = viewPreviewController.findClipIndex(time);
        return (clipIndex > -1 ? viewPreviewController.getViewportAt(viewPreviewController.clipParts.get(clipIndex),time) : MultiViewPreviewController.defaultViewport).subRegion;
    }

    public int getSubCameraFacing(int clipIndex) {
        // -1 is returned when there is no source or the index is out of range.
        int subCameraFacing = -1;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            subCameraFacing = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getSubCameraFacing();
        }
        return subCameraFacing;
    }

    public Transform getViewAngle(int clipIndex, double time) {
        // Wraps the index and time in a SamplePoint whose other two values are 0.
        return getViewAngle(new SamplePoint(clipIndex, time, 0.0, 0.0));
    }

    /**
     * Gives the first clip's params, or null when there is no source or no clips.
     */
    public  IVideoParams getVideoParams(){
        if(mediaSource != null && !((VideoProjectParams)mediaSource).videoParamsList.isEmpty()){
            return ((VideoProjectParams)mediaSource).videoParamsList.get(0);
        }
        return null;

    }
    public boolean isCartoonFilterOn(int clipIndex) {
        boolean isCartoonFilterOn = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isCartoonFilterOn = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isCartoonFilterOn();
        }
        return isCartoonFilterOn;
    }

    public boolean isColorPlusEnabled(int clipIndex) {
        boolean isColorPlusEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isColorPlusEnabled = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isColorPlusEnabled();
        }
        return isColorPlusEnabled;
    }

    public boolean isMotionBlur(int clipIndex) {
        boolean isMotionBlur = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isMotionBlur = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isMotionBlur();
        }
        return isMotionBlur;
    }

    public boolean isTiltShiftBlurFilterOn(int clipIndex) {
        boolean isTiltShiftOn = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isTiltShiftOn = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isTiltShiftBlurFilterOn();
        }
        return isTiltShiftOn;
    }

    public boolean isColorAdjustEnabled(int clipIndex) {
        boolean isColorPlusEnabled =false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isColorPlusEnabled = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isColorAdjustEnabled();
        }
        return isColorPlusEnabled;
    }
    public float getStyleFilterIntensity(int clipIndex) {
        // Full intensity, 1.0, is the default when no clip matches.
        float styleFilterIntensity = 1.0f;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            styleFilterIntensity = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .getStyleFilterIntensity();
        }
        return styleFilterIntensity;
    }
    public MotionBase getStyleFilter(int clipIndex) {
        MotionBase styleFilter;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            styleFilter = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getStyleFilter();
        } else {
            // A new default filter is made on each call without a source. Callers should not
            // expect the same instance back.
            styleFilter = StyleFilterFactory.createDefaultStyleFilter();
        }
        return styleFilter;
    }

    public UnderwaterColorRestorationFilter getUnderwaterColorRestorationFilter(int clipIndex) {
        UnderwaterColorRestorationFilter underwaterColorRestorationFilter;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            underwaterColorRestorationFilter = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getUnderWaterColorRestorationFilter();
        } else {
            underwaterColorRestorationFilter = UnderwaterFilterFactory.createDefaultUnderwaterFilter();
        }
        return underwaterColorRestorationFilter;
    }

    public boolean isStabEnabled(int clipIndex) {
        // Stabilization counts as on for any stab type other than -1.
        return mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()
                && ((VideoProjectParams)mediaSource).videoParamsList
                .get(clipIndex).getStabType() != -1;
    }

    public boolean isImageFusionEnabled(int clipIndex) {
        boolean isImageFusion = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isImageFusion = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isImageFusion();
        }
        return isImageFusion;
    }

    public boolean isLTM2Enabled(int clipIndex) {
        boolean isLTMEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isLTMEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isLTM2Enabled();
        }
        return isLTMEnabled;
    }

    public boolean isLTMEnabled(int clipIndex) {
        boolean isLTMEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isLTMEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isLTMEnabled();
        }
        return isLTMEnabled;
    }

    public int getRotateDegree(int clipIndex) {
        int degree = 0;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            degree = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getRotateDegree();
        }
        return degree;
    }

    public int getRotateDegreeContent(int clipIndex) {
        int degree = 0;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            degree = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getRotateDegreeContent();
        }
        return degree;
    }

    public boolean isRotateEnabled(int clipIndex) {
        boolean isEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(
                    clipIndex).isRotateEnabled();
        }
        return isEnabled;
    }

    public boolean isRotateContentEnabled(int clipIndex) {
        boolean isRotateContentEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isRotateContentEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(
                    clipIndex).isRotateContentEnabled();
        }
        return isRotateContentEnabled;
    }

    public List<PlayExtraViewController> getPlayExtraViewControllerList() {
        if(audioHolder ==null){
            return new ArrayList<>();
        }else {
            return audioHolder.extraViewControllers;
        }
    }

    public boolean isNightMode(int clipIndex) {
        boolean isNightMode =false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()){
            // The list entry may be null here. Such a clip reads as not night mode.
            IVideoParams params = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex);
            if (params != null){
                isNightMode = params.isNightMode();
            }
        }
        return isNightMode;
    }

    public boolean isUseMainOrientation(int clipIndex) {
        boolean useMainOrientation = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()){
            IVideoParams params = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex);
            if (params != null){
                useMainOrientation = params.isUseMainOrientation();
            }
        }
        return useMainOrientation;
    }

    public boolean isLogoEnabled(int clipIndex) {
        boolean isLogoEnabled =false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()){
            IVideoParams params = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex);
            if (params != null){
                isLogoEnabled = params.isLogoEnabled();
            }
        }
        return isLogoEnabled;
    }

    public int[] getScreenRatio() {
        if (mediaSource != null){
            // Returns the project's own array, so changes made by the caller reach the project.
            // Without a source it gives a new 1:1 array.
            return ((VideoProjectParams)mediaSource).screenRatio;
        }
        return new int[]{1, 1};
    }

    public int getStabType(int clipIndex) {
        // Gives 0 when there is no source, while isStabEnabled treats the same case as disabled.
        int stabType = 0;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            stabType = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getStabType();
        }
        return stabType;
    }

    public boolean isHeadTrackerEnabled() {
        // headTracker must be set before this is called.
        return headTracker.enabled;
    }

}
