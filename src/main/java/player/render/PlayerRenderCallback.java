/*
 * Hooks the player view into the previewer's render loop, acting before each frame and answering
 * the multi-view queries. onRenderBefore does nothing while the view's render is inactive;
 * otherwise it posts one-time gyro rotation setup and the first-frame notification through the
 * view, prepares rendering, runs at most one queued setting task, and posts an angle update. Every
 * other callback has an empty body or returns null, except the two that report the view's
 * multi-view state.
 */
package player.render;

import com.melsatra.algorithm.SingleTargetTrackInfo;
import com.melsatra.algorithm.StapleTrackResult;
import com.melsatra.arvbmg.exporter.ViewRect;
import com.melsatra.arvbmg.previewer.BMGSessionRender;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.arvbmg.previewer.MultiViewRectInfo;
import com.melsatra.arvbmg.render.filter.BlendImageInfo;
import com.melsatra.arvbmg.render.lottie.transform.LottieUpdateInfo;
import org.joml.Matrix4f;
import com.melsatra.insta360.basemedia.ui.player.capture.CapturePlayerView;
import com.melsatra.insta360.basemedia.ui.player.listener.ICapturePlayerViewListener;

import player.control.AngleController;

public class PlayerRenderCallback implements BMGSessionRender.PreviewerRenderCallback {
    /**
     * View whose state and queues every callback reads.
     */
    public final CapturePlayerView playerView;

    public PlayerRenderCallback(CapturePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onRenderBefore() {
        // Skips the whole frame setup, queued settings included, while render is inactive.
        if (!CapturePlayerView.isRenderActive(this.playerView)) {
            return;
        }

        // Posted through the view instead of run here, and rechecks capturePlayer inside since it
        // may be null by the time the task runs.
        this.playerView.post(() -> {
            if (this.playerView.capturePlayer == null) {
                return;
            }

            // Runs once: the flag is set before the rotation decision, so later frames skip it.
            if (!this.playerView.gyroRotationInitialized) {
                CapturePlayerView.setGyroRotationInitialized(this.playerView, true);
                // A rotation count of 100 is always requested with auto-rotate on, and with it off
                // only when the camera has not rotated yet and the params demand one forced
                // rotation.
                if (!this.playerView.playerParams.isAutoRotateEnable()) {
                    if (!this.playerView.cameraRotated && this.playerView.playerParams.needForceRotateCameraOnce()) {
                        this.playerView.capturePlayer.setGyroCountForRotation(100);
                    }
                } else {
                    this.playerView.capturePlayer.setGyroCountForRotation(100);
                }
            }

            // The flag is set before notifying, so later frames skip onFirstFrameRender while it
            // stays set.
            if (!this.playerView.firstFrameRendered) {
                CapturePlayerView.setFirstFrameRendered(this.playerView, true);
                ICapturePlayerViewListener listener = this.playerView.playerViewListener;
                if (listener != null) {
                    listener.onFirstFrameRender();
                }
            }
        });

        // Unlike the posted tasks, this runs directly on the thread invoking the callback.
        this.playerView.prepareRender();
        // Only one queued setting runs per frame, so several queued settings are applied over
        // successive frames in queue order.
        Runnable runnable = this.playerView.settingRunnables.pollFirst();
        if (runnable != null) {
            CapturePlayerView.logger.d("execute a setting runnable~");
            runnable.run();
        }

        // Posted every frame; nothing happens while the view has no angle controller.
        this.playerView.post(() -> {
            AngleController angleController = this.playerView.angleController;
            if (angleController != null) {
                angleController.setAngle(-1.0, true);
            }
        });
    }

    /**
     * Per-frame progress is not used.
     */
    @Override
    public void onFrameRender(int videoType, double playbackTimeUs, double currentProgressUs, double totalDurationUs, double renderProgress) {

    }

    /**
     * Reports whether the view applies multi-view; the frame arguments are ignored.
     */
    @Override
    public boolean onMultiviewFrameRender(int index, double time, double aspect, double angle, double offsetX) {
        return this.playerView.isApplyMultiView();
    }

    @Override
    public void onCutSceneFrameRender(int index, double time, double aspect, double angle, double offsetX, int frameCount, double sceneForSecond, double playbackTime, double progress, double transitionProgress) {

    }

    /**
     * No sky-mirror matrix, clip info or view rect is supplied by this callback.
     */
    @Override
    public Matrix4f onSkyMirrorRender(int type, double time, double aspect, double former, double angle) {
        return null;
    }

    @Override
    public ClipRenderInfo onGetClipRenderInfo(int index) {
        return null;
    }

    /**
     * Tracking, single-target, staple-track and render-notify callbacks are all ignored.
     */
    @Override
    public void onTrackStart(String playerType, boolean useGimbal) {

    }

    @Override
    public void onTrackUpdate(int result, long time, float score, float[] rect, float[] center, float[] size) {

    }

    @Override
    public void onStopTrack(long time) {

    }

    @Override
    public void onSubStreamFrameRender(int videoType, double playbackTimeUs, double currentProgressUs, double totalDurationUs, double renderProgress) {

    }

    /**
     * Hands back the view's current multi-view layout regardless of index and time.
     */
    @Override
    public MultiViewRectInfo onUpdateMultiviewInfo(int index, double time, double aspect, double angle, double rotation) {
        return CapturePlayerView.getMultiViewRectInfo(this.playerView);
    }

    @Override
    public ViewRect onUpdateViewRect(int type, double videoTime, double angle, double offset, double fov) {
        return null;
    }

    @Override
    public void onSingleTargetTrackResult(SingleTargetTrackInfo.TrackResult trackResult) {

    }

    @Override
    public void onSingleTargetTrackStop(int code) {

    }

    @Override
    public void onSingleTargetTrackError(int code) {

    }

    @Override
    public BlendImageInfo onTrackFlash(int breadth, double videoTime, double angle, double progress) {
        return null;
    }

    @Override
    public void onStapleTrackResult(StapleTrackResult result) {

    }

    @Override
    public void onStapleTrackError(int code) {

    }

    @Override
    public void onStapleTrackStop() {

    }

    @Override
    public void onRenderNotify(int what, int arg1, int arg2) {

    }

    /**
     * No lottie update or setup info is supplied.
     */
    @Override
    public LottieUpdateInfo onLottieUpdate(int type, int bitmapWidth, double angle) {
        return null;
    }

    @Override
    public BMGSessionRender.LottieSetupInfo onLottieSetup(int type, int bitmapWidth, double angle) {
        return null;
    }
}
