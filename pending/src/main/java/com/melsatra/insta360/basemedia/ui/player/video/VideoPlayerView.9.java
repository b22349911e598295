package com.melsatra.insta360.basemedia.ui.player.video;

import app.motion.base.MotionBase;
import app.motion.clip.ClipReference;
import app.motion.underwater.UnderwaterFilter;
import app.player.ContextHolder;
import app.ixnotro.HeadTrackerController;
import app.panorama.camera.CameraTransitionCutScene;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.CropRectResolver;
import app.player.camera.ExtraInfo;
import app.panorama.camera.ExtraInfoItem;
import app.player.camera.GestureLayer;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.player.camera.PanoramaTrack;
import app.panorama.camera.PlayerTrackHolder;
import app.panorama.camera.ProjectPreviewer;
import app.panorama.camera.TransformAnimator;
import app.player.camera.render.RenderTarget;
import gesture.touch.PlaybackController;
import app.player.video.ProjectParams;
import app.player.video.ProjectParamsImpl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.render.gyro.SlideWindowFilter;
import com.melsatra.insbase.joml.Vector2f;
import com.melsatra.insbase.joml.Vector3f;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {
    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public LinkedList<Runnable> pendingTasks;
    public PlayerTrackHolder clipRecord;
    public boolean isGraphicReady;
    public int[] cropRect;
    public ProjectParams mediaSource;
    public List<ProjectPreviewer> blendSources;
    public TransformAnimator transformAnimator;
    public List<ExtraInfo> extraInfos;
    public List<ClipInfo> clipSources;
    public List<PanoramaTrack> clipControllers;
    public EmptyMarker playTracker;
    public View loadingView;
    public ArrayList<Runnable> pendingTasks2;
    public GestureLayer gestureLayer;
    public ImageView coverImage2;
    public PlaybackController gestureController;
    public List<CropRectResolver> clipList;
    public List<MultiViewPreviewController> clipList2;
    public int activeIndex;
    public boolean isClipPlaying;
    public boolean hasPendingEndTask;
    public List<Integer> clipIndexList;
    public List<ExtraInfoItem> clipRenderInfos;
    public Context context;
    public boolean cameraInitialized;
    public PanoramaTrack audioHolder;
    public TextView[] textViews;
    public SlideWindowFilter gyroFilter;
    public HeadTrackerController clipSource;
    public List<PanoramaCameraController> clipSources2;
    public boolean deferStabilizer;
    public RecordMarker playerConfig;
    public int lastConstraintState;
    public BMGPreviewerSessionRender previewerSession;
    public List<CameraTransitionCutScene> clipInfos;
    public List<Double> clipTimes;
    public List<ClipReference> clipReferences;
    public volatile int playId;
    public boolean isFrozen;
    public PlayerHandler handler = new PlayerHandler(this);
    public List<IVideoPlayerViewListener> listeners;
    public ContextHolder.ContextListener contextListener;
    public Runnable emptyTask;
    public Runnable clearTask;

    /**
     * Tears down everything built for the current set of clips. Every field is null-checked and
     * then nulled, so a repeated call finds nothing left and skips each step; cameraInitialized is
     * cleared last.
     */
    public final void clearSessionClips() {
        if (handler != null) {
            // A null token removes every queued callback and message on the handler. This runs
            // before any field is nulled, so no queued work runs against a half-cleared view.
            handler.removeCallbacksAndMessages(null);
        }
        removeCallbacks(clearTask);
        
        if (coverImage2 != null) {
            removeView(coverImage2);
            coverImage2 = null;
        }
        
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
        
        if (textViews != null) {
            for (int i = 0; i < textViews.length; i++) {
                if (textViews[i] == null) {
                    continue;
                }
                removeView(textViews[i]);
                textViews[i] = null;
            }
        }
        
        if (gestureController != null) {
            gestureController.release();
            gestureController = null;
        }
        
        if (clipSource != null) {
            clipSource.release();
            clipSource = null;
        }
        
        if (gyroFilter != null) {
            gyroFilter.free();
            gyroFilter = null;
        }
        
        if (clipRecord != null) {
            clipRecord = null;
        }
        
        if (clipSources != null) {
            for (ClipInfo renderInfo : clipSources) {
                if (renderInfo == null) {
                    continue;
                }
                renderInfo.release();
                renderInfo.player = null;
                renderInfo.release();
            }
            clipSources = null;
        }
        
        if (extraInfos != null) {
            extraInfos = null;
        }
        
        if (clipSources2 != null) {
            for (PanoramaCameraController source : clipSources2) {
                if (source == null) {
                    continue;
                }
                source.reset();
            }
            clipSources2 = null;
        }
        
        if (clipRenderInfos != null) {
            clipRenderInfos = null;
        }
        
        if (clipControllers != null) {
            for (PanoramaTrack controller : clipControllers) {
                controller.release();
            }
            clipControllers = null;
        }
        
        if (audioHolder != null) {
            audioHolder.release();
            audioHolder = null;
        }
        
        if (transformAnimator != null) {
            transformAnimator = null;
        }
        
        // The container is detached from whatever parent holds it, not only from this view, before
        // the layer is dropped.
        if (gestureLayer != null) {
            FrameLayout layout = gestureLayer.container;
            if (layout != null) {
                ((ViewGroup) layout.getParent()).removeView(gestureLayer.container);
                gestureLayer.container = null;
                gestureLayer.contentView = null;
            }
            gestureLayer = null;
        }
        
        if (clipList2 != null) {
            clipList2 = null;
        }
        
        if (clipInfos != null) {
            clipInfos = null;
        }
        
        if (blendSources != null) {
            // Each previewer's track is stopped before the list is dropped, so no stopped track
            // stays reachable from this view.
            for (ProjectPreviewer previewer : blendSources) {
                if (previewer.trackRef != null) {
                    previewer.trackRef.stop();
                }
            }
            blendSources = null;
        }
        
        if (pendingTasks2 != null) {
            pendingTasks2 = null;
        }
        
        new ArrayList<>();
        
        cameraInitialized = false;
    }
    
    /**
     * clipReferences pairs with videoParams by index: reference i is removed from params i. A null
     * list, a shorter list or a null entry skips that index. The references are then dropped and
     * every clip's stabilizer is cancelled.
     */
    public final void releaseStabilizers() {
        if (mediaSource == null) {
            return;
        }
        List<IVideoParams> mediaSources = ((ProjectParamsImpl) mediaSource).videoParams;
        
        if (mediaSources != null) {
            for (int i = 0; i < mediaSources.size(); i++) {
                if (clipReferences == null
                        || i >= clipReferences.size() || clipReferences.get(i) == null) {
                    continue;
                }
                mediaSources.get(i).removeReference(clipReferences.get(i));
            }
            clipReferences = null;
        }
        for (IVideoParams params : mediaSources) {
            params.cancelStabilizer();
        }
    }
    
    /**
     * Stores one commit task per clip and wakes the task queue. The task checks isPrepared again
     * because it runs later, possibly after teardown.
     */
    public final void notifyStabilizerChanged(int index) {
        if (!isPrepared()) {
            return;
        }
        
        synchronized (pendingTasks2) {
            final IVideoParams params = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
            Runnable runnable = () -> {
                if (!isPrepared()) {
                    return;
                }
                
                params.commitStabilizerChange();
                for (IVideoPlayerViewListener listener : listeners) {
                    listener.onStabilizerUpdateFinish(index);
                }
            };
            
            // set() replaces the slot for this clip, so several changes made before the queue runs
            // end in a single commit with the latest settings. pendingTasks2 must already have an
            // entry at index.
            pendingTasks2.set(index, runnable);
        }
        
        // While stabilizer updates are deferred, only remember that one is pending
        if (deferStabilizer) {
            // Nothing is queued here. The flag records that a commit is waiting in pendingTasks2.
            hasPendingEndTask = true;
            return;
        }
        
        synchronized (pendingTasks) {
            // At most one emptyTask is queued at a time. offerFirst puts it ahead of tasks already
            // waiting.
            if (!pendingTasks.contains(emptyTask)) {
                pendingTasks.offerFirst(emptyTask);
            }
        }
    }
    
    /**
     * A null context is ignored, and the current context and its listener stay as they are.
     */
    public void updateContext(Context context) {
        if (context == null) {
            return;
        }
        
        // The holder is looked up before the field is replaced and again after, so the listener
        // moves from the previous holder to the new one.
        Context oldContext = getContextUpdated();
        if (oldContext instanceof ContextHolder) {
            ((ContextHolder) oldContext).detachListener(contextListener);
        }
        
        this.context = context;
        Context newContext = getContextUpdated();
        if (newContext instanceof ContextHolder) {
            ((ContextHolder) newContext).attachListener(contextListener);
        }
    }
    
    /**
     * clipRenderInfos and clipList2 are read by the same index as videoParams, so both must be at
     * least as long as videoParams.
     */
    public void setScreenRatio(int[] screenRatio, boolean isTurnEnd) {
        if (!isPrepared()) {
            return;
        }
        
        ((ProjectParamsImpl) mediaSource).screenRatio = screenRatio;
        
        for (int i = 0; i < ((ProjectParamsImpl) mediaSource).videoParams.size(); i++) {
            IVideoParams media = ((ProjectParamsImpl) mediaSource).videoParams.get(i);
            if (media != null) {
                media.setScreenRatio(screenRatio);
            }
            
            ExtraInfoItem renderInfo = clipRenderInfos.get(i);
            if (renderInfo != null) {
                RenderTarget renderer = renderInfo.renderer;
                if (renderer != null && renderInfo.sourceRef != null) {
                    renderer.setScreenRatio(screenRatio);
                    renderInfo.infoHolder.updateInfo(renderInfo.buildInfo(renderInfo.sourceRef));
                }
            }
            
            if (isViewRendererReady(i) && clipList2.get(i).hasMultiViewClips()) {
                MultiViewPreviewController clipSource = clipList2.get(i);
                if (clipSource != null) {

                    boolean isSingleClipByIsCurrent = false;
                    // The clip's own time is used only when this clip is the one current clip and
                    // exactly one time is held. Every other case updates at time 0.
                    if (clipIndexList.size() == 1 && clipIndexList.contains(i) && clipTimes.size() == 1) {
                        isSingleClipByIsCurrent = true;
                    }
                    if (isSingleClipByIsCurrent) {
                        clipSource.updateScreenRatio(clipTimes.get(0), screenRatio);
                        synchronized (pendingTasks) {
                            int index = i;
                            // Runs later on the task queue, so it checks again that the session
                            // exists and that this clip is still current. It looks up the clip's
                            // time by its position in clipIndexList.
                            pendingTasks.offerLast(()->{
                                if (previewerSession == null) {
                                    return;
                                }
                                if (this.clipIndexList == null) {
                                    return;
                                }
                                if (!this.clipIndexList.contains(index)) {
                                    return;
                                }
                                if (this.clipTimes.size() > 0) {
                                    previewerSession.onUpdateMultiviewInfo(
                                            clipSource.getRectInfo(clipTimes.get(clipIndexList.indexOf(index)), false, false));
                                    isFrozen = true;
                                }
                            });
                        }
                    } else {
                        clipSource.updateScreenRatio(0, screenRatio);
                    }
                }
            }
            
            if (isTurnEnd && clipIndexList.contains(i)
                    && isClipReady(i)) {
                resetViewAngle(i, true);
            }
        }
        
        updateGraphicLayout();
        
        updateLayout();
        
        if (isPrepared() && hasCropRect() && clipIndexList.size() > 0) {
            // The crop rect follows the first current clip only.
            int index = clipIndexList.get(0);
            LayoutParams params = getGraphicViewLayoutParams();
            // -1 is LayoutParams.MATCH_PARENT, and the view's own size is used for it. For
            // example, width -1 on a 1080-pixel-wide view gives 1080, while an explicit 720 stays
            // 720.
            int[] size = new int[]{
                    params.width != -1 ? params.width : getWidth(),
                    params.height != -1 ? params.height : getHeight(),
            };
            previewerSession.updateViewRect(clipList.get(index).getCropRect(getCurrentFrameTime(), size));
        }
        
        lastConstraintState = -2;
    }
    
    public void setSkyMirrorRollSpeed(int prismClipIndex, float speed) {
        if (mediaSource != null) {
            ((ProjectParamsImpl) mediaSource).videoParams.get(prismClipIndex).setSkyModeRollSpeed(speed);
        }
    }
    
    public void setStabType(int index, int type) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams media = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        // Without a stabilizer the call returns early: the type is not stored and no listener is
        // told.
        if (media.getStabilizer() == null) {
            return;
        }
        // The type is stored before the stabilizer is rebuilt with it. The commit then goes
        // through the queued task.
        media.setStabType(type);
        media.updateStabilizer(type);
        notifyStabilizerChanged(index);
    }
    
    public void setStitchType(int index, int stitchType) {
        if (!isPrepared()) {
            return;
        }
        
        IVideoParams clipMedia = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        if (clipMedia != null) {
            clipMedia.setStitchType(stitchType);
        }
        
        // The setting is stored for any clip, but rendering is refreshed only when that clip is
        // currently playing.
        if (clipIndexList.contains(index)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setStitchType, but not current playing clip, so do not update Render");
        }
    }
    
    public void setStyleFilter(int index, MotionBase filter) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams clipMedia = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        if (clipMedia != null) {
            clipMedia.setStyleFilter(filter);
        }
        
        if (clipIndexList.contains(index)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setStyleFilter, but not current playing clip, so do not update Render");
        }
    }
    
    public void setStyleFilterIntensity(int index, float intensity) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams clipMedia = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        if (clipMedia != null) {
            clipMedia.setStyleFilterIntensity(intensity);
        }
        
        if (clipIndexList.contains(index)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setStyleFilterIntensity, but not current playing clip, so do not update Render");
        }
    }
    
    public void setSubCameraFacing(int clipIndex, int facing) {
        if (!isPrepared() || mediaSource == null) {
            return;
        }
        
        ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex).setSubCameraFacing(facing);
        // Unlike the other setters, this refreshes rendering even when the clip is not current.
        updateClipRenderInfoBySetting();
    }
    
    public void setTiltShiftBlurFilterOn(int index, boolean isOn) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams clipMedia = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        if (clipMedia != null) {
            clipMedia.setTiltShiftBlurFilterOn(isOn);
        }
        
        if (clipIndexList.contains(index)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setTiltShiftBlurFilterOn, but not current playing clip, so do not update Render");
        }
    }
    
    public void setUnderwaterColorRestorationFilter(int index, UnderwaterFilter filter) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams clipMedia = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        if (clipMedia != null) {
            clipMedia.setUnderWaterColorRestorationFilter(filter);
        }
        
        if (clipIndexList.contains(index)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setUnderwaterColorRestorationFilter, but not current playing clip, so do not update Render");
        }
    }

    public void setUseMainOrientation(int index, boolean useMainOrientation) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams clipMedia = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        if (clipMedia != null) {
            // The flag is set before the stabilizer is asked to update its orientation use.
            clipMedia.setUseMainOrientation(useMainOrientation);
            clipMedia.updateStabilizerIsUseMainOrientation();
        }
    }
    
    /**
     * sPoint must hold at least three values, read as x, y, z and narrowed to float. {0, 0} comes
     * back when the view is not prepared, when the current clip count is not exactly one, or when
     * the camera has no controller. A caller cannot tell that result from a real point at the
     * origin.
     */
    public double[] spherePointToScreenPoint(double[] sPoint) {
        if (!isPrepared()) {
            return new double[]{0f, 0};
        }
        
        if (clipIndexList.size() != 1) {
            logger.d("spherePointToScreenPoint, but mClipIndexList.size() is not 1");
            return new double[]{0f, 0};
        }
        PanoramaCameraController clipSource = clipSources2.get(clipIndexList.get(0));
        if (clipSource.controller != null) {
            Vector2f dPoint = new Vector2f();
            clipSource.controller.sphereToScreenPoint(new Vector3f((float) sPoint[0], (float) sPoint[1], (float) sPoint[2]), dPoint);
            return new double[]{dPoint.x, dPoint.y};
        }
        PanoramaCameraController.logger.d("spherePointToScreenPoint, but camera is not supported");
        
        return new double[]{0f, 0};
    }
    
    public void stopScreenRecord() {
        // This only acts while a recording is active, so a second call returns early.
        if (!isPrepared() || !isGraphicReady) {
            return;
        }
        
        // The recording flags and trackers are cleared under the try-lock before the session stops
        // recording.
        runWithTryLock(() -> {
            isGraphicReady = false;
            playerConfig = null;
            playTracker = null;
        });
        previewerSession.stopScreenRecord();
        
        // cropRect holds the screen ratio to put back once recording ends. It is cleared
        // afterwards so the ratio is not applied again.
        if (cropRect != null) {
            ((ProjectParamsImpl) mediaSource).screenRatio = cropRect;
        }
        cropRect = null;
        
        updateLayout();
        
        synchronized (pendingTasks) {
            // Queued last, so the empty task runs after work already waiting, once the layout
            // reflects the restored ratio.
            pendingTasks.offerLast(()->{
                dispatchEmptyTask();
            });
        }
    }
}
