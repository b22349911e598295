package com.melsatra.insta360.basemedia.ui.player.video;

import media.internal.core.base.math.MediaAssetUtils;
import media.internal.core.base.player.engine.OrientationProvider;
import media.internal.core.base.player.engine.clip.CameraClipController2;
import app.panorama.camera.CameraTransitionCutScene;
import media.internal.core.base.player.engine.clip.ClipController;
import app.panorama.camera.CropRectResolver;
import app.panorama.camera.ExtraInfoItem;
import media.internal.core.base.player.engine.clip.KeyframeController;
import app.panorama.camera.TransformAnimator;
import media.internal.core.base.player.engine.detect.DetectResultListener;
import media.internal.core.base.player.engine.gesture.GestureController;
import app.player.video.SamplePoint;
import media.internal.core.base.player.engine.util.FitRatioUtils;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.algorithm.RoiDetect;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.render.gyro.SlideWindowFilter;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insbase.joml.Quaternionf;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import java.util.List;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public boolean isPitchEnabled;
    public List<Double> mediaTimes;
    public boolean isLooping;
    public boolean isGraphicReady;
    public IPlayVideoParams playParams;
    public TransformAnimator transformAnimator;
    public boolean isGestureOverride;
    public List<ClipController> clipControllers;
    public int eventId;
    public boolean lastInCutSceneRange;
    public double playPosition;
    public int subReloadId;
    public ProjectTrackList trackList;
    public boolean isReleased;
    public GestureController gestureController;
    public List<CropRectResolver> cropRectResolvers;
    public List<KeyframeController> clipList2;
    public boolean isEnabled;
    public List<Integer> clipIndexList;
    public Double lastSrcTime;
    public boolean isDirty;
    public List<Double> clipTimesMs;
    public List<ExtraInfoItem> clipRenderInfos;
    public Transform cameraTransform;
    public double lastPlayDuration;
    public DetectResultListener detectResultCallback;
    public boolean isGlReady;
    public float aspectRatio;
    public SlideWindowFilter gyroFilter;
    public OrientationProvider orientationProvider;
    public List<CameraClipController2> clipSources2;
    public Runnable leavePivotTask;
    public int lastConstraintState;
    public float viewFinderAngleY;
    public BMGPreviewerSessionRender previewerSession;
    public List<CameraTransitionCutScene> clipInfos;
    public List<Double> clipTimes;
    public int reloadId;
    public int onRenderCountdown = -1;

    public static class Marker2 {

    }

    /**
     * Clip views are shown only for a single active clip. During a two-clip frame every view is
     * hidden. Mismatched lists leave visibility untouched.
     */
    public final void updateClipVisibility() {
        if (clipIndexList == null || clipTimes == null || clipIndexList.size() != clipTimes.size()) {
            return;
        }
        if (clipTimes.size() == 1) {
            int currentClipIndex = clipIndexList.get(0);
            double currentTime = clipTimes.get(0);
            for (int i = 0; i < clipControllers.size(); i++) {
                ClipController clipController = clipControllers.get(i);
                // Only the active clip is visible and receives progress. Every other clip view is
                // hidden.
                if (i == currentClipIndex) {
                    if (clipController.view != null) {
                        clipController.view.setVisibility(View.VISIBLE);
                    }
                    clipController.updateProgress(currentTime, isPlaying());
                } else {
                    if (clipController.view != null) {
                        clipController.view.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            for (ClipController clipController : clipControllers) {
                if (clipController.view != null) {
                    clipController.view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Runs once per frame before rendering and drives each visible clip's camera. With one clip,
     * the first matching path wins: released, gyro (isGlReady), a running animation, a
     * non-panorama clip, gesture override, then keyframes or the blend out of cameraTransform.
     * With two clips it sets both sides of the transition.
     */
    public final void onRenderBefore() {
        if (clipIndexList == null || clipTimes == null) {
            return;
        } else if (clipIndexList.size() != clipTimes.size()) {
            logger.e("onRenderBefore, but clip size does not equals with frame src time stamp size!");
            return;
        }

        if (clipIndexList.size() == 1) {
            // 正常单个视频
            int currentClipIndex = clipIndexList.get(0);
            double currentTime = clipTimes.get(0);
            // Assumes clipTimesMs and mediaTimes each hold at least one entry. Only clipIndexList
            // and clipTimes sizes are checked above.
            double srcTimeMs = this.clipTimesMs.get(0);
            double dstTimeMs = convertSrcPositionToMediaTime(new SamplePoint(currentClipIndex, currentTime));
            double outputTimeMs = this.mediaTimes.get(0);
            CameraClipController2 clipSource = clipSources2.get(currentClipIndex);
            if (clipSource.isAvailable()) {
                if (this.clipList2.get(currentClipIndex).isInClipRange(currentTime)) {
                    this.clipList2.get(currentClipIndex).pushTransform(currentTime, 0, 0, 0);
                }

                // Once released, the camera is not driven. The fov override is kept only while
                // graphics are ready and is cleared otherwise.
                if (isReleased) {
                    if (isGraphicReady) {
                        clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                        clipSource.fovOverride = gestureController.fov;
                        return;
                    }
                    clipSource.fovOverride = null;
                    return;
                }
                // Every path below runs with no fov override.
                clipSource.fovOverride = null;

                if (isGlReady) {
                    float[] euler = gestureController.angles;
                    float[] gyroAngle = MediaAssetUtils.quaternionToYawPitch(orientationProvider.getOrientation());

                    // The yaw offset's sign flips with isPitchEnabled. The pitch offset applies
                    // only when looping; otherwise the gyro pitch is used alone.
                    float yawOffset = isPitchEnabled ? aspectRatio - euler[0] : aspectRatio + euler[0];
                    float pitchOffset = isLooping ? viewFinderAngleY + euler[1] : 0;

                    float finalYaw = FitRatioUtils.nearestAngle(gyroAngle[0] + yawOffset, 0);
                    float finalPitch = FitRatioUtils.nearestAngle(gyroAngle[1] + pitchOffset, 0);

                    // 俯仰角接近 ±90° 时稍微越过该角度
                    if (Math.abs(Math.abs(finalPitch) - Math.PI / 2) < 0.001) {
                        if (finalPitch < 0) {
                            // 1.5717963 is π/2 (1.5707963) plus 0.001, so a pitch inside the
                            // tolerance band is moved just outside it.
                            finalPitch = -1.5717963F;
                        } else {
                            finalPitch = 1.5717963F;
                        }
                    }
                    final Quaternionf[] eulerToQuat = {MediaAssetUtils.quaternionFromEuler(finalYaw, finalPitch, 0)};

                    // The quaternion sits in a one-element array because the lambda must replace
                    // it and cannot assign a local. Smoothing applies only while gyroFilter is
                    // non-null.
                    runWithTryLock(() -> {
                        SlideWindowFilter filter = gyroFilter;
                        if (filter != null) {
                            // The filter takes x, y, z, w in that order, and the smoothed values
                            // are read back from the same array.
                            double[] quat = new double[]{eulerToQuat[0].x, eulerToQuat[0].y, eulerToQuat[0].z, eulerToQuat[0].w};
                            filter.getSmoothQuat(System.currentTimeMillis(), quat);
                            eulerToQuat[0] = new Quaternionf((float) quat[0], (float) quat[1], (float) quat[2], (float) quat[3]);
                        }
                    });

                    float[] angles = MediaAssetUtils.quaternionToEuler(eulerToQuat[0]);
                    // A roll within 0.001 of ±π is replaced by a yaw/pitch-only reading with roll
                    // 0, so the flipped Euler form never reaches the clip.
                    if (Math.abs(Math.abs(angles[2]) - Math.PI) < 0.001) {
                        final float[] yawPitch = MediaAssetUtils.quaternionToYawPitch(eulerToQuat[0]);
                        angles[0] = yawPitch[0];
                        angles[1] = yawPitch[1];
                        angles[2] = 0;
                    }
                    playPosition = angles[1];
                    clipSource.setFovDistance(gestureController.fov, gestureController.distance);

                    // A non-null lastSrcTime replaces the computed pitch, but playPosition above
                    // still holds the computed one.
                    Double pitchOverride = this.lastSrcTime;
                    if (pitchOverride != null) {
                        clipSource.setYawPitchRoll(angles[0], pitchOverride.floatValue(), angles[2]);
                        return;
                    }
                    clipSource.setYawPitchRoll(angles[0], angles[1], angles[2]);
                    return;
                }

                float progress = transformAnimator.getProgress();
                // A negative progress means no animation is running.
                if (progress >= 0) {
                    runWithTryLock(() -> {
                        logger.d("animating: " + progress);
                        Transform transform = transformAnimator.interpolate(progress);
                        // Setting min and max to the same value pins fov and distance to the
                        // animated frame. When progress reaches 1, the clip's constraint range
                        // replaces the pin, if the clip has one.
                        gestureController.setFovDistanceRange(transform.getFov(), transform.getFov(), transform.getDistance(), transform.getDistance());
                        gestureController.setFov(transform.getFov());
                        gestureController.setDistance(transform.getDistance());
                        clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                        clipSource.setYawPitchRoll(transform.getYaw(), transform.getPitch(), transform.getRoll());
                        if (progress >= 1) {
                            Constraint constraint = getClipConstraint(currentClipIndex);
                            if (constraint != null) {
                                gestureController.setFovDistanceRange(constraint.getMinFov(), constraint.getMaxFov(), constraint.getMinDistance(), constraint.getMaxDistance());
                                clipRenderInfos.get(currentClipIndex).applyConstraint(constraint);
                            }
                        }
                    });
                    return;
                }

                // Clips that fail canAddClip or are not panoramic follow the gesture angles
                // directly, with no keyframes.
                if (!canAddClip(currentClipIndex) || !isPanoramaClip(currentClipIndex)) {
                    clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                    float[] angles = gestureController.angles;
                    clipSource.setYawPitch(angles[0], angles[1], isPitchEnabled);
                    return;
                }

                final ExtraInfoItem pip = clipRenderInfos.get(currentClipIndex);
                if (isGestureOverride) {
                    clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                    float[] angles = gestureController.angles;
                    clipSource.setYawPitch(angles[0], angles[1], isPitchEnabled);
                    return;
                }

                if (cameraTransform == null) {
                    boolean inClipRange = clipList2.get(currentClipIndex).isInClipRange(currentTime);
                    final Transform getTransform;
                    if (inClipRange) {
                        getTransform = clipList2.get(currentClipIndex).getTransform(currentTime, srcTimeMs, dstTimeMs, outputTimeMs, false);
                    } else {
                        getTransform = pip.getTransform(currentTime, srcTimeMs, dstTimeMs, outputTimeMs, false, true);
                    }
                    if (getTransform != null) {
                        gestureController.setFov(getTransform.getFov());
                        gestureController.setDistance(getTransform.getDistance());
                        clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                        clipSource.setYawPitchRoll(getTransform.getYaw(), getTransform.getPitch(), getTransform.getRoll());

                        // State and range are recorded so the fallback below can detect a change
                        // on frames with no transform.
                        lastConstraintState = pip.multiView.getRectInfo(currentTime, true, false);
                        lastInCutSceneRange = inClipRange;
                        return;
                    }

                    int state = pip.multiView.getRectInfo(currentTime, true, false);
                    int lastState = lastConstraintState;
                    // With no transform this frame, the clip is re-posed with the final flag true
                    // only when the rect state changed and was -2 before or either state is
                    // non-negative, or when the time crossed the keyframe range boundary.
                    // Otherwise the clip keeps its previous pose.
                    if (lastState != state && (lastState == -2 || lastState >= 0 || state >= 0) || lastInCutSceneRange != inClipRange) {
                        lastConstraintState = state;
                        final Transform stateTransform;
                        if (inClipRange) {
                            stateTransform = clipList2.get(currentClipIndex).getTransform(currentTime, srcTimeMs, dstTimeMs, outputTimeMs, true);
                        } else {
                            stateTransform = pip.getTransform(currentTime, srcTimeMs, dstTimeMs, outputTimeMs, true, true);
                        }
                        gestureController.setFov(stateTransform.getFov());
                        gestureController.setDistance(stateTransform.getDistance());
                        clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                        clipSource.setYawPitchRoll(stateTransform.getYaw(), stateTransform.getPitch(), stateTransform.getRoll());
                        lastInCutSceneRange = inClipRange;
                        return;
                    }
                } else {
                    final Transform getTransform;
                    if (clipList2.get(currentClipIndex).isInClipRange(currentTime)) {
                        getTransform = clipList2.get(currentClipIndex).getTransform(currentTime, srcTimeMs, dstTimeMs, outputTimeMs, false);
                    } else {
                        getTransform = pip.getTransform(currentTime, srcTimeMs, dstTimeMs, outputTimeMs, false, true);
                    }
                    if (getTransform != null) {
                        // A negative lastPlayDuration means the blend start is not yet recorded,
                        // so the first frame sets it.
                        if (lastPlayDuration < 0) lastPlayDuration = currentTime;

                        // 从 cameraTransform 过渡到目标视角，过渡时长 300ms
                        double targetTimeMs = Math.min(convertSrcPositionToMediaTime(new SamplePoint(currentClipIndex, lastPlayDuration)) + 300,
                                trackList.getClipEndTimeMsExcludeEndCutscenes(currentClipIndex));
                        // The blend window ends 300 ms of media time after its start, capped at
                        // the clip end excluding end cutscenes. For example, a start at 5000 ms
                        // targets 5300, or 5200 if the clip ends there.
                        double startTime = lastPlayDuration;
                        // The capped media time is mapped back to a source position, and only its
                        // x is used.
                        double targetTime = convertMediaTimeToSrcPosition(targetTimeMs).x;

                        final Transform targetTransform;
                        if (clipList2.get(currentClipIndex).isInClipRange(targetTime)) {
                            targetTransform = clipList2.get(currentClipIndex).getTransform(targetTime, srcTimeMs, dstTimeMs, outputTimeMs, true);
                        } else {
                            targetTransform = pip.getTransform(targetTime, srcTimeMs, dstTimeMs, outputTimeMs, true, true);
                        }

                        // Outside the window, including a time before the start, the target pose
                        // is applied directly.
                        if (!(currentTime >= startTime && currentTime <= targetTime)) {
                            gestureController.setFov(targetTransform.getFov());
                            gestureController.setDistance(targetTransform.getDistance());
                            clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                            clipSource.setYawPitchRoll(targetTransform.getYaw(), targetTransform.getPitch(), targetTransform.getRoll());

                            finishClipUpdate();
                            return;
                        }

                        if (cameraTransform != null) {
                            double currentTimeMs2 = convertSrcPositionToMediaTime(new SamplePoint(currentClipIndex, currentTime));
                            double lastTimeMs2 = convertSrcPositionToMediaTime(new SamplePoint(currentClipIndex, lastPlayDuration));
                            // Progress is elapsed media milliseconds over 300. For example, 150 ms
                            // gives 0.5, so fov is half target and half cameraTransform.
                            float progress2 = (float) ((currentTimeMs2 - lastTimeMs2) * 1.0 / 300);

                            // This rewrites the shared cameraTransform's yaw and pitch before
                            // blending, so the change carries into later frames.
                            cameraTransform.setYaw(FitRatioUtils.nearestAngle(cameraTransform.getYaw(), targetTransform.getYaw()));
                            cameraTransform.setPitch(FitRatioUtils.nearestAngle(cameraTransform.getPitch(), targetTransform.getPitch()));

                            gestureController.setFov(targetTransform.getFov() * progress2 + cameraTransform.getFov() * (1 - progress2));
                            gestureController.setDistance(targetTransform.getDistance() * progress2 + cameraTransform.getDistance() * (1 - progress2));
                            clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                            clipSource.setYawPitchRoll(
                                    targetTransform.getYaw() * progress2 + cameraTransform.getYaw() * (1 - progress2),
                                    targetTransform.getPitch() * progress2 + cameraTransform.getPitch() * (1 - progress2),
                                    targetTransform.getRoll() * progress2 + cameraTransform.getRoll() * (1 - progress2));
                            return;
                        }
                    }
                }
            }
        } else if (clipIndexList.size() == 2) {
            // 处理两个片段之间的转场
            final int clipIndex0 = clipIndexList.get(0);
            final int clipIndex1 = clipIndexList.get(1);
            final CameraTransitionCutScene clipInfo = clipInfos.get(clipIndex0);
            final CameraClipController2 from = clipSources2.get(clipIndex0);
            final CameraClipController2 to = clipSources2.get(clipIndex1);

            // Both transforms come from the outgoing clip's info, using the playback clock and
            // that clip's end time, and are applied only when both clips are available.
            if (clipInfo.hasTransition()) {
                double playbackTime = previewerSession.getPlaybackProgress().getClockTime();
                double playbackEndTime = trackList.getClipEndTimeMsExcludeEndCutscenes(clipIndex0);

                if (from.isAvailable() && to.isAvailable()) {
                    final Transform[] cameraTransforms = clipInfo.getCameraTransforms(playbackTime, playbackEndTime);
                    if (from.isAvailable()) {
                        from.setTransform(cameraTransforms[0]);
                    }
                    if (to.isAvailable()) {
                        to.setTransform(cameraTransforms[1]);
                    }
                }
            } else {
                // Without a transition, each side is posed on its own, with its own clip time
                // passed as the source time.
                if (from.isAvailable()) {
                    double dstTimeMs = convertSrcPositionToMediaTime(new SamplePoint(clipIndex0, clipTimes.get(0)));
                    from.setTransform(clipRenderInfos.get(clipIndex0).getTransform(clipTimes.get(0), clipTimes.get(0), dstTimeMs, mediaTimes.get(0), true, true));
                }
                if (to.isAvailable()) {
                    double dstTimeMs = convertSrcPositionToMediaTime(new SamplePoint(clipIndex1, clipTimes.get(1)));
                    to.setTransform(clipRenderInfos.get(clipIndex1).getTransform(clipTimes.get(1), clipTimes.get(1), dstTimeMs, mediaTimes.get(1), true, true));
                }
            }
            // -2 marks a two-clip frame, so the next single-clip frame re-evaluates its rect
            // state.
            lastConstraintState = -2;
        }

    }

    /**
     * Nothing runs here. This arms the countdown and stores the task, and only when detection is
     * enabled, a model path is set, playback is prepared and isDirty is true.
     */
    public final void startObjectDetection() {
        if (playParams != null && playParams.isApplyDetect() && playParams.getDetectModelPath() != null && isPrepared() && isDirty) {
            onRenderCountdown = 2;
            leavePivotTask = () -> {
                // The task clears itself first, so one arming triggers one detection.
                leavePivotTask = null;
                detectObjects(new DetectResultListener() {
                    @Override
                    public void onDetectResult(int picId, RoiDetect.DetectResult detectResult) {
                        // The callback is read when a result arrives, so a listener set later
                        // still receives it, and a null listener drops the result.
                        DetectResultListener callback = VideoPlayerView.this.detectResultCallback;
                        if (callback != null) {
                            callback.onDetectResult(picId, detectResult);
                        }
                    }
                });
            };
        }
    }
}
