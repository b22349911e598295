package com.melsatra.insta360.basemedia.ui.player.video;

import media.sdk.shared.core.model.timeline.reference.ClipReference;
import media.sdk.shared.core.player.impl.PlayerConfig;
import media.sdk.shared.core.player.impl.camera.CameraStateHelper;
import media.sdk.shared.core.player.impl.camera.ViewAngleState;
import app.ixnotro.record.ClipSegment;
import media.sdk.shared.core.player.impl.clip.FlashEffect;
import media.sdk.shared.core.player.impl.clip.RecordCallback;
import media.sdk.shared.core.player.impl.context.ContextListener;
import media.sdk.shared.core.player.impl.decoration.ViewDecoration;
import media.sdk.shared.core.player.impl.loader.MediaLoadHelper;
import app.player.video.ProjectParams;
import media.sdk.shared.core.player.impl.params.ProjectParamsImpl;
import media.sdk.shared.core.player.impl.params.StabilizerLoadListener;
import media.sdk.shared.core.player.impl.render.ClipController;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.CropRectResolver;
import app.panorama.camera.ExtraInfoItem;
import media.sdk.shared.core.player.impl.render.FlashDelegate;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.PlaybackCore;
import app.panorama.camera.PlayerTrackHolder;
import app.panorama.camera.ProjectPreviewer;
import media.sdk.shared.core.player.impl.render.RenderHolder;
import media.sdk.shared.core.player.impl.render.RenderTrack;
import media.sdk.shared.core.player.impl.source.ProjectSource;
import media.sdk.shared.core.player.impl.source.SourceLoader;
import media.sdk.shared.core.player.impl.state.PlayState;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.previewer.BMGPreviewerSource;
import com.melsatra.arvbmg.previewer.BMGSourceClip;
import com.melsatra.arvbmg.render.gyro.SlideWindowFilter;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.base.BaseCameraController;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IGestureListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IOptimizationRunnable;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static class PlaybackMarker {}

    public static class TrackMarker {}

    public static final boolean DIRECTIONAL_TEST = false;
    public static final int STOP_TRACK_REASON_COMPLETE = 3;
    public static final int STOP_TRACK_REASON_DIFFERENT_CLIP = 0;
    public static final int STOP_TRACK_REASON_MANUAL_STOP = 2;
    public static final int STOP_TRACK_REASON_TRACK_ERROR = 1;
    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);
    public boolean isAlive;
    public LinkedList<Runnable> pendingTasks;
    public List<Double> clipDurations;
    public List<Double> clipTimes;
    public PlayerTrackHolder clipRecord;
    public boolean isPrepared;
    public int subReloadId;
    public boolean isLooping;
    public long lastPositionMs;
    public ImageView coverImage;
    public int[] cropRect;
    public ProjectParams mediaSource;
    public boolean isActive;
    public List<FlashDelegate> flashDelegates;
    public int reloadId;
    public IPlayVideoParams playParams;
    public RenderHolder renderHolder;
    public List<ProjectPreviewer> blendSources;
    public IGestureListener gestureListener;
    public boolean autoPlayAfterPrepared;
    public boolean cameraInitialized;
    public List<CropRectResolver> clipList;
    public List<ClipController> clipControllers;
    public long lastFrameMs;
    public int playId;
    public boolean isCompleted;
    public boolean isCancelled;
    public PlaybackMarker playbackMarker;
    public double playPosition;
    public boolean isDirty;
    public View loadingView;
    public long lastUpdateMs;
    public int seekId;
    public long destroyCostMs;
    public int eventId;
    public long durationMs;
    public ProjectTrackList trackList;
    public ArrayList<Runnable> pendingRunnables;
    public IBasePlayerViewListener basePlayerListener;
    public boolean destroying;
    public int pendingSeekId;
    public boolean clipRenderReady;
    public Runnable pendingRunnable;
    public PlaybackCore gestureLayer;
    public ImageView coverImage2;
    public long lastSeekMs;
    public ViewAngleState gestureController;
    public boolean isReloadDeferred;
    public GraphicView graphicView;
    public List<ClipInfo> clipInfos;
    public boolean hasPendingSeek;
    public List<MultiViewPreviewController> clipList2;
    public int errorCode;
    public boolean hasPendingTracks;
    public boolean isPitchEnabled;
    public boolean deferStabilizer;
    public boolean isGlReady;
    public List<Integer> clipIndexList;
    public double seekTargetTime;
    public Double freeCaptureRatio;
    public boolean isFrozen;
    public List<Double> mediaTimes;
    public Double restorePosition;
    public List<ExtraInfoItem> clipRenderInfos;
    public Transform cameraTransform;
    public List<Runnable> pendingRenderTasks;
    public double lastPositionSec;
    public CountDownLatch loadLatch;
    public double lastSrcTime;
    public boolean isFirstFrame;
    public int loadRetries;
    public int resumeSeekId;
    public SourceLoader sourceLoader;
    public Context context;
    public boolean preparedLock;
    public boolean isReleased;
    public Lifecycle lifecycle;
    public boolean gestureActive;
    public float aspectRatio;
    public ClipController audioHolder;
    public TextView[] textViews;
    public volatile int boundId;
    public SlideWindowFilter gyroFilter;
    public boolean isEnabled;
    public boolean isFovTouch;
    public boolean loadingGLContext;
    public double maxTime;
    public PlayerConfig playerConfig;
    public List<PanoramaCameraController> clipSources2;
    public long bmgReloadStartTime;
    public double frameOffset;
    public Runnable clearTask;
    public ConcurrentLinkedQueue<Double> concurrentTimestamps;
    public boolean gestureActive2;
    public boolean isFirstFrame2;
    public ProjectSource trackListener;
    public TrackMarker trackMarker;
    public int bufferCount;
    public float viewFinderAngleY;
    public BMGPreviewerSessionRender previewerSession;
    public String displayName;
    public List<RenderTrack> renderTracks;
    public List<Runnable> pendingUpdateTasks;
    public List<Double> clipEndTimes;
    public Runnable pendingEndTask;
    public boolean isBuffering;
    public int instanceId;
    public boolean autoFovEnabled;
    public boolean isGlReady2;
    public List<ClipReference> clipReferences;
    public volatile int requestId;
    public boolean immediateRestoreMode;
    public PlayerHandler handler = new PlayerHandler(this, null);
    public int clipIndex = -1;
    public float lastRatio = -1.0F;
    public int singleTargetIndex = -1;
    public int targetClipIndex = -1;
    public boolean clipInfoUpdating = false;
    public final ReentrantLock stateLock;
    public final Object listenerLock;
    public PlayState playState;
    public List<IVideoPlayerViewListener> listeners;
    public ContextListener contextListener;
    public Runnable scheduledTask;
    public Runnable delayedTask;
    public boolean clipInfoPending;
    public CameraStateHelper cameraHelper;

    /**
     * Runs each clip's load stages in a fixed order: extra data, proxy, stabilizer, GPS,
     * decorations, optimization runnables, record callbacks, flash, then denoise buffer. result
     * keeps the first nonzero code, and every later stage, in this clip and the following ones, is
     * skipped once it is set. The loop still visits every clip, so the timing logs print for all
     * of them. Each stage rechecks cancellation before it starts.
     */
    public static int loadClipResources(VideoPlayerView view, int loadId, ProjectParams projectParams,
            IPlayVideoParams playParams, List cropRectResolvers, List flashDelegates, List extraInfoItems) {
        ProjectParamsImpl paramsImpl = (ProjectParamsImpl) projectParams;
        int clipCount = paramsImpl.videoParamsList.size();
        long loadStart = SystemClock.uptimeMillis();
        int result = 0;
        for (int index = 0; index < clipCount; index++) {
            IVideoParams videoParams = paramsImpl.videoParamsList.get(index);
            long extraDataStart = SystemClock.uptimeMillis();
            // Listeners hear about extra data only when this stage actually runs, with the clip
            // index and the total clip count.
            if (!view.isLoadCancelled(loadId) && result == 0) {
                result = MediaLoadHelper.loadExtraData(videoParams, true, true,
                        "VideoPlayerView" + view.instanceId, -10001);
                for (IVideoPlayerViewListener listener : view.listeners) {
                    listener.onLoadExtraData(index, clipCount);
                }
            }
            long extraDataEnd = SystemClock.uptimeMillis();
            logger.i("loadExtraData cost: " + (extraDataEnd - extraDataStart) + "ms");
            // The resolver is looked up at the clip's own index, so cropRectResolvers must have at
            // least as many entries as videoParamsList.
            if (!view.isLoadCancelled(loadId) && result == 0 && playParams.isApplyProxy()) {
                result = MediaLoadHelper.prepareProxy(videoParams, (CropRectResolver) cropRectResolvers.get(index),
                        "VideoPlayerView" + view.instanceId, -10001);
            }
            long proxyEnd = SystemClock.uptimeMillis();
            logger.i("prepareProxy cost: " + (proxyEnd - extraDataEnd) + "ms");
            MediaLoadHelper.StabilizerInfo stabilizerInfo;
            // stabilizerInfo stays null whenever this stage is skipped. The next block repeats the
            // same guard before reading it.
            if (!view.isLoadCancelled(loadId) && result == 0) {
                stabilizerInfo = MediaLoadHelper.initStabilizer(projectParams, videoParams);
            } else {
                stabilizerInfo = null;
            }
            long stabilizerInitEnd = SystemClock.uptimeMillis();
            logger.i("initStabilizer cost: " + (stabilizerInitEnd - proxyEnd) + "ms");
            if (!view.isLoadCancelled(loadId) && result == 0) {
                // A shared stabilizer is neither rebuilt nor reloaded here, and result is left
                // unchanged.
                if (!stabilizerInfo.shared) {
                    // The stabilizer works on a clone, so the trim and list changes below never
                    // reach the project being played.
                    ProjectParams stabilizerParams = paramsImpl.clone();
                    List<CropRectResolver> stabilizerResolvers;
                    if (!playParams.isStabilizerOnlyTrimPart()) {
                        // stabilize the whole first clip, not only its trimmed part
                        IVideoParams fullParams = stabilizerInfo.videoParamsList.get(0).clone();
                        // Widening the trim to the whole source means a 10000 ms clip trimmed to
                        // 2000–5000 is stabilized over 0–10000. Only the first stabilizer entry is
                        // used on this path.
                        fullParams.setTrimStart(0.0);
                        fullParams.setTrimEnd(fullParams.getDurationInMs());
                        ((ProjectParamsImpl) stabilizerParams).videoParamsList =
                                Arrays.asList(new IVideoParams[]{fullParams});
                        // clipIndexes maps each stabilizer part back to its position in the
                        // project, so the matching crop resolver is picked.
                        stabilizerResolvers = Arrays.asList(new CropRectResolver[]{
                                (CropRectResolver) cropRectResolvers.get(stabilizerInfo.clipIndexes[0])});
                    } else {
                        ((ProjectParamsImpl) stabilizerParams).videoParamsList = stabilizerInfo.videoParamsList;
                        List<CropRectResolver> trimmedResolvers = new ArrayList<>();
                        stabilizerResolvers = trimmedResolvers;
                        // Adds one resolver per stabilizer part, kept in the same order as
                        // stabilizerInfo.videoParamsList.
                        for (int part = 0; part < stabilizerInfo.videoParamsList.size(); part++) {
                            trimmedResolvers.add((CropRectResolver) cropRectResolvers.get(stabilizerInfo.clipIndexes[part]));
                        }
                    }
                    BMGSourceClip[] clips = view.createSourceClips(stabilizerParams, playParams, stabilizerResolvers, true);
                    // The preview frame timestamps are built from a track list of the stabilizer
                    // params. They must be set before loadStabilizer runs.
                    videoParams.updateStabilizerByFrameTimestampInMsForPreview(
                            BMGPreviewerSource.create(view.createTrackList(stabilizerParams, clips)), clips);
                    result = MediaLoadHelper.loadStabilizer(videoParams,
                            new StabilizerLoadListener(view, videoParams, index, clipCount),
                            "VideoPlayerView" + view.instanceId, -10000, -10001);
                } else {
                    logger.i("shared BMGSequenceStabilizer detected, skip duplicated updateStabilizerByFrameTimestampInMsForPreview");
                }
            }
            long stabilizerEnd = SystemClock.uptimeMillis();
            logger.i("updateStabilizerByFrameTimestampInMsForPreview and load cost: " + (stabilizerEnd - stabilizerInitEnd)
                    + "ms");
            if (!view.isLoadCancelled(loadId) && result == 0 && playParams.isNeedLoadGpsInfo()) {
                result = MediaLoadHelper.loadGpsData(videoParams, "VideoPlayerView" + view.instanceId, -10001);
            }
            long gpsEnd = SystemClock.uptimeMillis();
            logger.i("loadGpsData cost: " + (gpsEnd - stabilizerEnd) + "ms");
            // Decorations are prepared in list order, and preparation stops at the first nonzero
            // code.
            if (!view.isLoadCancelled(loadId) && result == 0) {
                for (ViewDecoration decoration : videoParams.getViewDecorationList()) {
                    result = decoration.prepare();
                    if (result != 0) {
                        break;
                    }
                }
            }
            long decorationEnd = SystemClock.uptimeMillis();
            logger.i("viewDecoration.prepare() cost: " + (decorationEnd - gpsEnd) + "ms");
            if (!view.isLoadCancelled(loadId) && result == 0 && videoParams.getOptimizationRunnableList() != null) {
                // The runnables are run from a copy, so changes to the source list during a run do
                // not affect this loop.
                ArrayList runnables = new ArrayList<>(videoParams.getOptimizationRunnableList());
                int runnableCount = runnables.size();
                for (int step = 0; step < runnableCount; step++) {
                    result = ((IOptimizationRunnable) runnables.get(step)).run();
                    // Listeners are told about each step, including the one that fails, before the
                    // loop breaks.
                    for (IVideoPlayerViewListener listener : view.listeners) {
                        listener.onOptimizationRunnable(index, clipCount, step, runnableCount);
                    }
                    if (result != 0) {
                        break;
                    }
                }
            }
            long optimizationEnd = SystemClock.uptimeMillis();
            logger.i("optimizationRunnable.run() cost: " + (optimizationEnd - decorationEnd) + "ms");
            if (!view.isLoadCancelled(loadId) && result == 0 && videoParams.getRecordCallbackList() != null) {
                List<RecordCallback> recordCallbacks = videoParams.getRecordCallbackList();
                int callbackCount = recordCallbacks.size();
                for (int step = 0; step < callbackCount; step++) {
                    // The same clip's ExtraInfoItem gets one record submitted per callback. A null
                    // entry skips the submission, but listeners are still notified.
                    ExtraInfoItem infoItem = (ExtraInfoItem) extraInfoItems.get(index);
                    if (infoItem != null) {
                        infoItem.recordSink.submit(infoItem.buildRecord(infoItem.recordState));
                    }
                    for (IVideoPlayerViewListener listener : view.listeners) {
                        listener.onRenderCallbackPrepare(index, clipCount, step, callbackCount);
                    }
                    result = 0;
                }
                // preparing a record callback always succeeds
                for (ClipSegment segment : videoParams.getMultiViewClipList()) {
                    List<RecordCallback> segmentCallbacks = segment.recordCallbackList;
                    if (segmentCallbacks != null) {
                        for (RecordCallback callback : segmentCallbacks) {
                            result = 0;
                        }
                    }
                    for (RecordCallback callback : segment.extraRecordCallbackList) {
                        result = 0;
                    }
                }
            }
            long recordEnd = SystemClock.uptimeMillis();
            logger.i("recordCallback.prepare() cost: " + (recordEnd - optimizationEnd) + "ms");
            // Every flash delegate is checked on each clip pass, not just the delegate for this
            // clip.
            if (!view.isLoadCancelled(loadId) && result == 0 && playParams.isApplyFlash()) {
                for (Object item : flashDelegates) {
                    FlashDelegate delegate = (FlashDelegate) item;
                    FlashEffect flashEffect = delegate.videoParams.getFlashEffect();
                    // The effect is stored on the delegate before the check, so a null or failed
                    // effect is still kept there.
                    delegate.flashEffect = flashEffect;
                    if (flashEffect == null || !flashEffect.init()) {
                        // A missing effect or a failed init stops the flash loop with -10004.
                        result = -10004;
                        break;
                    }
                }
            }
            long flashEnd = SystemClock.uptimeMillis();
            logger.i("flashDelegate.initFlash() cost: " + (flashEnd - recordEnd) + "ms");
            // The denoise buffer is loaded last and only for clips with single-frame denoise on.
            // Its outcome does not change result.
            if (!view.isLoadCancelled(loadId) && result == 0 && videoParams.isSingleFrameDenoiseOn()) {
                videoParams.loadAAANativeBufferWrapper();
            }
            logger.i("videoParams.loadAAANativeBufferWrapper() cost: " + (SystemClock.uptimeMillis() - flashEnd)
                    + "ms");
        }
        long loadEnd = SystemClock.uptimeMillis();
        logger.i("load all info cost: " + (loadEnd - loadStart) + "ms");
        // Cancellation overrides any stage result, so a cancelled load always reports -10008, even
        // if every stage succeeded.
        if (view.isLoadCancelled(loadId)) {
            return -10008;
        }
        return result;
    }

    /**
     * Rebuilds the camera state for every clip and records boundId. clipSources2, clipRenderInfos
     * and clipList2 are indexed in parallel with videoParamsList and must be at least as long.
     */
    public static void bindResources(VideoPlayerView view, int boundId) {
        logger.d("bindResources");
        // The previous bound resources are released before the new id is stored, so nothing from
        // the old binding survives the update.
        view.releaseBoundResources();
        view.boundId = boundId;
        for (int i = 0; i < ((ProjectParamsImpl) view.mediaSource).videoParamsList.size(); i++) {
            PanoramaCameraController cameraController = view.clipSources2.get(i);
            ExtraInfoItem infoItem = view.clipRenderInfos.get(i);
            MultiViewPreviewController previewController = view.clipList2.get(i);
            // Each bind installs a fresh controller before updateClipCamera reads it.
            cameraController.setCameraController(new BaseCameraController());
            view.updateClipCamera(i, false);
            // The preview controller gets the camera's controller plus a separate new controller
            // of its own.
            previewController.init(0.0, cameraController.controller, new BaseCameraController());
            // When restoring, fov and distance go through gestureController first. The camera then
            // reads them back from gestureController's fields, so both hold the same values.
            if (view.shouldRestoreCamera(i)) {
                // An explicit restore transform from playParams takes precedence over the clip's
                // own transform at the restore position.
                Transform restoreCameraTransform = view.playParams.getRestoreCameraTransform();
                if (restoreCameraTransform != null) {
                    view.gestureController.setFov(restoreCameraTransform.getFov());
                    view.gestureController.setDistance(restoreCameraTransform.getDistance());
                    ViewAngleState viewAngle = view.gestureController;
                    cameraController.setFovAndDistance(viewAngle.fov, viewAngle.distance);
                    cameraController.setRotation(restoreCameraTransform.getYaw(), restoreCameraTransform.getPitch(),
                            restoreCameraTransform.getRoll());
                    // cameraTransform is set only on the explicit-restore path. The other paths
                    // leave it as it was.
                    view.cameraTransform = restoreCameraTransform;
                } else {
                    // The restore position is in media time and is converted to source time before
                    // the clip's transform is looked up.
                    Transform transform = infoItem.getTransform(
                            view.convertMediaTimeToSrcTime(view.getRestorePlayPositionValid()), true);
                    view.gestureController.setFov(transform.getFov());
                    view.gestureController.setDistance(transform.getDistance());
                    ViewAngleState viewAngle = view.gestureController;
                    cameraController.setFovAndDistance(viewAngle.fov, viewAngle.distance);
                    cameraController.setRotation(transform.getYaw(), transform.getPitch(), transform.getRoll());
                }
            } else {
                // Without a restore, the camera takes the clip's full transform at the restore
                // position, and gestureController is left untouched.
                cameraController.setTransform(infoItem.getTransform(
                        view.convertMediaTimeToSrcTime(view.getRestorePlayPositionValid()), true));
            }
            // Settings take effect only at apply, which runs once per clip after all of them are
            // set.
            cameraController.apply();
        }
        // Runs only after every clip's camera has been set up and applied.
        view.onResourcesBound();
    }
}
