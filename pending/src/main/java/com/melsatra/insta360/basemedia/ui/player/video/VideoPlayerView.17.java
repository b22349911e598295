package com.melsatra.insta360.basemedia.ui.player.video;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import app.ixnotro.HeadTrackerController;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.CropRectResolver;
import app.panorama.camera.ExtraInfoItem;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.TransformAnimator;
import mediakit.player.base.core.video.engine.detect.DetectResultCallback;
import gesture.touch.PlaybackController;
import app.player.video.ProjectParams;
import mediakit.player.base.core.video.engine.project.ProjectParamsImpl;
import mediakit.player.base.core.video.engine.track.CutSceneTrack;
import app.ixnotro.record.PlayerSettings;
import mediakit.player.base.core.video.engine.track.TrackItem;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.render.gyro.SlideWindowFilter;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.ui.player.IParamsConverter;
import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import com.melsatra.onestream.pipeline.ICameraPreviewScreenCaptureCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 播放器View
 */
public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public final Object listenerLock;
    public GraphicView graphicView;
    public BMGPreviewerSessionRender previewerSession;

    public volatile int playId;
    public int eventId;
    public boolean isAlive;
    public boolean isCancelled;
    public boolean isFirstFrame;
    public boolean isInitialized;
    public boolean isReleased;
    public boolean cameraInitialized;
    public boolean autoPlayAfterPrepared;
    public boolean littleStarMode;
    public boolean detectLoop;
    public boolean isEnabled;

    public int seekId;
    public int pendingSeekId;
    public int resumeSeekId;

    public int lastConstraintState;
    public double lastPositionSec;
    public long lastPositionMs;
    public boolean isCompleted;

    public int onRenderCountdown = -1;
    public Runnable delayedRunnable;

    public ProjectParams mediaSource;
    public IPlayVideoParams playParams;

    public List<CropRectResolver> clipList;
    public List<ClipInfo> clipSources;
    public List<PanoramaCameraController> clipSources2;
    public List<ExtraInfoItem> clipRenderInfos;
    public boolean clipRenderReady;

    public List<Integer> clipIndexList;
    public List<Double> clipTimes;
    public Double lastSrcTime;
    public boolean isActive;

    public Runnable leavePivotTask, clearTask;
    public boolean gestureActive;

    public double lastTimeMs;

    public PlaybackController gestureController;
    public Transform cameraTransform;
    public HeadTrackerController clipSource;
    public SlideWindowFilter gyroFilter;

    public TransformAnimator transformAnimator;
    public boolean autoFovEnabled;
    public ConcurrentLinkedQueue<Double> concurrentTimestamps;
    public boolean clipInfoPending, clipInfoUpdating;
    public int subReloadId;
    public int loadRetries;

    public DetectResultCallback detectResultCallback;
    public List<IVideoPlayerViewListener> listeners;
    public IBasePlayerViewListener basePlayerListener;

    public Double freeCaptureRatio;

    public volatile int bindIndex;

    public boolean isInPivotMode() {
        return gestureActive;
    }

    /**
     * Gesture permissions look only at the first clip in the clip list and require it to be a
     * panorama clip.
     */
    public boolean isGestureZoomEnabled() {
        if (!isPrepared()) {
            return false;
        }

        return isPanoramaClip(clipIndexList.get(0)) && playParams.isGestureZoomEnabled();
    }

    public boolean isGestureFovChangeEnabled() {
        if (!isPrepared()) {
            return false;
        }

        return isPanoramaClip(clipIndexList.get(0)) && playParams.isGestureFovChangeEnabled();
    }

    public boolean isGestureDistanceChangeEnabled() {
        if (!isPrepared()) {
            return false;
        }

        return isPanoramaClip(clipIndexList.get(0)) && playParams.isGestureDistanceChangeEnabled();
    }

    public boolean isGestureVerticalEnabled() {
        if (!isPrepared()) {
            return false;
        }

        return isPanoramaClip(clipIndexList.get(0)) && playParams.isGestureVerticalEnabled();
    }

    public boolean isGestureHorizontalEnabled() {
        if (!isPrepared()) {
            return false;
        }

        return isPanoramaClip(clipIndexList.get(0)) && playParams.isGestureHorizontalEnabled();
    }

    public boolean isGestureEnabled() {
        return playParams != null && playParams.isGestureEnabled();
    }

    public boolean isForceVideoKeyFrameOnly() {
        return playParams != null && playParams.isForceVideoKeyFrameOnly();
    }

    /**
     * A non-negative seekId or pendingSeekId counts as a seek in progress.
     */
    public boolean isSeeking() {
        return seekId >= 0 || pendingSeekId >= 0;
    }

    public boolean isPlaying() {
        return previewerSession != null && previewerSession.isPlaying();
    }

    /**
     * Ready means alive, past the first-frame stage and lastPositionSec equal to -1. Most public
     * calls do nothing until this holds.
     */
    public boolean isPrepared() {
        return isAlive && !isFirstFrame && lastPositionSec == -1;
    }

    public boolean isLooping() {
        return playParams != null && playParams.isLooping();
    }

    public boolean isLoading() {
        return isCancelled;
    }

    /**
     * Runs only once prepared. The listener list is read under the lock but iterated outside it,
     * which is safe against removal because removeVideoPlayerViewListener swaps in a new list
     * rather than editing the old one.
     */
    public final void notifyProgressChanged() {
        if (!isPrepared()) {
            return;
        }

        double timeMs = getVideoCurrentPosition();
        double duration = getVideoTotalDuration();
        List<IVideoPlayerViewListener> listeners2;
        synchronized (listenerLock) {
            listeners2 = listeners;
        }
        // Both values come from the same moment, so every listener sees a consistent
        // position/duration pair.
        for (IVideoPlayerViewListener listener : listeners2) {
            listener.onProgressChanged(timeMs, duration);
        }
    }

    public final void notifyPlayStateChanged() {
        for (IVideoPlayerViewListener listener : listeners) {
            listener.onPlayStateChanged();
        }

        // The sub-stream reload is posted, so it runs after the current call returns, under the
        // try-lock.
        post(() -> runWithTryLock(this::reloadSubStream));
    }

    public final void clearLittleStarState() {
        isReleased = false;
        lastSrcTime = null;
        loadRetries = 0;
        // Pending callbacks are removed before the field is nulled, so the old runnable cannot
        // fire later.
        removeCallbacks(delayedRunnable);
        delayedRunnable = null;
    }

    public final void resetPlaybackState() {
        onRenderCountdown = -1;
        leavePivotTask = null;
        isActive = false;
    }

    public final void updateClipRenderInfo2() {
        if (previewerSession == null) {
            return;
        }

        // One-element arrays let the lambda hand its results back out. A -1 left in either slot
        // means the lambda returned early (the clip list did not hold exactly one entry), and the
        // update is skipped.
        int[] clipIndex = {-1};
        double[] timestamp = {-1};
        runWithTryLock(() -> {
            if (clipIndexList.size() != 1) {
                logger.w("only mClipIndexList.size() = 1 support updateClipRenderInfo()");
                return;
            }

            clipIndex[0] = clipIndexList.get(0);
            timestamp[0] = clipTimes.get(0);
        });

        if (clipIndex[0] == -1 || timestamp[0] == -1) {
            return;
        }

        clipInfoUpdating = true;
        // The second argument is true only when the view renderer is ready and the current time
        // falls inside the clip; otherwise it is always false.
        if (isViewRendererReady(clipIndex[0])) {
            previewerSession.updateRenderModelInRenderThread(createClipRenderInfo(clipIndex[0], true, false, false), isProgressInClip(clipIndex[0], timestamp[0]));
        } else {
            previewerSession.updateRenderModelInRenderThread(createClipRenderInfo(clipIndex[0], true, false, false), false);
        }
        // Resetting to 0 makes screenCapture refuse requests (code -10007) until this value grows
        // past 2 again.
        lastPositionMs = 0;
    }

    @Deprecated
    public void play() {
        // Does nothing once the camera is initialized. Otherwise it replays the stored source and
        // params.
        if (cameraInitialized) {
            return;
        }

        play(mediaSource, playParams);
    }

    public void play(IVideoParams videoParams, IPlayVideoParams playVideoParams) {
        play(IParamsConverter.convertToProjectParams(videoParams), playVideoParams);
    }

    public void removeVideoPlayerViewListener(IVideoPlayerViewListener listener) {
        if (listener == null) {
            logger.w("removeVideoPlayerViewListener, but videoPlayerViewListener is null, ignored!");
            return;
        }

        if (listeners == null) {
            return;
        }
        synchronized (listenerLock) {
            ArrayList<IVideoPlayerViewListener> tmpListeners = new ArrayList<>(listeners);
            tmpListeners.remove(listener);
            listeners = tmpListeners;
        }
    }

    public void pause() {
        logger.i("pause");

        if (isPrepared()) {
            // A seek still in flight would otherwise let playback restart when it completes, so
            // that resume is turned off here.
            if (isSeeking()) {
                logger.d("pause while seeking, disable resume() when seek complete");
                isEnabled = false;
            }

            if (previewerSession.isPlaying()) {
                previewerSession.pause();
                notifyPlayStateChanged();

                refreshClipList();
            }
        } else if (Thread.currentThread() == Looper.getMainLooper().getThread() && playId > -1) {
            logger.i("pause when is loading");
            autoPlayAfterPrepared = false;
        }
    }

    public void resume() {
        logger.i("resume");

        if (isPrepared()) {
            // After completion, resume restarts from 0 instead of continuing. The id of that seek
            // is kept in resumeSeekId.
            if (isCompleted) {
                finishClipUpdate();
                seekTo(0);
                resumeSeekId = seekId;
            } else {
                previewerSession.start();
                notifyPlayStateChanged();
            }
            resetPlaybackState();
        } else if (Thread.currentThread() == Looper.getMainLooper().getThread() && playId > -1) {
            logger.i("resume when is loading");
            autoPlayAfterPrepared = true;
        }
    }

    public void seekTo(double timeSec) {
        if (!isPrepared()) {
            return;
        }

        // The target is clamped into [range[0], range[1]]. For example, with a range of {1.0,
        // 5.0}, a request of 7.0 seeks to 5.0 and one of 0.5 seeks to 1.0.
        double[] customizedPlayRangeMs = getCurrentPlayRangeMedia();
        if (timeSec < customizedPlayRangeMs[0]) {
            logger.e("seek position(" + timeSec + ") < minSeekPosition(" + customizedPlayRangeMs[0] + "), format it to minSeekPosition");
            timeSec = customizedPlayRangeMs[0];
        }
        if (timeSec > customizedPlayRangeMs[1]) {
            logger.e("seek position(" + timeSec + ") > maxSeekPosition(" + customizedPlayRangeMs[1] + "), format it to maxSeekPosition");
            timeSec = customizedPlayRangeMs[1];
        }

        updateGestureFlags(false);

        if (isPlayParamsValid() && clipInfoPending) {
            // Checked under the queue's lock. If render info is being updated, or earlier seeks
            // are already queued and this is not the play thread, the time is queued so seeks keep
            // their order rather than overtaking.
            synchronized (concurrentTimestamps) {
                if (clipInfoUpdating || (!concurrentTimestamps.isEmpty() && !isOnPlayThread())) {
                    logger.w("seek when clip render info is updating");
                    concurrentTimestamps.add(timeSec);
                    return;
                }
            }
            // This path goes to the sub-stream and leaves seekId unchanged.
            seekSubStream(timeSec);
            return;
        }

        seekId = previewerSession.seek(timeSec);
        isInitialized = false;
        logger.d("seekTo " + timeSec + ", seekId is " + seekId);
    }

    public void setConstraintRatio(int[] ratio) {
        setConstraintRatio(0, ratio);
    }

    public void resetViewAngle(int index, boolean skipTransform) {
        if (!isPrepared()) {
            return;
        }

        if (isClipReady(index) && clipRenderInfos.get(index) != null) {
            int count = clipIndexList.size();
            int frameCount = clipTimes.size();
            // The clip index list and the frame timestamp list must match one to one; if their
            // sizes differ, nothing is reset.
            if (count != frameCount) {
                logger.w("resetViewAngle, but clip list size is " + count + ", frameSrcTimestamp list size is " + frameCount + "(not equals)");
                return;
            }

            // The reset applies only to a clip that is currently in the clip list.
            if (clipIndexList.indexOf(index) != -1) {
                Transform transform = getViewAngle(index);
                if (transform != null) {
                    PanoramaCameraController controller = clipSources2.get(index);
                    // The shared gesture controller and cameraTransform follow the new FOV and
                    // distance only for panorama clips.
                    if (isPanoramaClip(index) && gestureController != null) {
                        gestureController.setFov(transform.getFov());
                        gestureController.setDistance(transform.getDistance());
                        if (cameraTransform != null) {
                            cameraTransform.setFov(transform.getFov());
                            cameraTransform.setDistance(transform.getDistance());
                        }
                    }

                    if (controller != null) {
                        controller.setFovDistance(transform.getFov(), transform.getDistance());
                        // When skipTransform is true, only FOV and distance change. The current
                        // yaw, pitch and roll are kept, and finishClipUpdate is not called.
                        if (!skipTransform) {
                            controller.setYawPitchRoll(transform.getYaw(), transform.getPitch(), transform.getRoll());
                        }
                    }
                }

                if (!skipTransform) {
                    finishClipUpdate();
                }
            }
        } else {
            logger.w("resetViewAngle, but free capture is not supported");
        }

        // Runs whenever the player is prepared, including the branch where nothing was reset.
        refreshClipList();
    }

    public void resetViewAngle(int index) {
        resetViewAngle(index, false);
    }

    public void setFlashDataList(List<PlayerSettings> settings) {
        setFlashDataList(0, settings);
    }

    public void screenCapture(final int width, final int height, final String savePath, final ICameraPreviewScreenCaptureCallback callback) {
        // When the player is not prepared, the callback is never invoked.
        if (isPrepared()) {
            if (lastPositionMs > 2) {
                logger.d("screenCapture: " + width + " x " + height);
                previewerSession.startScreenCapture(width, height, savePath, new ICameraPreviewScreenCaptureCallback() {
                    @Override
                    public void onCameraPreviewScreenCaptureNotify(int errorCode, String path) {
                        if (errorCode != 0) {
                            // Failures are logged and then still forwarded to the caller's
                            // callback.
                            logger.t(new RuntimeException("screen capture fail, errorCode: " + errorCode), "VideoPlayerView.screenCapture", 60000L);
                        }

                        if (callback != null) {
                            callback.onCameraPreviewScreenCaptureNotify(errorCode, path);
                        }
                    }
                });
            } else {
                logger.e("screenCapture fail for mOnRenderBeforeCountAfterModelUpdate is " + lastPositionMs);
                if (callback != null) {
                    callback.onCameraPreviewScreenCaptureNotify(-10007, "");
                }
            }
        }
    }

    public void setDetectLoop(boolean detectLoop) {
        if (!isPrepared()) {
            return;
        }

        this.detectLoop = detectLoop;

        if (playParams.isApplyDetect() && detectLoop) {
            // Removing before posting leaves at most one clearTask in the queue.
            removeCallbacks(clearTask);
            post(clearTask);
            return;
        }

        removeCallbacks(clearTask);
    }

    public void setApplyDetect(boolean applyDetect) {
        if (playParams == null) {
            return;
        }

        playParams.setApplyDetect(applyDetect);
        if (applyDetect) {
            if (detectLoop) {
                post(clearTask);
            } else {
                refreshClipList();
            }
        } else {
            resetPlaybackState();
            removeCallbacks(clearTask);
        }
    }

    public void setCameraTransform(int index, Transform transform) {
        if (!isPrepared()) {
            return;
        }
        // Out-of-range indices are ignored instead of throwing.
        if (index < 0 || index >= clipSources2.size()) {
            return;
        }

        finishClipUpdate();
        PanoramaCameraController controller = clipSources2.get(index);
        controller.setTransform(transform);
        cameraTransform = transform;
    }

    public void setConstraint(int index, Constraint constraint) {
        // The whole update runs under the try-lock, so constraint changes do not interleave with
        // other locked clip updates.
        runWithTryLock(() -> {
            if (!isPrepared()) {
                return;
            }

            if (!isClipReady(index)) {
                logger.w("setConstraint, but camera is not supported");
                return;
            }

            ProjectParamsImpl project = (ProjectParamsImpl) mediaSource;
            IVideoParams videoParams = project.videoParams.get(index);
            if (videoParams != null) {
                videoParams.setConstraint(constraint);
                videoParams.updateStabilizerByFovAndDistanceIfNeeded();

                updateClipPreview(index);

                PanoramaCameraController controller = clipSources2.get(index);
                controller.applyScale();
                FileType fileType = videoParams.getFileType();
                // Only wide-angle and fish-eye files rebuild their render info from the settings
                // after a constraint change.
                if (fileType == FileType.WIDE_ANGLE || fileType == FileType.FISH_EYE) {
                    updateClipRenderInfoBySetting();
                }
            }
            updateFovConstraint(index, autoFovEnabled);
            if (clipIndexList.contains(index)) {
                if (playParams.isApplyCutScene()) {
                    // If any cut-scene track has a kind other than NONE, the constraint is applied
                    // directly and the method returns. This skips both the switching animation and
                    // the gesture limit update below.
                    for (TrackItem value : project.cutSceneTracks) {
                        if (value instanceof CutSceneTrack) {
                            if (((CutSceneTrack) value).kind != CutSceneTrack.Kind.NONE) {
                                clipRenderInfos.get(index).setConstraint(constraint);
                                resetViewAngle(index);
                                // The value -2 is written on every path that applies the
                                // constraint without the animation.
                                lastConstraintState = -2;
                                return;
                            }
                        }
                    }
                }

                if (playParams.isWithSwitchingAnimation()) {
                    // 切换机位
                    PanoramaCameraController controller = clipSources2.get(index);
                    controller.applyParams(gestureController);
                    Transform transform = getCameraTransform(index);

                    Transform src = transform;

                    // The animation keeps the controller's current yaw and moves pitch, distance
                    // and FOV to the constraint's defaults.
                    Transform dest = new Transform(controller.getTransform().getYaw(),
                            constraint.getDefaultPitch(),
                            constraint.getDefaultDistance(),
                            constraint.getDefaultFov());
                    transformAnimator.start(src, dest, new DecelerateInterpolator());
                } else {
                    clipRenderInfos.get(index).setConstraint(constraint);
                    resetViewAngle(index, true);
                    lastConstraintState = -2;
                }

                // The gesture limits are updated only for clips in the current clip list, and only
                // when no cut-scene return happened above.
                gestureController.setLimits(constraint.getMinFov(), constraint.getMaxFov(),
                        constraint.getMinDistance(), constraint.getMaxDistance());
                return;
            }

            // This handles clips outside the current clip list: the constraint is stored and a
            // full view-angle reset follows.
            clipRenderInfos.get(index).setConstraint(constraint);
            resetViewAngle(index);
            lastConstraintState = -2;
        });
    }

    public void setConstraint(Constraint constraint) {
        setConstraint(0, constraint);
    }

    public void setBasePlayerViewListener(IBasePlayerViewListener listener) {
        basePlayerListener = listener;

        // Passing null clears the listener. A non-null listener always receives an empty callback.
        if (basePlayerListener != null) {
            listener.setCallback(new IBasePlayerViewListener.Callback() {});
        }
    }

    public void setDetectResultListener(DetectResultCallback listener) {
        detectResultCallback = listener;
    }

    public void setCustomizedPlayRange(double[] playRangeMs) {
        if (isPrepared()) {
            playParams.setCustomizedPlayRange(playRangeMs);
            updatePlayRange();
        }
    }

    public void setForceVideoKeyFrameOnly(boolean forceKeyFrameOnly) {
        if (previewerSession != null) {
            playParams.setForceVideoKeyFrameOnly(forceKeyFrameOnly);
            previewerSession.setForceVideoKeyFrameOnly(forceKeyFrameOnly);
        }
    }

    public void onFakeTouchEvent(MotionEvent event) {
        if (gestureController != null) {
            gestureController.handleTouchEvent(event);
        }
    }

    public void leaveViewFinderLittleStarMode() {
        if (!isPrepared()) {
            return;
        }
        littleStarMode = false;
        freeCaptureRatio = null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        logger.d("onSizeChanged, width: " + oldw + " to " + w + ", height: " + oldh + " to " + h);

        updateGraphicLayout();

        if (cameraInitialized) {
            updateLayout();

            // Re-measuring with EXACTLY specs gives graphicView its new size before its measured
            // size is read for the crop rect below.
            measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));

            // Uses only the first clip in the list, with the crop rect taken at the current frame
            // time.
            if (isPrepared() && hasCropRect() && clipIndexList.size() > 0) {
                int clipIndex = clipIndexList.get(0);

                previewerSession.updateViewRect(clipList.get(clipIndex).getCropRect(getCurrentFrameTime(),
                        new int[]{graphicView.getMeasuredWidth(), graphicView.getMeasuredHeight()}));
            }
        }
    }

    public static class EmptyMarker {
    }
}
