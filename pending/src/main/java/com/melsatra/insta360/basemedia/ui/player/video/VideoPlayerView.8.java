package com.melsatra.insta360.basemedia.ui.player.video;

import app.internal.media.core.filter.lut.LutFilter;
import app.ixnotro.record.BeautyParams;
import app.internal.media.core.player.impl.edit.RecordCallback;
import app.ixnotro.record.RecordSegment;
import gesture.touch.PlaybackController;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.ExtraInfoItem;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.TransformAnimator;
import app.internal.media.core.player.impl.render.project.ClipRenderParams;
import app.panorama.camera.ProjectPreviewer;
import app.player.video.PanoModeUpdater;
import app.player.video.ProjectParams;
import app.internal.media.core.player.impl.video.ProjectParamsImpl;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.offset.OffsetData;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import java.util.List;

/**
 * Player view that routes per-clip render settings and gesture settings into the project params,
 * and refreshes rendering for the clips currently playing.
 */
public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    /**
     * Indices of the clips currently playing. Per-clip setters refresh rendering only when the
     * index is in this list.
     */
    public List<Integer> clipIndexList;
    public List<Double> clipTimesMs;
    /**
     * This list and clipList2 are read with the clip index directly, so entry i must belong to
     * clip i.
     */
    public List<ExtraInfoItem> clipRenderInfos;
    public List<MultiViewPreviewController> clipList2;
    public List<ClipInfo> clipSources;

    public PlaybackController gestureController;
    public TransformAnimator transformAnimator;

    public ProjectParams mediaSource;
    public IPlayVideoParams playParams;
    public BMGPreviewerSessionRender previewerSession;

    public boolean isEnabled;
    public boolean autoFovEnabled;
    public boolean gestureActive;


    /**
     * Gesture calls made before preparation are dropped with a warning, not kept for later. Each
     * flag goes to both the play params and the live gesture controller, skipping whichever is
     * null.
     */
    public void setGestureFovChangeEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureFovChangeEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureFovChangeEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.fovChangeEnabled = enabled;
        }
    }

    public void setGestureFovDistanceConstraint(Constraint constraint) {
        if (!isPrepared()) {
            logger.w("setGestureFovDistanceConstraint, but is not prepared!");
            return;
        }
        if (playParams != null) {
            // Stored before the throttle check, so the constraint is kept even when the controller
            // update below is skipped.
            playParams.setGestureFovDistanceConstraint(constraint);
        }
        if (gestureController != null) {
            // skip while the last transform update is less than a second old
            if (transformAnimator != null
                    && System.currentTimeMillis() - transformAnimator.lastUpdateTime < 1000L) {
                return;
            }
            // Reached once the gap is 1000 ms or more. With an update at 5,000 ms, a call at 5,800
            // is skipped (gap 800), but one at 6,000 applies (gap 1000 is not below 1000). The
            // controller side re-applies the camera constraint from autoFovEnabled, not from the
            // constraint argument.
            setApplyCameraConstraint(autoFovEnabled);
        }
    }

    public void setGestureHorizontalEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureHorizontalEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureHorizontalEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.horizontalEnabled = enabled;
        }
    }

    public void setGestureVerticalEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureVerticalEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureVerticalEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.verticalEnabled = enabled;
        }
    }

    public void setGestureZoomEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureZoomEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureZoomEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.zoomEnabled = enabled;
        }
    }


    public void setImageFusionEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        // mediaSource must be a ProjectParamsImpl, or the cast throws ClassCastException. A
        // missing params entry only skips the store; whether to re-render still depends on
        // clipIndexList alone.
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setImageFusion(enabled);
        }
        // A clip that is not currently playing keeps the new setting in its params but is not
        // re-rendered now.
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setColorAdjustEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setLTM2Enabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        ClipRenderParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLTM2Enabled(enabled);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setLTMEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setLTMEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        ClipRenderParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLTMEnabled(enabled);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setLTMEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setLogoEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLogoEnabled(enabled);
        }
        // Unlike most per-clip setters, logo changes rebuild the render info whether or not the
        // clip is currently playing.
        updateClipRenderInfoBySetting();
    }

    public void setLogoInfo(int clipIndex, ClipRenderInfo.LogoInfo logoInfo) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLogoInfo(logoInfo);
        }
        updateClipRenderInfoBySetting();
    }

    public void setLutFilter(int clipIndex, LutFilter lutFilter) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLutFilter(lutFilter);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setLutFilter, but not current playing clip, so do not update Render");
        }
    }

    public void setMeituBeautyParams(int clipIndex, BeautyParams beautyParams) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        // Stays false when the clip has no params, so a playing clip then gets only the five
        // per-value beauty updates and never a full render rebuild.
        boolean changed = false;
        if (videoParams != null) {
            // This must run before the new params are stored, or it would compare the new params
            // with themselves. A full render rebuild happens only when the effect switches on or
            // off; value changes within an active effect go straight to the session.
            changed = beautyParams.hasEffect() != videoParams.getMeituBeautyParams().hasEffect();
            videoParams.setMeituBeautyParams(beautyParams);
        }

        if (clipIndexList.contains(clipIndex)) {
            if (changed) {
                updateClipRenderInfoBySetting();
            } else {
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_FACE_WHITENING, beautyParams.faceWhitening);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_SKIN_RETOUCH, beautyParams.skinRetouch);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_FACE_TRANS, beautyParams.faceTrans);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_EYE_TRANS, beautyParams.eyeTrans);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_SHRINK_NOSE, beautyParams.shrinkNose);
            }
        }
    }

    public void setMotionBlur(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            // Only the stored params change here; no render refresh is triggered.
            videoParams.setMotionBlur(enabled);
        }
    }

    public void setNightMode(int clipIndex, boolean enabled) {
        // Guards only on the previewer session, not on isPrepared. mediaSource must still be a
        // ProjectParamsImpl.
        if (previewerSession == null) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setNightMode(enabled);
            // Order matters here: store the flag, update the stabilizer, then refresh the clip
            // render.
            videoParams.updateStabilizerNightMode();
            refreshClipRender(clipIndex);
        }
    }

    public void setOffset(int clipIndex, OffsetData offset) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setOffsetData(offset);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setOffset, but not current playing clip, so do not update Render");
        }
    }

    public void setOffsetVersion(int clipIndex, int version) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setOffsetVersion(version);
        }
        // A clip that is not playing only gets the version stored, and nothing is logged.
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        }
    }

    public void setPivotMode(boolean enable) {
        if (gestureController != null) {
            // gestureActive follows the pivot mode only when a gesture controller exists. Without
            // one, the call changes nothing.
            gestureActive = enable;
            gestureController.pivotMode = enable;
            gestureController.pivotConfig.pivotMode = enable;
        }
    }

    public void setPowerPanoMode(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setPowerPanoMode(enabled);
        }
        if (clipIndexList.contains(clipIndex)) {
            // For a playing clip, the render info is rebuilt first, then the pano-mode params are
            // applied, then the gesture flags are recomputed with a null Boolean.
            updateClipRenderInfoBySetting();
            applyProjectParams(new PanoModeUpdater(this));
            updateGestureFlags((Boolean) null);
        } else {
            logger.d("setPowerPanoMode, but not current playing clip, so do not update Render");
        }
    }

    public void setPowerPanoVisibleRect(int clipIndex, ClipRenderInfo.PlaneVisibleRect visibleRect) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setPowerPanoVisibleRect(visibleRect);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setPowerPanoVisibleRect, but not current playing clip, so do not update Render");
        }
    }

    public void setRecordCallbackList(int clipIndex, List<RecordCallback> callbackList) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRecordCallbackList(callbackList);
        }
        // There are two independent paths. The single-clip previewer is updated once the clip is
        // ready. The multi-view controller is updated once its renderer is ready, and only for
        // VR360 projects. Transition transforms are re-applied on every prepared call, even when
        // neither path ran.
        if (isClipReady(clipIndex)) {
            ExtraInfoItem clipRenderInfo = clipRenderInfos.get(clipIndex);
            ProjectPreviewer previewer = clipRenderInfo.previewer;
            if (previewer != null && clipRenderInfo.clipSource != null) {
                previewer.setRecordCallbackList(callbackList);
                clipRenderInfo.renderer.updateRenderInfo(clipRenderInfo.buildRenderInfo(clipRenderInfo.clipSource));
            }
        }
        if (isViewRendererReady(clipIndex)) {
            MultiViewPreviewController controller = clipList2.get(clipIndex);
            if (controller.isVR360Project()) {
                controller.project.setRecordCallbackList(callbackList);
                controller.rebuildRecordLists();
            }
        }
        applyTransitionTransforms();
    }

    public void setRecordList(int clipIndex, List<RecordSegment> recordList) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRecordList(recordList);
        }
        // Same two-path structure as setRecordCallbackList. The list reaches the previewer before
        // the render info is rebuilt from the clip source.
        if (isClipReady(clipIndex)) {
            ExtraInfoItem clipRenderInfo = clipRenderInfos.get(clipIndex);
            ProjectPreviewer previewer = clipRenderInfo.previewer;
            if (previewer != null && clipRenderInfo.clipSource != null) {
                previewer.setRecordList(recordList);
                clipRenderInfo.renderer.updateRenderInfo(clipRenderInfo.buildRenderInfo(clipRenderInfo.clipSource));
            }
        }
        if (isViewRendererReady(clipIndex)) {
            MultiViewPreviewController controller = clipList2.get(clipIndex);
            if (controller.isVR360Project()) {
                controller.project.setRecordList(recordList);
                controller.rebuildRecordLists();
            }
        }
        applyTransitionTransforms();
    }

    public void setRotateContentEnabled(int clipIndex, boolean enabled) {
        // Guards only on the previewer session, like setNightMode, not on isPrepared.
        if (previewerSession == null) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateContentEnabled(enabled);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        // Runs even when the clip has no params, so every call that passes the guard resets the
        // view angle.
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateContentEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setRotateDegree(int clipIndex, int rotateDegree) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateDegree(rotateDegree);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateDegree, but not current playing clip, so do not update Render");
        }
    }

    public void setRotateDegreeContent(int clipIndex, int rotateDegreeContent) {
        if (previewerSession == null) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateDegreeContent(rotateDegreeContent);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateDegreeContent, but not current playing clip, so do not update Render");
        }
    }

    public void setRotateEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateEnabled(enabled);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateEnabled, but not current playing clip, so do not update Render");
        }
    }
}
