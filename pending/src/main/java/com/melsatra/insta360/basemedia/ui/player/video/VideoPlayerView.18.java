package com.melsatra.insta360.basemedia.ui.player.video;

import app.media.lib.core.asset.MediaAssetUtils;
import app.ixnotro.HeadTrackerController;
import app.media.lib.core.player.engine.camera.AudioHolder;
import app.panorama.camera.CameraTransitionCutScene;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.CropRectResolver;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.TransformAnimator;
import app.ixnotro.record.ClipSegment;
import app.ixnotro.record.RecordSegment;
import gesture.touch.PlaybackController;
import app.media.lib.core.player.engine.track.ProjectSource;
import app.media.lib.core.player.engine.util.FitRatioUtils;
import app.media.lib.core.player.engine.video.DeepTrackParams;
import app.player.video.ProjectParams;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.dollyzoom.DollyZoom;
import com.melsatra.arvbmg.media.ScreenRecord;
import com.melsatra.arvbmg.previewer.BMGPreviewerSession;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.IGestureListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public ProjectParams mediaSource;
    public IPlayVideoParams playParams;

    public List<ClipInfo> clipSources;

    public List<Double> mediaTimes;

    public View loadingView;

    public BMGPreviewerSessionRender previewerSession;

    public HeadTrackerController clipSource;

    public List<PanoramaCameraController> clipSources2;

    public List<CameraTransitionCutScene> clipInfos;

    public List<Integer> clipIndexList;

    public float viewFinderAngleY;
    public List<Double> clipTimes;

    public PlaybackController gestureController;

    public IGestureListener gestureListener;

    public List<MultiViewPreviewController> clipList2;

    public List<CropRectResolver> clipList;

    public Lifecycle lifecycle;

    public boolean hasPendingTracks;

    public List<Runnable> pendingUpdateTasks;

    public List<Runnable> pendingRenderTasks;

    public LinkedList<Runnable> pendingTasks;

    public TransformAnimator transformAnimator;

    public boolean isLooping;

    public double lastPlayDuration;

    public final void updatePlayRange() {
        if (isPrepared()) {
            double[] playRangeMedia = getCurrentPlayRangeMedia();
            int ret = previewerSession.setPlayRange(new BMGPreviewerSession.PlayRange(playRangeMedia[0], playRangeMedia[1]));
            // A negative return leaves the previous seekId in place.
            if (ret > -1) {
                seekId = ret;
            }
        }
    }

    public final boolean isPlayParamsValid() {
        return checkSubStreamSeekable(mediaSource, clipSources, playParams);
    }

    public final void resetStapleState() {
        clipIndex = -1;
        isReleased = false;
        loadRetries = 0;
        seekTimeCache = null;
        // Unschedules the deferred staple start as well as dropping it, so a stale one cannot run
        // after the reset.
        removeCallbacks(pendingStapleTask);
        pendingStapleTask = null;
    }

    public final void finishClipUpdate() {
        // Expects clipIndexList to hold at least one entry. The gesture state goes to the camera
        // only when exactly one clip is selected. The loop flags are reset and any queued camera
        // update is cancelled.
        if (isPrepared() && canAddClip(clipIndexList.get(0))) {
            if (clipIndexList.size() == 1) {
                PanoramaCameraController cameraTracker = clipSources2.get(clipIndexList.get(0));
                cameraTracker.applyParams(gestureController);
            }
            lastPlayDuration = -1;
            isLooping = false;
            cameraTransform = null;
            handler.removeMessages(RENDER_CAMERA_UPDATE);
        }
    }

    public final void applyClipSeekTime(int clip) {
        double[] clipTime = {-1};
        runWithTryLock(() -> {
            // The time is read only when the clip is selected and clipTimes lines up with
            // clipIndexList one to one. Otherwise -1 is passed on. seekClip runs after the locked
            // section.
            if (clipIndexList.contains(clip) && clipTimes.size() == clipIndexList.size()) {
                clipTime[0] = clipTimes.get(clipIndexList.indexOf(clip));
            } else {
                clipTime[0] = -1;
            }
        });
        seekClip(clip, clipTime[0]);
    }

    public boolean hasPendingSeek;

    public void setGestureDistance(double distance) {
        if (isPrepared() && gestureController != null) {
            gestureController.setDistance((float) distance);
        }
    }

    public void setGestureEnabled(boolean enabled) {
        if (playParams != null) {
            playParams.setGestureEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.setEnabled(enabled);
        }
        if (loadingView != null) {
            loadingView.setEnabled(enabled);
        }
    }

    public void setGestureFov(double fov) {
        if (isPrepared() && gestureController != null) {
            gestureController.setFov((float) fov);
        }
    }

    public void setGestureListener(IGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setHeadTrackerEnabled(boolean enabled) {
        if (!isPrepared()) {
            return;
        }
        clipSource.setEnabled(enabled);
    }

    public void setHeadTrackerOrientation(int orientation) {
        if (playParams != null) {
            playParams.setHeadTrackerOrientation(orientation);
        }
    }

    public void setMultiViewClipList(int index, List<ClipSegment> clipList) {
        if (isPrepared()) {
            MultiViewPreviewController multiViewController = clipList2.get(index);
            if (multiViewController != null) {
                // The clip list is rebuilt at the current clip time only when this index is the
                // sole selected clip with one time, and the render info is then refreshed.
                // Otherwise it is rebuilt from 0.
                if (clipIndexList.size() == 1 && clipIndexList.get(0) == index && clipTimes.size() == 1) {
                    multiViewController.updateClipList(clipTimes.get(0), clipList);
                    updateClipRenderInfoBySetting();
                } else {
                    multiViewController.updateClipList(0, clipList);
                }
            }
        }
    }

    public void setMultiViewClipList(List<ClipSegment> clipList) {
        setMultiViewClipList(0, clipList);
    }

    public void setPlayRangeEnabled(boolean enable) {
        if (isPrepared()) {
            playParams.setPlayRangeEnable(enable);
            updatePlayRange();
        }
    }

    public void setPlayRate(double playRate) {
        if (isPrepared()) {
            previewerSession.setPlayRate(playRate);
        }
    }

    public void setRecordList(List<RecordSegment> recordList) {
        setRecordList(0, recordList);
    }

    public void setScreenRatio(int[] screenRatio) {
        setScreenRatio(screenRatio, true);
    }

    public void setTrackImageListener(ProjectSource trackListener) {
        this.trackListener = trackListener;
    }

    public void setTransformWithAnimation(int index, Transform transform) {
        if (isPrepared() && index >= 0 && index < clipSources2.size()) {
            // Each current angle goes through blendAngle against the target before the animation
            // starts from it. The target is stored as the camera transform right away.
            Transform transform1 = getCameraTransform(index);
            transform1.setYaw(FitRatioUtils.blendAngle(transform1.getYaw(), transform.getYaw()));
            transform1.setPitch(FitRatioUtils.blendAngle(transform1.getPitch(), transform.getPitch()));
            transform1.setRoll(FitRatioUtils.blendAngle(transform1.getRoll(), transform.getRoll()));
            transformAnimator.start(transform1, transform, new DecelerateInterpolator());
            setCameraTransform(index, transform);
        }
    }

    public void setViewFinderYawPitch(double yaw, double pitch) {
        if (isPrepared() && isGlReady) {
            float[] quaternionToYawPitch = MediaAssetUtils.quaternionToYawPitch(clipSource.getOrientation());
            // Both angles are kept relative to the head tracker orientation. For example, yaw 90
            // with a tracker yaw of 30 stores 60. Pitch is updated only outside littleStarMode and
            // when pitch is enabled.
            aspectRatio = (float) (yaw - quaternionToYawPitch[0]);
            if (!littleStarMode && isPitchEnabled) {
                viewFinderAngleY = (float) (pitch - quaternionToYawPitch[1]);
            }
        }
    }

    public void setVolume(float volume) {
        if (isPrepared()) {
            playParams.setVolume(volume);
            previewerSession.setVolume(volume);
        }
    }

    public void startDeepTrackWithScreenPoint(float[] screenPoint, String inn, String out, String[] modelPaths, DeepTrackParams trackParams) {
        if (isPrepared()) {
            tryStartDeepTrack2(() -> {
                startDeepTrack(null, screenPoint, inn, out, modelPaths, trackParams);
            }, trackParams);
        }
    }

    public void startDeepTrackWithScreenRect(float[] screenRect, String inn, String out, String[] modelPaths, DeepTrackParams trackParams) {
        if (!isPrepared()) {
            return;
        }
        // The rect's four corners are mapped to sphere points, then handed on as a sphere rect.
        double[] leftTop = screenPointToSpherePoint(new double[]{screenRect[0], screenRect[1]});
        double[] leftBottom = screenPointToSpherePoint(new double[]{screenRect[0], screenRect[3]});
        double[] rightTop = screenPointToSpherePoint(new double[]{screenRect[2], screenRect[1]});
        double[] rightBottom = screenPointToSpherePoint(new double[]{screenRect[2], screenRect[3]});
        startDeepTrackWithSphereRect(leftTop, leftBottom, rightTop, rightBottom, inn, out, modelPaths, trackParams);
    }

    public void startDeepTrackWithSphereRect(double[] leftTopSphere, double[] leftBottomSphere, double[] rightTopSphere, double[] rightBottomSphere, String inn, String out, String[] modelPaths, DeepTrackParams trackParams) {
        if (isPrepared()) {
            tryStartDeepTrack2(() -> {
                double[] leftTopScreen = spherePointToScreenPoint(leftTopSphere);
                // Each corner is paired with its own default screen corner: (0,0) top-left, (0,1)
                // bottom-left, (1,0) top-right, (1,1) bottom-right.
                fillDefaultRange(leftTopScreen, 0.0, 0.0);
                double[] leftBottomScreen = spherePointToScreenPoint(leftBottomSphere);
                fillDefaultRange(leftBottomScreen, 0.0, 1.0);
                double[] rightTopScreen = spherePointToScreenPoint(rightTopSphere);
                fillDefaultRange(rightTopScreen, 1.0, 0.0);
                double[] rightBottomScreen = spherePointToScreenPoint(rightBottomSphere);
                fillDefaultRange(rightBottomScreen, 1.0, 1.0);
                // The screen rect is [left, top, right, bottom], built from the outermost corner
                // edges and clamped to 0..1. For example, left-edge x values of 0.2 and -0.1 give
                // a left of 0.
                float[] screenRect = new float[]{
                        (float) Math.max(0.0, Math.min(leftTopScreen[0], leftBottomScreen[0])),
                        (float) Math.max(0.0, Math.min(leftTopScreen[1], rightTopScreen[1])),
                        (float) Math.min(1.0, Math.max(rightBottomScreen[0], rightTopScreen[0])),
                        (float) Math.min(1.0, Math.max(rightBottomScreen[1], leftBottomScreen[1])),
                };
                startDeepTrack(screenRect, null, inn, out, modelPaths, trackParams);
            }, trackParams);
        }
    }

    public void startDollyZoom(float focalLength, float[] screenRect, DollyZoom.IDollyzoomRectCallback callback) {
        if (isPrepared()) {
            previewerSession.startDollyZoom(focalLength, screenRect, callback);
            // Playback resumes once dolly zoom starts. stopDollyZoom pauses before stopping it.
            resume();
        }
    }

    public void startScreenRecord(Marker2 marker2, EmptyMarker emptyMarker, ScreenRecord.ScreenRecordCallback callback) {
        if (!isPrepared()) {
            return;
        }
        // isGraphicReady doubles as the recording-in-progress flag, so a second start is refused.
        // Playback is paused before recording begins.
        if (isGraphicReady) {
            logger.w("startScreenRecord, but is already screen recording");
            return;
        }
        pause();
        isGraphicReady = true;
        recordMarker = marker2;
        playTracker = emptyMarker;
        offerRecordTask(marker2, callback);
    }

    public void startStapleTrack(String tpt, String innDir, String outDir, String templateInn) {
        if (!cameraInitialized) {
            logger.e("startStapleTrack(), but player is destroyed!");
            return;
        }
        if (clipIndexList != null && clipIndexList.size() > 1) {
            logger.e("startStapleTrack(), but mClipIndexList.size() > 1!");
            return;
        }
        if (isReleased) {
            logger.e("startStapleTrack(), but is already tracking!");
            return;
        }
        pause();
        int clipIndex;
        // With no selected clip, the clip index comes from the restore play position.
        if (clipIndexList == null || clipIndexList.isEmpty()) {
            clipIndex = convertMediaTimeToSrcPosition(getRestorePlayPositionValid()).index;
        } else {
            clipIndex = clipIndexList.get(0);
        }
        this.clipIndex = clipIndex;
        isReleased = true;
        // When no clip is selected, or renderer 0 is ready, the track start is stored in
        // pendingStapleTask with two load retries instead of running now. The task is not
        // scheduled here.
        boolean canAddClip = clipIndexList == null || clipIndexList.isEmpty() || isViewRendererReady(0);
        if (isViewRendererReady(0)) {
            addClip();
        }
        if (canAddClip) {
            loadRetries = 2;
            pendingStapleTask = () -> startStapleTrack2(tpt, innDir, templateInn);
        } else {
            startStapleTrack2(tpt, innDir, templateInn);
        }
    }

    public void stopDeepTrack() {
        if (isPrepared()) {
            onSingleTargetChanged(2);
        }
    }

    public void stopDollyZoom() {
        if (isPrepared()) {
            pause();
            previewerSession.stopDollyZoom();
        }
    }

    public void stopStapleTrack() {
        if (previewerSession != null) {
            clearLittleStarState();
            previewerSession.stopStapleTrack();
            pause();
            // Posted so the cover image is hidden from the view's message queue, after the stop
            // calls above.
            post(() -> {
                if (coverImage2 != null) {
                    coverImage2.setVisibility(GONE);
                }
            });
        }
    }

    public void updateClipRenderInfoBySetting() {
        updateClipRenderInfoBySetting(null, null);
    }

    public void updateClipRenderInfoBySetting(Runnable preUpdateTask, Runnable postUpdateTask) {
        if (isPrepared()) {
            if (!deferStabilizer) {
                updateClipRenderInfo3(preUpdateTask, postUpdateTask);
                return;
            }
            // While deferStabilizer is set, nothing is applied now. hasPendingTracks marks the
            // update as owed, and non-null tasks are kept in order until then.
            hasPendingTracks = true;
            if (preUpdateTask != null) {
                pendingUpdateTasks.add(preUpdateTask);
            }
            if (postUpdateTask != null) {
                pendingRenderTasks.add(postUpdateTask);
            }
        }
    }

    public boolean cameraInitialized;
    public int eventId;
    public int seekId;

    public boolean isReleased;
    public boolean isGlReady;

    public int clipIndex = -1;
    public Double seekTimeCache;
    public Marker2 recordMarker;
    public EmptyMarker playTracker;
    public float aspectRatio;

    public ProjectSource trackListener;
    public boolean isFirstFrame;

    public boolean isPitchEnabled;
    public boolean clipRenderReady;
    public int reloadId;
    public int renderState;
    public boolean littleStarMode;
    public boolean isGraphicReady;

    public AudioHolder audioHolder;
    public Transform cameraTransform;

    public ImageView coverImage2;
    public double frameOffset;
    public int loadRetries;

    public boolean deferStabilizer;
    public long lastPositionMs;
    public Runnable pendingStapleTask;

    public class RenderUpdateTask implements Runnable {

        public List<Runnable> preRunnables = new ArrayList<>();
        public List<Runnable> postRunnables = new ArrayList<>();
        public boolean isEnabled = true;

        @Override
        public void run() {
            if (previewerSession != null) {
                // One-element arrays carry the clip and time out of the lambda, because captured
                // locals must be effectively final. -1 in either means no single clip was
                // selected, and the task ends before marking the render busy.
                int[] clip = {-1};
                double[] time = {-1};
                runWithTryLock(() -> {
                    if (clipIndexList.size() == 1) {
                        clip[0] = clipIndexList.get(0);
                        time[0] = clipTimes.get(0);
                    } else {
                        logger.w("only mClipIndexList.size() = 1 support updateClipRenderInfo()");
                    }
                });
                if (clip[0] == -1 || time[0] == -1) {
                    return;
                }
                setRenderBusy(VideoPlayerView.this, true);
                ClipRenderInfo clipRenderInfo = createClipRenderInfo(clip[0], true, false, false);
                // Progress within the clip is passed only when that clip's renderer is ready.
                // Otherwise false is passed.
                if (isViewRendererReady(clip[0])) {
                    previewerSession.updateRenderModelInRenderThread(clipRenderInfo, isProgressInClip(clip[0], time[0]));
                } else {
                    previewerSession.updateRenderModelInRenderThread(clipRenderInfo, false);
                }
                // In content mode 11 the clip's stored time is seeked to again after the model
                // update.
                if (clipRenderInfo.getContentMode() == 11) {
                    applyClipSeekTime(clip[0]);
                }
                lastPositionMs = 0;
                setSeekPending(VideoPlayerView.this, true);
                for (Runnable task : preRunnables) {
                    task.run();
                }
                // Each post task is pushed onto the front of pendingTasks, so this batch runs
                // ahead of tasks already queued, and in reverse of its list order: with
                // postRunnables [a, b], b ends up first. The block holds the pendingTasks lock so
                // other users of the queue never see it half-filled.
                synchronized (pendingTasks) {
                    for (Runnable task : postRunnables) {
                        pendingTasks.offerFirst(task);
                    }
                }
            }
        }
    }

    public static class PlayerHandler extends Handler {

        /**
         * A weak reference lets the view be collected while messages are still queued. Messages
         * that arrive after that are dropped.
         */
        public WeakReference<VideoPlayerView> viewRef;

        public PlayerHandler(VideoPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerView view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case RENDER_CAMERA_UPDATE: {
                    setLoadingFlag(view, false);
                    view.lastPlayDuration = -1;
                    // The camera sync only handles exactly one selected clip. With several clips,
                    // only the stopped-playback check below runs.
                    if (view.clipIndexList.size() == 1) {
                        PanoramaCameraController panoramaCameraController = view.clipSources2.get(view.clipIndexList.get(0));
                        view.cameraTransform = panoramaCameraController.getTransform();
                        // While isGlReady is set, the gesture's view offset is folded into
                        // aspectRatio and viewFinderAngleY and then zeroed, so the same offset is
                        // never added twice. hasPendingSeek flips the sign of the horizontal part.
                        // The vertical part is dropped in littleStarMode.
                        if (view.isGlReady) {
                            if (view.hasPendingSeek) {
                                view.aspectRatio -= view.gestureController.viewOffset[0];
                            } else {
                                view.aspectRatio += view.gestureController.viewOffset[0];
                            }
                            if (!view.littleStarMode) {
                                view.viewFinderAngleY += view.gestureController.viewOffset[1];
                            }
                            view.gestureController.setViewOffset(new float[]{0, 0});
                        } else {
                            // Without GL, the gesture state is pushed into the camera instead,
                            // except while isReleased is set, which startStapleTrack sets for the
                            // length of a staple track.
                            if (!view.isReleased) {
                                panoramaCameraController.applyParams(view.gestureController);
                            }
                        }
                    }
                    if (!view.isPlaying()) {
                        view.onPlaybackStopped();
                    }
                    break;
                }
                // SEEK_MARK does nothing while isGlReady is set. Otherwise it clears the
                // graphic-ready flag.
                case SEEK_MARK:
                    if (view.isGlReady) {
                        break;
                    }
                    setGraphicReady(view, false);
                    break;
            }
        }
    }

    /**
     * finishClipUpdate removes any queued RENDER_CAMERA_UPDATE by this code.
     */
    private static final int RENDER_CAMERA_UPDATE = 1000;
    private static final int SEEK_MARK = 1001;
    public PlayerHandler handler = new PlayerHandler(this);

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void setLoadingBackgroundColor(int color) {
        if (playParams != null) {
            playParams.setLoadingBackgroundColor(color);
        }
    }

    public void setLoadingImageResId(int resId) {
        if (playParams != null) {
            playParams.setLoadingImageResId(resId);
        }
    }

    public void setLooping(boolean looping) {
        if (playParams != null) {
            playParams.setLooping(looping);
            if (previewerSession != null) {
                // The end behaviour follows the value read back from playParams, not the argument
                // directly.
                previewerSession.setEndBehaviour(
                        playParams.isLooping() ? BMGPreviewerSession.EndBehaviour.LOOP : BMGPreviewerSession.EndBehaviour.PAUSE_ON_LAST_FRAME);
            }
        }
    }

    public void setSlideWindowFilterEnable(boolean enable) {
        if (enable) {
            attachFilter();
        } else {
            releaseFilter();
        }
    }

    public void setSpatialAudio(boolean enable) {
        if (isPrepared()) {
            // Spatial audio and beam forming are always switched together.
            previewerSession.setSpatialAudio(enable);
            previewerSession.enableBeamFormingAlgorithm(enable);
        }
    }

    public void setMeisheStartTime(double startTimeMs) {
        if (!isPrepared()) {
            return;
        }
        playParams.setMeisheStartTime(startTimeMs);
    }

    public interface PlanePanoCallback {
        void onPlanePanoDetected(int p0, float[] p1);
    }

    public static class Marker2 {
    }

    public static class EmptyMarker {
    }

}
