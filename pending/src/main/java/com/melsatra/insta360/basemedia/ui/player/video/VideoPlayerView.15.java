package com.melsatra.insta360.basemedia.ui.player.video;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.algorithm.RoiDetect;
import com.melsatra.arvbmg.media.ScreenRecord;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.previewer.BMGPreviewerSource;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IGestureListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import media.engine.player.core.ui.video.callback.DetectResultCallback;
import media.engine.player.core.ui.video.callback.ProjectSource;
import media.engine.player.core.ui.video.clip.CameraOverlay;
import app.panorama.camera.CameraTransitionCutScene;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.PlayerTrackHolder;
import app.ixnotro.camera.info.RecordInfo;
import media.engine.player.core.ui.video.params.ClipSettings;
import app.player.video.ProjectParams;
import media.engine.player.core.ui.video.params.ProjectParamsExt;
import app.player.video.SamplePoint;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public boolean isGlReady;

    public LinkedList<Runnable> pendingTasks;

    public List<Double> clipTimesMs;

    public List<Double> clipDurations;

    public int seekId;

    public boolean isGraphicReady;

    public ImageView coverImage;

    public int[] cropRect;

    public ProjectParams mediaSource;

    public boolean hasPendingSeek;

    public int pendingSeekId;

    public IPlayVideoParams playParams;

    public IGestureListener gestureListener;

    public boolean isLooping;

    public boolean isCompleted;

    public List<ClipInfo> clipSources;

    public List<CameraOverlay> clipControllers;

    public boolean isFrozen;

    public RenderState renderState;

    public boolean detectLoop;

    // id of the thread the player runs on, -1 when unknown
    public long lastUpdateMs;

    public int lastConstraintState;

    public long lastPositionMs;

    public ProjectTrackList trackList;

    public IBasePlayerViewListener basePlayerListener;

    public boolean clipRenderReady;

    public boolean isReleased;

    public Runnable deepTrackTask;

    public PlayerTrackHolder trackHolder;

    public ImageView coverImage2;

    public boolean isReloadDeferred;

    public List<MultiViewPreviewController> clipList2;

    public int activeIndex;

    public boolean isEnabled;

    public boolean isInitialized;

    public boolean hasPendingEndTask;

    public boolean transactionDirty;

    public List<Integer> clipIndexList;

    public double seekTargetTime;

    public boolean subStreamSeeking;

    public List<Double> mediaTimes;

    public Transform cameraTransform;

    public List<Runnable> pendingUpdateTasks;

    public double lastPlayDuration;

    public double maxTime;

    public int errorCode;

    public int loadRetries;

    public DetectResultCallback detectResultCallback;

    public boolean cameraInitialized;

    public boolean trackingPaused;

    public boolean destroying;

    public float aspectRatio;

    public CameraOverlay audioHolder;

    public volatile int bindIndex;

    public boolean hasPendingTracks;

    public List<PanoramaCameraController> clipSources2;

    public Runnable pendingEndTask;

    public ConcurrentLinkedQueue<Double> concurrentTimestamps;

    public boolean deferStabilizer;

    public ProjectSource trackListener;

    public RecordOptions recordOptions;

    public int onRenderCountdown;

    public float viewFinderAngleY;

    public BMGPreviewerSessionRender previewerSession;

    public List<CameraTransitionCutScene> clipInfos;

    public List<Runnable> pendingRenderTasks;

    public List<Double> clipTimes;

    public Runnable leavePivotTask;

    public boolean singleTargetTracking;

    public boolean reloadPending;

    public boolean isFirstFrame;

    public volatile int playId;

    public boolean renderStarted;

    public PlayerHandler handler = new PlayerHandler(this, null);

    public int clipIndex = -1;

    public float lastRatio = -1.0F;

    public int singleTargetIndex = -1;

    public int resumeSeekId = -1;

    public final ReentrantLock stateLock;

    public final Object listenerLock;

    public List<IVideoPlayerViewListener> listeners;

    public Runnable emptyTask;

    public static class RecordOptions {}

    public final void resetPlayState() {
        LinkedList<Runnable> tasks = pendingTasks;
        if (tasks != null) {
            tasks.clear();
            pendingTasks = null;
        }
        ConcurrentLinkedQueue<Double> timestamps = concurrentTimestamps;
        if (timestamps != null) {
            timestamps.clear();
            concurrentTimestamps = null;
        }
        leavePivotTask = null;
        errorCode = 0;
        renderStarted = false;
        isFrozen = false;
        subStreamSeeking = false;
        isReloadDeferred = false;
        hasPendingSeek = false;
        seekId = -1;
        pendingSeekId = -1;
        seekTargetTime = -1.0;
        maxTime = -1.0;
        isEnabled = false;
        // After a reset, isInitialized is true. A sub-stream seek sets it false until that seek
        // completes.
        isInitialized = true;
        lastConstraintState = -1;
        onRenderCountdown = -1;
        loadRetries = 0;
        isCompleted = false;
        lastPositionMs = 0L;
        isGlReady = false;
        isGraphicReady = false;
        recordOptions = null;
        renderState = null;
        cropRect = null;
        isReleased = false;
        isLooping = false;
        lastPlayDuration = -1.0;
        cameraTransform = null;
        handler.removeMessages(1000);
        // The countdown ends the reset at -2, overriding the -1 set above.
        onRenderCountdown = -2;
        trackingPaused = false;
        aspectRatio = 0.0F;
        viewFinderAngleY = 0.0F;
        isReleased = false;
        loadRetries = 0;
        lastUpdateMs = -1L;
        isCompleted = false;
        clipIndexList = null;
        mediaTimes = null;
        clipDurations = null;
        clipTimes = null;
        clipTimesMs = null;
        pendingEndTask = null;
        resumeSeekId = -1;
        detectLoop = false;
        singleTargetIndex = -1;
        clipRenderReady = false;
        singleTargetTracking = false;
        deferStabilizer = false;
        hasPendingTracks = false;
        hasPendingEndTask = false;
        pendingRenderTasks = null;
        pendingUpdateTasks = null;
        transactionDirty = false;
    }

    public final void updateGraphicLayout() {
        ImageView view = coverImage;
        if (view != null) {
            view.setLayoutParams(getGraphicViewLayoutParams());
        }
    }

    public final boolean canAddClip(int clipIndex) {
        // At most two clips are shown at once, so a third is refused.
        if (clipIndexList.size() == 2) {
            return false;
        }
        return isClipReady(clipIndex);
    }

    public final void seekSubStream(double seekTo) {
        // Only one sub-stream seek is in flight at a time. While a seek id is outstanding, the
        // newest target goes to maxTime and overwrites any earlier waiting target.
        if (seekId < 0) {
            // Only the first seek of a chain records the playing state and pauses. Later seeks
            // keep isEnabled as it was before seeking began.
            if (pendingSeekId < 0) {
                isEnabled = isPlaying();
                pause();
            }
            pendingSeekId = previewerSession.seekSubStream(seekTo);
            isInitialized = false;
            seekTargetTime = seekTo;
            logger.d("subStreamSeekTo " + seekTo + ", subStreamSeekId is " + pendingSeekId);
        } else {
            maxTime = seekTo;
            logger.d("subStreamSeek wait for previous seek complete, seekId is " + seekId + ", targetPosition: " + seekTo);
        }
    }

    public final void detectObjects(final DetectResultCallback listener) {
        runWithTryLock(() -> {
            if (!isPlayReady() || previewerSession == null) {
                return;
            }
            // Detection runs only while paused with at least one clip shown. The first shown
            // clip's constraint ratio sets the offscreen size.
            if (isPlaying() || clipIndexList.isEmpty()) {
                return;
            }
            if (playParams.getDetectModelPath() != null) {
                int width, height;
                BMGPreviewerSessionRender.PreviewDetect previewDetect = new BMGPreviewerSessionRender.PreviewDetect();
                BMGPreviewerSessionRender.PreviewDetect.DetectInfo detectInfo = new BMGPreviewerSessionRender.PreviewDetect.DetectInfo();
                // Index 0 of the model path array is the object detector and index 1 is the ball
                // detector.
                detectInfo.detectorPath = playParams.getDetectModelPath()[0];
                detectInfo.ballDetectorPath = playParams.getDetectModelPath()[1];
                detectInfo.detectType = playParams.isNewDetect() ? 1 : 0;
                BMGPreviewerSessionRender.PreviewDetect.RenderInfo renderInfo = new BMGPreviewerSessionRender.PreviewDetect.RenderInfo();
                int[] constraintRatio = ((ProjectParamsExt) mediaSource).clips.get(clipIndexList.get(0).intValue()).getConstraintRatio();
                if (constraintRatio != null) {
                    // The short side is pinned to 1080 and the long side is scaled by the ratio.
                    // Multiplying before dividing keeps integer precision: 9:16 gives 1080x1920,
                    // 4:3 gives 1440x1080. Both ratio parts must be non-zero.
                    if (constraintRatio[0] < constraintRatio[1]) {
                        width = 1080;
                        height = 1080 * constraintRatio[1] / constraintRatio[0];
                    } else {
                        height = 1080;
                        width = 1080 * constraintRatio[0] / constraintRatio[1];
                    }
                    renderInfo.offscreenWidth = width;
                    renderInfo.offscreenHeight = height;

                    previewDetect.mDetectInfo = detectInfo;
                    previewDetect.mRenderInfo = renderInfo;
                    previewDetect.mDetectCallback = (timestamp, result) -> {
                        // Results are ignored when no clip times are known.
                        if (clipTimes == null || clipTimes.isEmpty()) {
                            return;
                        }
                        int targetIndex = clipIndexList.get(0);
                        double targetTime = clipTimes.get(0);
                        RecordInfo.ClipRegion subRectInfo = getSubRectInfo();
                        ArrayList<RoiDetect.DetectResult.DetectObject> availableObjects = new ArrayList<>();
                        for (RoiDetect.DetectResult.DetectObject detectObject : result.getDetectObjects()) {
                            double[] detectRects = detectObject.getDetectRects();
                            // normalize the rect from offscreen pixels to [0..1]
                            if (detectRects.length == 4) {
                                // Rects arrive as pixel x, y, width, height and leave as
                                // normalized left, top, right, bottom. Index 2 is built from the
                                // already normalized index 0, so the order of these assignments
                                // matters. Example with 1080x1920 offscreen: [108, 192, 216, 384]
                                // becomes [0.1, 0.1, 0.3, 0.3].
                                double d1 = (double) renderInfo.offscreenWidth;
                                detectRects[0] = detectRects[0] / d1;

                                double d2 = (double) renderInfo.offscreenHeight;
                                double d3 = detectRects[1] / d2;
                                detectRects[1] = d3;
                                detectRects[2] = detectRects[0] + (detectRects[2] / d1);
                                detectRects[3] = d3 + (detectRects[3] / d2);
                            }
                            detectObject.setDetectRects(detectRects);
                            // drop objects that overlap the sub rect while the clip is shown
                            if (!isProgressInClip(targetIndex, targetTime) || detectRects[0] >= (double) (subRectInfo.startX + subRectInfo.scaleX) || detectRects[2] <= (double) subRectInfo.startX || detectRects[1] >= (double) (subRectInfo.startY + subRectInfo.scaleY) || detectRects[3] <= (double) subRectInfo.startY) {
                                // An object is kept when the clip is not at the target time, or
                                // when its rect lies wholly outside the sub rect (left of, right
                                // of, above or below it). Only objects that overlap the sub rect
                                // while the clip is in progress are dropped.
                                availableObjects.add(detectObject);
                            }
                        }
                        result.setDetectObjects(availableObjects.toArray(new RoiDetect.DetectResult.DetectObject[0]));
                        // The listener argument only gates delivery. Results go to the
                        // detectResultCallback field.
                        if (listener != null && detectResultCallback != null) {
                            detectResultCallback.onDetectResult(timestamp, result);
                        }
                    };
                    previewerSession.startDetect(previewDetect);
                }
            }
        });
    }

    public final void offerRecordTask(RecordOptions recScreen, final ScreenRecord.ScreenRecordCallback callback) {
        updateClipRenderInfo3(null, () -> {
            if (!isPrepared() || !isGraphicReady) {
                return;
            }
            // Pushed to the front so the record task runs before work already queued.
            synchronized (pendingTasks) {
                pendingTasks.offerFirst(() -> runRecordTask(recScreen, callback));
            }
        });
    }

    public final void runWithTryLock(Runnable runnable) {
        try {
            if (destroying) {
                return;
            }
            // Waits at most 1000 ms for the lock. On timeout the runnable is dropped and the
            // caller's stack is logged. On interrupt it is dropped as well, and nothing runs while
            // destroying is set.
            if (stateLock.tryLock(1000L, TimeUnit.MILLISECONDS)) {
                runnable.run();
                stateLock.unlock();
                return;
            }
            logger.e("withTryLock, but wait for more than 1000ms");
            StackTraceElement[] stackTrace = new Exception().getStackTrace();
            for (StackTraceElement stackTraceElement : stackTrace) {
                logger.e(stackTraceElement.toString());
            }
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }

    public final void tryStartDeepTrack2(Runnable listener, ClipSettings settings) {
        if (!cameraInitialized) {
            logger.e("tryStartDeepTrack(), but player is destroyed!");
            return;
        }
        if (clipIndexList != null && clipIndexList.size() > 1) {
            logger.e("tryStartDeepTrack(), but mClipIndexList.size() > 1!");
            return;
        }
        if (isReleased) {
            logger.e("tryStartDeepTrack(), but is already tracking!");
            return;
        }
        pause();
        // With no clip shown, the clip comes from mapping the restore play position to its source
        // clip.
        int targetIndex = (clipIndexList == null || clipIndexList.isEmpty()) ? convertMediaTimeToSrcPosition(getRestorePlayPositionValid()).frame : clipIndexList.get(0);
        clipIndex = targetIndex;
        // Set before any early return so that a second call is refused while this one is pending.
        isReleased = true;
        if (settings.transform != null) {
            clipSources2.get(targetIndex).setTransform(settings.transform);
        }
        // When the clip's renderer is not ready, the listener is parked with loadRetries 1.
        // Otherwise it is parked with 2 after the render info update, and only if tracking was not
        // cancelled in between.
        if (!isViewRendererReady(clipIndex)) {
            loadRetries = 1;
            deepTrackTask = listener;
            return;
        }
        updateClipRenderInfo3(null, () -> {
            if (isReleased) {
                loadRetries = 2;
                deepTrackTask = listener;
            }
        });
    }

    // replaces negative bounds with the given defaults
    public final void applyDefaultRange(double[] range, double start, double end) {
        // Only negative values count as unset. A bound of 0 is kept.
        if (range[0] < 0.0) {
            range[0] = start;
        }
        if (range[1] < 0.0) {
            range[1] = end;
        }
    }

    public final BMGPreviewerSource createPreviewerSource(boolean force) {
        // With force, the params check is skipped and force is passed on to buildSourceClips.
        if (!force && !hasValidPlayParams()) {
            return null;
        }
        // Held so that mediaSource and the clip list are read as one consistent state.
        stateLock.lock();
        try {
            ProjectParams projectParams = mediaSource;
            return buildPreviewerSource(projectParams, buildSourceClips(projectParams, playParams, clipSources, force));
        } finally {
            stateLock.unlock();
        }
    }

    public final void updateClipLayouts() {
        runWithTryLock(() -> {
            List<Integer> indexes = clipIndexList;
            if (indexes != null) {
                for (Integer index : indexes) {
                    int intValue = index;
                    CameraOverlay controller = clipControllers.get(intValue);
                    if (controller != null) {
                        controller.updateLayoutParams(getGraphicViewLayoutParams());
                    }
                }
            }
            CameraOverlay holder = audioHolder;
            if (holder != null) {
                holder.updateLayoutParams(getGraphicViewLayoutParams());
            }
            PlayerTrackHolder holder2 = trackHolder;
            if (holder2 != null) {
                FrameLayout.LayoutParams graphicViewLayoutParams = getGraphicViewLayoutParams();
                FrameLayout layout = holder2.container;
                if (layout != null) {
                    // A copied LayoutParams, so the container does not share an instance with
                    // another view.
                    layout.setLayoutParams(new FrameLayout.LayoutParams(graphicViewLayoutParams));
                }
            }
        });
    }

    public final void seekClip(int clipIndex, double time) {
        // A seek that lands inside a shown clip moves within that clip. Otherwise the clip's
        // source is reset.
        if (clipIndexList.contains(clipIndex) && isProgressInClip(clipIndex, time)) {
            clipList2.get(clipIndex).findClipIndex(time);
            return;
        }
        clipSources2.get(clipIndex).reset();
    }

    public final boolean isPlayReady() {
        if (!isPlayIdValid()) {
            return false;
        }
        // Id matches but a reload is in progress, so the player is not ready yet.
        if (isFirstFrame) {
            logger.w("playId is matched, but player is reloading");
            return false;
        }
        return true;
    }

    public final boolean isNotCurrentPlayId(int playId) {
        // A negative playId means nothing is bound, so every id counts as not current.
        return this.playId < 0 || playId != this.playId;
    }

    public final boolean isPlayIdValid() {
        // Valid only when an id is set and the bound index still equals it.
        boolean ret = playId >= 0 && bindIndex == playId;
        if (!ret) {
            logger.w("playId is not matched, maybe player is destroyed?");
        }
        return ret;
    }

    public final boolean isOnPlayThread() {
        if (lastUpdateMs < 0L) {
            return false;
        }
        return Thread.currentThread().getId() == lastUpdateMs;
    }

    public final void onSingleTargetChanged(int singleTargetIndex) {
        if (!isPrepared()) {
            return;
        }
        pause();
        this.singleTargetIndex = singleTargetIndex;
        previewerSession.stopSingleTargetTrack();
        // View visibility must change on the main thread, so other threads post the change.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (coverImage2 != null) {
                coverImage2.setVisibility(GONE);
            }
        } else {
            post(() -> {
                if (coverImage2 != null) {
                    coverImage2.setVisibility(GONE);
                }
            });
        }
        // lastRatio starts at -1, meaning no volume was set, and the volume is then left as is.
        if (lastRatio >= 0.0F) {
            previewerSession.setVolume(lastRatio);
        }
        onResetMetrics();
        // Without a graphic view, an empty render info update is still dispatched.
        if (!isGraphicReady) {
            dispatchEmptyTask();
        }
    }

    public final void dispatchEmptyTask() {
        updateClipRenderInfo3(null, null);
    }

    public void addVideoPlayerViewListener(IVideoPlayerViewListener listener) {
        if (listener == null) {
            logger.w("addVideoPlayerViewListener, but videoPlayerViewListener is null, ignored!");
            return;
        }
        listener.setCallback(new IVideoPlayerViewListener.Callback() {

        });
        // Copy-on-write: a new list replaces the field under listenerLock, so code iterating the
        // old reference is not disturbed. A listener already present is not added twice.
        if (!listeners.contains(listener)) {
            synchronized (listenerLock) {
                ArrayList<IVideoPlayerViewListener> temp = new ArrayList<>(listeners);
                temp.add(listener);
                listeners = temp;
            }
        }
    }

    public void beginSettingTransaction() {
        if (!isPrepared()) {
            return;
        }
        // A nested begin only logs. It then starts over, discarding tasks gathered since the
        // earlier begin.
        if (deferStabilizer) {
            RuntimeException exception = new RuntimeException("beginSettingTransaction but is already in settingTransaction");
            logger.t(exception);
        }
        deferStabilizer = true;
        hasPendingTracks = false;
        hasPendingEndTask = false;
        pendingUpdateTasks = new ArrayList<>();
        pendingRenderTasks = new ArrayList<>();
    }

    public void clearListenerReferences() {
        basePlayerListener = null;
        clearVideoPlayerViewListener();
        gestureListener = null;
        trackListener = null;
        detectResultCallback = null;
    }

    public void clearVideoPlayerViewListener() {
        if (listeners == null) {
            return;
        }
        // The field gets a new list instead of being cleared, so any loop still holding the old
        // list finishes over it.
        listeners = new ArrayList<>();
    }

    public void commitSettingTransaction() {
        if (isPrepared()) {
            deferStabilizer = false;
            // With no pending tracks there is nothing to render-update. Only a pending end task is
            // queued, at the front of pendingTasks.
            if (!hasPendingTracks) {
                if (hasPendingEndTask) {
                    synchronized (pendingTasks) {
                        pendingTasks.offerFirst(emptyTask);
                    }
                    return;
                }
                return;
            }
            if (hasPendingEndTask) {
                pendingUpdateTasks.add(emptyTask);
            }
            // Snapshots of the lists, so tasks added after commit do not join this batch.
            List<Runnable> updateTasks = new ArrayList<>(pendingUpdateTasks);
            List<Runnable> renderTasks = new ArrayList<>(pendingRenderTasks);
            updateClipRenderInfo3(new Runnable() {
                @Override
                public void run() {
                    for (Runnable runnable : updateTasks) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    for (Runnable runnable : renderTasks) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }
            });
        }
    }

    public SamplePoint convertMediaTimeToSrcPosition(double mediaTimeMs) {
        // A missing track list or an unmapped time both fall back to clip 0 at 0 ms.
        if (trackList == null) {
            logger.w("convertMediaTimeToSrcPosition called before setParams or after destroyResources(true)");
            return new SamplePoint(0, 0.0);
        }
        ProjectTrackList.SrcPosition srcPosition = trackList.mapMediaTimeToSrcTime(mediaTimeMs);
        if (srcPosition == null) {
            logger.w("convertMediaTimeToSrcPosition called before setParams or after destroyResources(true)");
            return new SamplePoint(0, 0.0);
        }
        return new SamplePoint(srcPosition.clipIndex, srcPosition.clipSrcProgressTimeMs, srcPosition.clipSrcTimeMs, srcPosition.repeatMediaTimeOffsetMs);
    }
}
