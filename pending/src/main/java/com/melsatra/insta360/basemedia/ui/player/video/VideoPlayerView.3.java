package com.melsatra.insta360.basemedia.ui.player.video;

import app.media.core.lib.player.engine.HeadTrackerRegistry;
import app.media.core.lib.player.engine.PlaybackController;
import app.panorama.camera.CameraTransitionCutScene;
import app.media.core.lib.player.engine.camera.ClipController;
import app.media.core.lib.player.engine.camera.ClipSetting;
import app.panorama.camera.CropRectResolver;
import app.panorama.camera.ExtraInfoItem;
import app.media.core.lib.player.engine.camera.ExtraItem;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.ProjectPreviewer;
import app.media.core.lib.player.engine.camera.TrackManager;
import app.media.core.lib.player.engine.cutscene.OverlayTrack;
import app.ixnotro.record.PlayerSettings;
import app.media.core.lib.player.engine.render.RenderCallbackAdapter;
import app.media.core.lib.player.engine.render.SessionCallbackAdapter;
import app.media.core.lib.player.engine.render.TimeConverter;
import app.player.video.PanoModeUpdater;
import app.player.video.ProjectParams;
import app.media.core.lib.player.engine.source.ProjectParamsImpl;
import app.player.video.SamplePoint;
import app.media.core.lib.player.engine.track.ProjectSource;
import app.media.core.lib.util.AssetUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.algorithm.SingleTargetTrackInfo;
import com.melsatra.algorithm.SkyMirrorUtil;
import com.melsatra.algorithm.StapleTrackResult;
import com.melsatra.arvbmg.exporter.ViewRect;
import com.melsatra.arvbmg.previewer.BMGPreviewerSession;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.previewer.BMGSessionRender;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.arvbmg.previewer.MultiViewRectInfo;
import com.melsatra.arvbmg.previewer.PlaybackProgress;
import com.melsatra.arvbmg.render.filter.BlendImageInfo;
import com.melsatra.arvbmg.render.filter.NativeGlListner;
import com.melsatra.arvbmg.render.gyro.SlideWindowFilter;
import com.melsatra.arvbmg.render.lottie.transform.LottieUpdateInfo;
import com.melsatra.arvbmg.util.RectConvertUtil;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.graphicpath.render.filter.NativeGLFilter;
import com.melsatra.graphicpath.render.rendermodel.RenderModel;
import com.melsatra.graphicpath.render.rendermodel.SphereRenderModel;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insbase.joml.Matrix4f;
import com.melsatra.insbase.joml.Quaternionf;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public LinkedList<Runnable> pendingTasks;
    public List<Double> mediaTimes;
    public List<Double> clipDurations;
    public int seekId;
    public boolean isGraphicReady;
    public long destroyCostMs;
    public ProjectParams mediaSource;
    public List<ProjectPreviewer> blendSources;
    public int pendingSeekId;
    public IPlayVideoParams playParams;
    public TrackManager trackManager;
    public List<ExtraItem> extraItems;
    public boolean viewAngleResetPending;
    public List<ClipController> clipControllers;
    public List<PanoramaCameraController> clipSources2;
    public long lastSeekMs;
    public int subReloadId;
    public boolean isApplyingSettings;
    public boolean isInitialized;
    public long lastUpdateMs;
    public int resumeSeekId;
    public long lastPositionMs;
    public int reloadId;
    public long bmgReloadStartTime;
    public ProjectTrackList trackList;
    public IBasePlayerViewListener basePlayerListener;
    public boolean pendingFrameUpdate;
    public int bufferCount;
    public boolean isReleased;
    public Runnable deepTrackTask;
    public ImageView coverImage2;
    public long durationMs;
    public GraphicView graphicView;
    public List<CropRectResolver> clipList;
    public boolean isCompleted;
    public List<MultiViewPreviewController> clipList2;
    public int activeIndex;
    public boolean isEnabled;
    public boolean renderPaused;
    public boolean autoPlayAfterPrepared;
    public List<Integer> clipIndexList;
    public double seekTargetTime;
    public List<Double> clipTimesMs;
    public Double freeCaptureRatio;
    public List<ExtraInfoItem> clipRenderInfos;
    public CountDownLatch loadLatch;
    public double maxTime;
    public int settleCountdown;
    public int loadRetries;
    public PanoramaCameraController panoramaController;
    public volatile int bindIndex;
    public SlideWindowFilter gyroFilter;
    public boolean isAlive;
    public double frameOffset;
    public PlaybackController playbackController;
    public List<ClipSetting> clipSettings;
    public long lastFrameMs;
    public double lastPositionSec;
    public Runnable countdownTask;
    public ConcurrentLinkedQueue<Double> concurrentTimestamps;
    public ProjectSource trackListener;
    public int lastConstraintState;
    public BMGPreviewerSessionRender previewerSession;
    public String fpsText;
    public List<CameraTransitionCutScene> cutScenes;
    public List<Double> clipTimes;
    public Runnable pendingEndTask;
    public boolean isReloadDeferred;
    public int playState;
    public boolean clipRenderReady;
    public boolean isFirstFrame;
    public volatile int playId;
    public boolean isFrozen;
    public int singleTargetIndex = -1;
    public int renderCountdown = -1;
    public boolean disableHardwareDecode = false;
    public List<IVideoPlayerViewListener> listeners;

    public static class RenderToken {}

    public static class SeekToken {}

    /**
     * Builds the session only once; later calls do nothing while previewerSession exists.
     * playParams, graphicView and a ProjectParamsImpl mediaSource with at least one clip must be
     * set first.
     */
    public final void initRender() {
        if (previewerSession == null) {
            // The session keeps the application context rather than the view's own context.
            Context context = getContext().getApplicationContext();
            BMGSessionRender.Callbacks sessionCallbacks = new BMGSessionRender.Callbacks() {
                boolean needsSourceReplay = false;

                @Override
                public void onComplete(int id) {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return;
                    }
                    logger.d("onComplete");
                    VideoPlayerView.setCompleted(VideoPlayerView.this, true);
                    if (playParams.isResetUserGestureWhenComplete()) {
                        resetUserGesture();
                    }
                    notifyPlayStateChanged();
                    if (isReleased) {
                        onSingleTargetChanged(3);
                    }
                    for (IVideoPlayerViewListener listener : listeners) {
                        listener.onCompletion();
                    }
                }

                @Override
                public void onDecodeReport(int decodeType, int bufferCount) {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return;
                    }
                    VideoPlayerView.this.bufferCount = bufferCount;
                    // With hardware decode allowed, a report of zero buffers while any clip has
                    // more than one play URL only flags a source replay. It returns early, so
                    // listeners never receive this report.
                    if (!disableHardwareDecode && bufferCount == 0) {
                        for (IVideoParams clip : ((ProjectParamsImpl) mediaSource).clips) {
                            if (clip.getUrlsForPlay().length > 1) {
                                needsSourceReplay = true;
                                return;
                            }
                        }
                    }
                    for (IVideoPlayerViewListener listener : listeners) {
                        listener.onDecodeReport(decodeType, bufferCount);
                    }
                }

                @Override
                public void onFail(int errorCode, String domain, String desc) {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return;
                    }
                    // A failed load releases any render thread waiting in awaitPrepared.
                    CountDownLatch latch = loadLatch;
                    if (latch != null) {
                        latch.countDown();
                        loadLatch = null;
                    }
                    logger.e("onFail, errorCode is " + errorCode + ", domain is " + domain + ", desc is " + desc);
                    HeadTrackerRegistry.releaseTracker(activeIndex);
                    VideoPlayerView.setLoading(VideoPlayerView.this, false);
                    IBasePlayerViewListener listener = basePlayerListener;
                    if (listener != null) {
                        listener.onFail(errorCode, domain, desc);
                    }
                }

                @Override
                public void onFpsNotify(double fps) {
                    // "#.##" prints at most two decimals with no trailing zeros: 29.97002 becomes
                    // "29.97" and 30.0 becomes "30".
                    fpsText = new DecimalFormat("#.##").format(fps);
                    for (IVideoPlayerViewListener listener : listeners) {
                        listener.onFpsNotify(fps);
                    }
                }

                @Override
                public void onPrepareCacheProgress(int progress) {
                    for (IVideoPlayerViewListener listener : listeners) {
                        listener.onPrepareCacheProgress(progress);
                    }
                }

                @Override
                public void onPrepared() {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return;
                    }
                    // durationMs holds the uptime at which the replay was started. Setting it to
                    // -1 makes the timing log fire once per replay. Example: lastSeekMs 1000,
                    // durationMs 1200, prepared at 1500, destroyCostMs 80 gives a total of 580 ms
                    // and a bmg cost of 300 ms.
                    if (durationMs > 0L) {
                        long prepared = SystemClock.uptimeMillis();
                        long elapsed = prepared - lastSeekMs;
                        long playingCost = prepared - durationMs;
                        if (destroyCostMs > 0L) {
                            logger.i("replay total cost: " + (elapsed + destroyCostMs) + "ms, bmg play cost: " + playingCost + "ms, destroy cost: " + destroyCostMs + "ms");
                        } else {
                            logger.i("replay total cost: " + elapsed + "ms, bmg replay cost: " + playingCost + "ms, without destroy");
                        }
                        durationMs = -1L;
                    }
                    logger.d("onPrepared");
                    // Returns before setPrepared and before the latch is released, so render
                    // callbacks keep waiting in awaitPrepared. The playId is captured now so
                    // replaySource can compare it with a newer play started before the posted task
                    // runs.
                    if (needsSourceReplay) {
                        logger.d("onPrepared but need replay source for soft decode");
                        int oldPlayId = playId;
                        post(() -> VideoPlayerView.replaySource(VideoPlayerView.this, oldPlayId));
                        return;
                    }
                    VideoPlayerView.setPrepared(VideoPlayerView.this, true);
                    updatePlayRange();
                    // Ensure clip info is available before starting playback
                    runLocked(() -> {
                        if (clipIndexList == null || clipIndexList.isEmpty()) {
                            SamplePoint srcPosition = convertMediaTimeToSrcPosition(VideoPlayerView.getCurrentMediaTime(VideoPlayerView.this));
                            clipIndexList = Collections.singletonList(srcPosition.frame);
                            clipTimesMs = Collections.singletonList(srcPosition.x);
                            clipDurations = Collections.singletonList(srcPosition.x);
                            // clipTimes is made the very same list object as clipDurations. The
                            // frame callbacks compare the two by reference.
                            clipTimes = clipDurations;
                            mediaTimes = Collections.singletonList(0.0);
                        }
                        BMGPreviewerSessionRender session = previewerSession;
                        if (session != null && autoPlayAfterPrepared) {
                            session.start();
                        }
                    });
                    notifyPlayStateChanged();
                    VideoPlayerView.setLoading(VideoPlayerView.this, false);
                    IBasePlayerViewListener listener = basePlayerListener;
                    if (listener != null) {
                        listener.onLoadingFinish();
                    }
                    if (!isAlive) {
                        logger.e("player is destroyed in loading finish callback ?!");
                        return;
                    }
                    if (!clipTimes.isEmpty()) {
                        updateState();
                    }
                    // The latch is released last, so render callbacks parked in awaitPrepared
                    // resume only after the clip lists, prepared flag and listeners are all
                    // updated. On the early return above for a destroyed player, the latch is left
                    // set.
                    CountDownLatch latch = loadLatch;
                    if (latch != null) {
                        latch.countDown();
                        loadLatch = null;
                    }
                }

                @Override
                public void onReBuffer(int hint, int buffer) {
                    // Only the log lines depend on the hint value; every hint is still forwarded.
                    switch (hint) {
                        case 500:
                            logger.d("buffer start~");
                            break;
                        case 502:
                            logger.d("buffer end~");
                            break;
                    }
                    for (IVideoPlayerViewListener listener : listeners) {
                        listener.onReBuffer(hint, buffer);
                    }
                }

                @Override
                public void onReload(int errorCode, int id) {
                    logger.d("onReload() called with: errorCode = [" + errorCode + "], id = [" + id + "]");
                    if (!isPlayIdMatched()) {
                        logger.d("reload but playId not match");
                        return;
                    }

                    // A successful reload counts only when its id equals reloadId. A success
                    // carrying an older id matches neither branch and is ignored. Failures are
                    // handled whatever their id.
                    if (errorCode >= 0 && reloadId == id) {
                        // The reload cost is logged once, after which the start time is set to -1.
                        // Example: lastFrameMs 1000, bmgReloadStartTime 1200, completion at 1500
                        // gives a total of 500 ms and a bmg cost of 300 ms.
                        if (bmgReloadStartTime > 0L) {
                            long reloadCompleteTs = SystemClock.uptimeMillis();
                            long totalCost = reloadCompleteTs - lastFrameMs;
                            long bmgCost = reloadCompleteTs - bmgReloadStartTime;
                            logger.i("reload total cost: " + totalCost + "ms, bmg reload cost: " + bmgCost + "ms");
                            bmgReloadStartTime = -1L;
                        }

                        reloadId = -1;
                        VideoPlayerView.setReloading(VideoPlayerView.this, false);
                        VideoPlayerView.setReloadAsyncCalled(VideoPlayerView.this, false);

                        PlaybackProgress progress = previewerSession.getPlaybackProgress();
                        runLocked(() -> {
                            if (clipIndexList != null && !clipIndexList.isEmpty()) {
                                return;
                            }
                            clipIndexList = Collections.singletonList(progress.getClipIndex());
                            clipTimesMs = Collections.singletonList(progress.getClipSrcTime());
                            clipDurations = Collections.singletonList(progress.getClipSrcTime());
                            clipTimes = clipDurations;
                            mediaTimes = Collections.singletonList(0.0);
                        });

                        // A deferred reload applies the pending layout now. Otherwise the next
                        // onFrameRender calls updateStretchyLayout and clears the flag.
                        if (!isReloadDeferred) {
                            VideoPlayerView.setPendingFrameUpdate(VideoPlayerView.this, true);
                        } else {
                            applyPendingLayout();
                        }

                        // The restore check runs only for errorCode 0; positive codes go straight
                        // to applyReloadState. A clip at 30 fps tolerates 1000 / 30 * 1.1 ≈ 36.7
                        // ms of drift before forcing a seek. With fps 0 the limit is infinite, so
                        // only a clip index mismatch forces the seek.
                        if (errorCode == 0) {
                            ProjectTrackList.SrcPosition srcPosition = trackList.mapMediaTimeToSrcTime(playParams.getRestorePlayPosition());
                            if (srcPosition != null) {
                                int clipIndex = srcPosition.clipIndex;
                                List<IVideoParams> clips = ((ProjectParamsImpl) mediaSource).clips;
                                if (clipIndex >= 0 && clipIndex < clips.size()) {
                                    // tolerate roughly one frame of difference
                                    double fps = clips.get(srcPosition.clipIndex).getFps();
                                    if (srcPosition.clipIndex != progress.getClipIndex()
                                            || Math.abs(progress.getClipSrcTime() - srcPosition.clipSrcTimeMs) > 1000.0 / fps * 1.1) {
                                        logger.d("after reload, restorePlayPosition not match, force seek");
                                        // The returned seek id is stored in lastPositionSec.
                                        // applyReloadState then runs from onSeek when that id
                                        // completes, not here.
                                        lastPositionSec = previewerSession.seek(playParams.getRestorePlayPosition());
                                        return;
                                    }
                                }
                            }
                        }

                        applyReloadState();
                        return;
                    }
                    if (errorCode < 0) {
                        logger.e("reload failed, errorCode: " + errorCode);
                        VideoPlayerView.setPrepared(VideoPlayerView.this, false);
                        reloadId = -1;
                        VideoPlayerView.setReloading(VideoPlayerView.this, false);
                        VideoPlayerView.setReloadAsyncCalled(VideoPlayerView.this, false);
                        VideoPlayerView.setLoading(VideoPlayerView.this, false);
                        IBasePlayerViewListener listener = basePlayerListener;
                        if (listener != null) {
                            listener.onFail(errorCode, "VideoPlayerView", "reload fail");
                        }

                        int oldPlayId = playId;
                    }
                }

                @Override
                public void onSeek(int errorCode, int id, String domain, String desc) {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return;
                    }
                    // While lastPositionSec holds a reload seek id (it is -1 when none is
                    // pending), every other seek callback is dropped. The int id is compared
                    // against that double.
                    double reloadSeekId = lastPositionSec;
                    if (reloadSeekId > -1.0 && reloadSeekId != id) {
                        return;
                    }
                    logger.d("onSeek, seekId is " + id);
                    // Errors on the reload seek are logged and ignored; the reload still finishes
                    // through applyReloadState.
                    if (id == lastPositionSec) {
                        if (errorCode != 0) {
                            logger.w("reload seek error, but ignore, errorCode: " + errorCode);
                        }
                        logger.d("onSeek, reload seek complete");
                        lastPositionSec = -1.0;
                        applyReloadState();
                        return;
                    }
                    boolean shouldResume = true;
                    // A normal seek completes only when no sub-stream seek is still pending.
                    // onSubStreamSeek clears pendingSeekId to -1 before it issues this seek.
                    if (seekId == id && pendingSeekId == -1) {
                        logger.d("onSeek, seekId matched");
                        VideoPlayerView.setCompleted(VideoPlayerView.this, false);
                        // maxTime >= 0 means another seek target arrived while this seek ran. That
                        // target is chained with seekTo and maxTime is reset to -1. Seek
                        // listeners, cover hiding and resume fire only for the last seek in the
                        // chain.
                        if (maxTime >= 0.0) {
                            seekId = -1;
                            logger.d("after seek, seek to " + maxTime);
                            seekTo(maxTime);
                            maxTime = -1.0;
                            return;
                        }
                        post(() -> VideoPlayerView.runGuarded(VideoPlayerView.this,
                                () -> VideoPlayerView.hideCover(VideoPlayerView.this)));
                        applyRenderSettings((Boolean) null);

                        if (playParams.isResetViewAngleOnSeekComplete()) {
                            VideoPlayerView.setViewAngleResetPending(VideoPlayerView.this, true);
                        }

                        for (IVideoPlayerViewListener listener : listeners) {
                            if (errorCode == 0) {
                                listener.onSeekComplete();
                            } else {
                                listener.onSeekError(errorCode);
                            }
                        }
                        // after seek
                        boolean wasEnabled = isEnabled;
                        // resumeSeekId marks a seek that must always resume playback. Any other
                        // seek sets the seek-paused state and resumes only if isEnabled was true;
                        // isEnabled is read before setSeekPaused is called.
                        if (resumeSeekId == id) {
                            logger.d("onSeek, resume after seek");
                            resumeSeekId = -1;
                        } else {
                            VideoPlayerView.setSeekPaused(VideoPlayerView.this, true);
                            shouldResume = wasEnabled;
                        }

                        if (shouldResume) {
                            post(VideoPlayerView.this::resume);
                        }

                        seekId = -1;
                        return;
                    }
                    // An unmatched seek that lands while completed clears the completed state. A
                    // looping project that resets the view angle also schedules that reset.
                    if (isCompleted) {
                        logger.d("onSeek, from complete state");
                        VideoPlayerView.setCompleted(VideoPlayerView.this, false);
                        if (playParams.isLooping() && playParams.isResetViewAngleOnSeekComplete()) {
                            VideoPlayerView.setViewAngleResetPending(VideoPlayerView.this, true);
                            lastConstraintState = Integer.MAX_VALUE;
                        }
                    }
                }

                @Override
                public void onStartLoading() {
                    logger.d("BMGPreviewerSessionRender, onStartLoading");
                }

                @Override
                public void onStopLoading() {
                    logger.d("BMGPreviewerSessionRender, onStopLoading");
                }

                @Override
                public void onSubReload(int errorCode, int id) {
                    logger.d("onSubReload() called with: errorCode = [" + errorCode + "], id = [" + id + "]");
                    // subReloadId is cleared only on success; after a failure it still holds the
                    // id.
                    if (id == subReloadId) {
                        boolean state;
                        if (errorCode >= 0) {
                            subReloadId = -1;
                            state = true;
                        } else {
                            state = false;
                        }
                        VideoPlayerView.onSubStreamReady(VideoPlayerView.this, state);
                    }
                }

                @Override
                public void onSubStreamSeek(int errorCode, int id, String domain, String desc) {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return;
                    }

                    logger.d("onSubStreamSeek, seekId is " + id);
                    // Sub-stream seek done: the main stream now seeks to seekTargetTime on the UI
                    // thread. seekId is stored before pendingSeekId is cleared. If the session is
                    // already gone, pendingSeekId stays set and later onSeek calls never match.
                    if (pendingSeekId == id) {
                        logger.d("onSubStreamSeek, seekId matched");
                        post(new Runnable() {
                            @Override
                            public void run() {
                                BMGPreviewerSessionRender session = previewerSession;
                                if (session != null) {
                                    seekId = session.seek(seekTargetTime);
                                    logger.d("seekTo " + seekTargetTime + ", seekId is " + seekId);
                                    pendingSeekId = -1;
                                }
                            }
                        });
                    }
                }

                // Shared tail of a successful reload, reached directly from onReload or from
                // onSeek after the restore seek. It relies on onReload having filled
                // clipIndexList. A single entry reports the clip change, while two entries (a cut
                // scene) do not.
                private void applyReloadState() {
                    // load success
                    VideoPlayerView.finishReload(VideoPlayerView.this);
                    if (autoPlayAfterPrepared) {
                        previewerSession.start();
                    }
                    notifyPlayStateChanged();
                    if (clipIndexList.size() == 1) {
                        VideoPlayerView.onClipChanged(VideoPlayerView.this, clipIndexList.get(0).intValue());
                    }
                    post(() -> VideoPlayerView.updateClipViews(VideoPlayerView.this));
                    VideoPlayerView.setLoading(VideoPlayerView.this, false);
                    IBasePlayerViewListener listener = basePlayerListener;
                    if (listener != null) {
                        listener.onLoadingFinish();
                    }
                    if (!clipTimes.isEmpty()) {
                        updateState();
                    }
                }

                @Override
                public void onSubPrepareCacheProgress(int progress) {
                }

                @Override
                public void onSubStreamDecodeReport(int decodeType, int bufferCount) {
                }

                @Override
                public void onSubStreamFail(int errorCode, String domain, String desc) {
                }

                @Override
                public void onSubStreamPrepared() {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return;
                    }

                    VideoPlayerView.onSubStreamReady(VideoPlayerView.this, true);
                }

                @Override
                public void onSubStreamReBuffer(int hint, int buffer) {
                }
            };
            SessionCallbackAdapter sessionCallbackAdapter = new SessionCallbackAdapter(sessionCallbacks);
            // Each render callback first passes awaitPrepared, then returns a neutral value when
            // isRenderable is false: nothing, null, false, an identity Matrix4f or the default
            // lottie info.
            BMGSessionRender.PreviewerRenderCallback renderCallback = new BMGSessionRender.PreviewerRenderCallback() {

                // Runs one queued setting task once the picture has settled after seeking
                private void runPendingSettings() {
                    // Worked cadence: while seeking, the countdown is held at 30 and nothing runs.
                    // After the seek it drops by one per render pass, and the pass that reaches 0
                    // marks the render stable and runs one task. The next pass sees 0 and reloads
                    // 30, so unpaused playback runs one queued task every 31 passes. While
                    // renderPaused it is forced to 0, so one task runs on every pass.
                    if (!isSeeking()) {
                        if (settleCountdown != 0 || renderPaused) {
                            if (renderPaused) {
                                settleCountdown = 0;
                            } else {
                                if (settleCountdown > 0) {
                                    settleCountdown = settleCountdown - 1;
                                }
                                if (settleCountdown == 0) {
                                    VideoPlayerView.setRenderStable(VideoPlayerView.this, true);
                                }
                            }
                        } else {
                            settleCountdown = 30;
                        }
                    } else {
                        settleCountdown = 30;
                    }

                    // Tasks are taken one at a time under the pendingTasks lock, because other
                    // threads add to the same list. The task itself runs outside the lock, on the
                    // render thread.
                    if (settleCountdown <= 0) {
                        Runnable task;
                        synchronized (pendingTasks) {
                            task = pendingTasks.pollFirst();
                        }
                        if (task != null) {
                            logger.d("execute a setting runnable~");
                            task.run();
                        }
                    } else {
                        // This branch only peeks, so a task that cannot run yet stays at the head
                        // of the queue. It exists only for the log line.
                        Runnable task;
                        synchronized (pendingTasks) {
                            task = !pendingTasks.isEmpty() ? pendingTasks.element() : null;
                        }
                        if (task != null) {
                            logger.d("can't execute setting Runnable when isSeeking()");
                        }
                    }
                }

                @Override
                public void onCutSceneFrameRender(int prevClipIndex, double prevMediaTime, double prevSrcTime, double offset,
                        double timeMs, int nextClipIndex, double nextMediaTime, double nextSrcTime, double nextOffset,
                        double nextTimeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }
                    double prevTime = TimeConverter.toSrcTime(mediaSource, prevClipIndex, prevMediaTime);
                    double prevSrcStartTime = TimeConverter.toSrcTime(mediaSource, prevClipIndex, prevSrcTime);
                    double nextTime = TimeConverter.toSrcTime(mediaSource, nextClipIndex, nextMediaTime);
                    double nextSrcStartTime = TimeConverter.toSrcTime(mediaSource, nextClipIndex, nextSrcTime);
                    VideoPlayerView.setFrameRendered(VideoPlayerView.this, true);
                    int size = clipTimes.size();
                    if (clipTimes == clipDurations || size == 1) {
                        logger.d("onFrameRender, single clip to cut scene");
                    }
                    // Both entries of the cut scene are written under one lock, so readers never
                    // see one clip's time paired with the other's. A negative offset falls back to
                    // timeMs.
                    runLocked(() -> {
                        clipTimesMs = Arrays.asList(sourceTime(prevClipIndex, prevTime, prevSrcStartTime),
                                sourceTime(nextClipIndex, nextTime, nextSrcStartTime));
                        SamplePoint[] playRange = VideoPlayerView.getPlayRange(VideoPlayerView.this);
                        double[] prevRange = clampClipRange(prevClipIndex, playRange);
                        double[] nextRange = clampClipRange(nextClipIndex, playRange);
                        // Each source time is clamped to its clip's playable range. Example: trim
                        // 1000–5000 with the play range starting in this clip at 1500 turns 1200
                        // into 1500.
                        clipTimes = Arrays.asList(Math.min(Math.max(prevSrcStartTime, prevRange[0]), prevRange[1]),
                                Math.min(Math.max(nextSrcStartTime, nextRange[0]), nextRange[1]));
                        mediaTimes = Arrays.asList(timeMs, nextTimeMs);
                        frameOffset = offset >= 0.0 ? offset : timeMs;
                    });
                    // The list is read once into a local, so a concurrent swap under the lock does
                    // not change the loop halfway through.
                    List<Integer> indexes = clipIndexList;
                    for (int i = 0; i < indexes.size(); i++) {
                        updateClipTransform(indexes.get(i).intValue());
                    }
                    updateState();
                }

                @Override
                public void onFrameRender(int clipIndex, double mediaTime, double srcTime, double offset, double timeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        // Frames that arrive during a reload are not rendered, but one arriving
                        // after clipRenderReady is recorded as the reload frame.
                        if (isFirstFrame && clipRenderReady) {
                            VideoPlayerView.setReloadFrameReceived(VideoPlayerView.this, true);
                        }
                        return;
                    }

                    double time = TimeConverter.toSrcTime(mediaSource, clipIndex, mediaTime);
                    double srcStartTime = TimeConverter.toSrcTime(mediaSource, clipIndex, srcTime);
                    // The render is marked stable only on frames that are neither paused nor part
                    // of a seek.
                    if (!renderPaused && !isSeeking()) {
                        VideoPlayerView.setRenderStable(VideoPlayerView.this, true);
                    }

                    int size = clipTimes.size();
                    if (clipTimes == clipDurations || size == 2) {
                        logger.d("onFrameRender, cut scene to single clip");
                    }

                    updateSingleClip(clipIndex, time, srcStartTime, offset, timeMs);

                    if (pendingFrameUpdate) {
                        updateStretchyLayout();
                        VideoPlayerView.setPendingFrameUpdate(VideoPlayerView.this, false);
                    }
                    if (viewAngleResetPending) {
                        lastConstraintState = -2;
                        VideoPlayerView.setViewAngleResetPending(VideoPlayerView.this, false);
                    }
                    if (isInitialized) {
                        updateLayout();
                    }
                    updateState();
                }

                @Override
                public ClipRenderInfo onGetClipRenderInfo(int clipIndex) {
                    awaitPrepared();
                    // Real clip info is built only for the current play and, during a reload, only
                    // after clipRenderReady. Otherwise a fixed placeholder is returned, with the
                    // same values the fake lottie setup uses.
                    if (isPlayIdMatched() && (!isFirstFrame || clipRenderReady)) {
                        if (isFirstFrame && clipRenderReady) {
                            logger.w("onGetClipRenderInfo when reloading, but has call reloadAsync");
                        }
                        logger.d("onGetClipRenderInfo, clipIndex: " + clipIndex);
                        runLocked(() -> {
                            clipIndexList = Collections.singletonList(clipIndex);
                            // A newly entered clip starts at its trim start with media time 0.
                            clipTimesMs = Collections.singletonList(((ProjectParamsImpl) mediaSource).clips.get(clipIndex).getTrimStart());
                            clipTimes = Collections.singletonList(((ProjectParamsImpl) mediaSource).clips.get(clipIndex).getTrimStart());
                            mediaTimes = Collections.singletonList(0.0);
                        });
                        VideoPlayerView.onClipChanged(VideoPlayerView.this, clipIndex);
                        post(() -> {
                            VideoPlayerView.updateClipViews(VideoPlayerView.this);
                            runLocked(new PanoModeUpdater(VideoPlayerView.this));
                        });
                        if (isFrozen) {
                            applyPendingLayout();
                        }
                        return createClipRenderInfo(clipIndex, true, true, false);
                    }
                    if (isFirstFrame && !clipRenderReady) {
                        logger.t(new RuntimeException("onGetClipRenderInfo when reloading but has not call reloadAsync"));
                    }
                    ClipRenderInfo info = new ClipRenderInfo();
                    info.setHwAccelFlags(13);
                    info.setModelType(20);
                    return info;
                }

                @Override
                public BMGSessionRender.LottieSetupInfo onLottieSetup(int prevClipIndex, int nextClipIndex, double frameMediaTime) {
                    awaitPrepared();
                    if (isPlayIdMatched() && (!isFirstFrame || clipRenderReady)) {
                        if (isFirstFrame && clipRenderReady) {
                            logger.w("onLottieSetup when reloading, but has call reloadAsync");
                        }
                        for (IVideoPlayerViewListener listener : listeners) {
                            listener.onPlayCutScene(prevClipIndex, nextClipIndex);
                        }
                        logger.d("onLottieSetup, prevClipIndex: " + prevClipIndex + ", nextClipIndex: " + nextClipIndex + ", frameMediaTime: " + frameMediaTime);
                        runLocked(() -> {
                            List<IVideoParams> clips = ((ProjectParamsImpl) mediaSource).clips;
                            // The outgoing clip is placed at its trim end and the incoming clip at
                            // its trim start.
                            clipIndexList = Arrays.asList(prevClipIndex, nextClipIndex);
                            clipTimesMs = Arrays.asList(clips.get(prevClipIndex).getTrimEnd(), clips.get(nextClipIndex).getTrimStart());
                            clipTimes = Arrays.asList(clips.get(prevClipIndex).getTrimEnd(), clips.get(nextClipIndex).getTrimStart());
                            mediaTimes = Arrays.asList(0.0, 0.0);
                        });
                        // Render settings are not applied while a seek is in flight.
                        if (!isSeeking()) {
                            applyRenderSettings((Boolean) null);
                        }

                        List<IVideoParams> clips = ((ProjectParamsImpl) mediaSource).clips;
                        // The transition belongs to the outgoing clip, so cutScenes is indexed by
                        // prevClipIndex. Lottie is enabled only when that cut scene is an
                        // OverlayTrack.
                        previewerSession.setEnableLottie(cutScenes.get(prevClipIndex).cutScene instanceof OverlayTrack);
                        BMGSessionRender.LottieSetupInfo lottieSetupInfo = cutScenes.get(prevClipIndex).createLottieSetupInfo(clips.get(prevClipIndex), clips.get(nextClipIndex), graphicView.getMeasuredWidth(), graphicView.getMeasuredHeight());
                        lottieSetupInfo.mClipRenderInfos = new ClipRenderInfo[]{createClipRenderInfo(prevClipIndex, false, false, true),
                                createClipRenderInfo(nextClipIndex, false, false, true)};
                        lottieSetupInfo.mFilterInfos = VideoPlayerView.getFilterInfos(VideoPlayerView.this);
                        return lottieSetupInfo;
                    }
                    if (isFirstFrame && !clipRenderReady) {
                        logger.t(new RuntimeException("onLottieSetup when reloading but has not call reloadAsync"));
                    }
                    // fake lottie setup info
                    BMGSessionRender.LottieSetupInfo lottieSetupInfo = new BMGSessionRender.LottieSetupInfo();
                    ClipRenderInfo prevInfo = new ClipRenderInfo();
                    prevInfo.setHwAccelFlags(13);
                    prevInfo.setModelType(20);
                    ClipRenderInfo nextInfo = new ClipRenderInfo();
                    nextInfo.setHwAccelFlags(13);
                    nextInfo.setModelType(20);
                    lottieSetupInfo.mClipRenderInfos = new ClipRenderInfo[]{prevInfo, nextInfo};
                    lottieSetupInfo.mRenderRect = new BMGSessionRender.LottieSetupInfo.RenderRect();
                    return lottieSetupInfo;
                }

                @Override
                public LottieUpdateInfo onLottieUpdate(int clipIndex, int nextClipIndex, double timeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return CameraTransitionCutScene.defaultLottieUpdateInfo();
                    }
                    return cutScenes.get(clipIndex).getLottieUpdateInfo(timeMs, trackList.getClipEndTimeMsExcludeEndCutscenes(clipIndex));
                }

                @Override
                public boolean onMultiviewFrameRender(int clipIndex, double mediaTime, double clipSrcTime, double frameTimestamp, double playerTimeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return false;
                    }
                    TimeConverter.toSrcTime(mediaSource, clipIndex, mediaTime);
                    double srcStartTime = TimeConverter.toSrcTime(mediaSource, clipIndex, clipSrcTime);
                    boolean graphicReady = isGraphicReady;
                    double clampTime = clampToClip(clipIndex, srcStartTime);
                    updateMultiView(clipIndex, clampTime);
                    return shouldRenderMultiView(clipIndex, clampTime);
                }

                @Override
                public void onRenderBefore() {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }
                    // Thread ids are positive, so this records the first rendering thread only
                    // once.
                    if (lastUpdateMs < 0L) {
                        lastUpdateMs = Thread.currentThread().getId();
                    }
                    // While pendingEndTask is set, it replaces all other per-frame work.
                    Runnable endTask = pendingEndTask;
                    if (endTask != null) {
                        endTask.run();
                        return;
                    }

                    VideoPlayerView.setGraphicReady(VideoPlayerView.this, false);
                    lastPositionMs += 1L;
                    VideoPlayerView.setFrameDirty(VideoPlayerView.this, false);

                    // Queued timestamps are drained under the queue's lock, and the pass then
                    // ends, skipping settings, render params and both countdowns. The unlocked
                    // isEmpty is only a cheap pre-check.
                    if (!concurrentTimestamps.isEmpty()) {
                        synchronized (concurrentTimestamps) {
                            while (!concurrentTimestamps.isEmpty()) {
                                processQueuedTime(concurrentTimestamps.poll().doubleValue());
                            }
                            return;
                        }
                    }

                    runPendingSettings();

                    // Exceptions are logged with their stack so the render loop keeps going. The
                    // cover is hidden only when updateRenderParams succeeds.
                    try {
                        updateRenderParams();
                        post(() -> VideoPlayerView.runGuarded(VideoPlayerView.this,
                                () -> VideoPlayerView.hideCover(VideoPlayerView.this)));
                    } catch (Exception e) {
                        logger.e(e.toString());
                        for (StackTraceElement ste : e.getStackTrace()) {
                            logger.e(ste.toString());
                        }
                    }
                    // loadRetries counts down only on passes with a valid frame time, because the
                    // decrement is short-circuited otherwise. At 0 the deep track task is posted,
                    // provided the root model is a SphereRenderModel; if it is not, the pass ends
                    // before the countdown below.
                    if (loadRetries > 0 && getCurrentFrameTime() >= 0.0 && --loadRetries <= 0) {
                        logger.d("StartSmartTrack which is waiting for OnRenderBeforeFrameCount");

                        RenderModel renderModel = previewerSession.getRootRenderModelForApp();
                        if (renderModel == null || !(renderModel instanceof SphereRenderModel)) {
                            logger.t(new RuntimeException("startDeepTrackInner(), but renderModel is not SphereRenderModel!"));
                            return;
                        }

                        post(deepTrackTask);
                    }
                    // renderCountdown ticks only on passes with no settings being applied and an
                    // empty queue. At 0 countdownTask runs on the render thread; -1 leaves it
                    // idle.
                    if (renderCountdown > 0 && !isApplyingSettings && pendingTasks.isEmpty()) {
                        if (--renderCountdown == 0) {
                            Runnable task = countdownTask;
                            if (task != null) {
                                task.run();
                            }
                        }
                    }
                }

                @Override
                public void onSingleTargetTrackError(int errorType) {
                    logger.d("onSingleTargetTrackError() called with: errorCode = [" + errorType + "]");
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }

                    // For the two listed codes, the error is acted on only after it persists for
                    // more than 3000 ms of frame time. Example: a first error at 10000 triggers
                    // handling once a frame passes 13000. Other codes are handled at once.
                    if (errorType != -1003 && errorType != -1004) {
                        ProjectSource listener = trackListener;
                        if (listener != null) {
                            listener.notifyTrackUpdate();
                        }
                        post(() -> VideoPlayerView.handleTrackError(VideoPlayerView.this, 1));
                    } else {
                        double current = getCurrentFrameTime();
                        if (freeCaptureRatio == null) {
                            freeCaptureRatio = current;
                        }

                        if (current - freeCaptureRatio > 3000.0) {
                            ProjectSource listener = trackListener;
                            if (listener != null) {
                                listener.notifyTrackUpdate();
                            }
                            post(() -> VideoPlayerView.handleTrackError(VideoPlayerView.this, 1));
                        }
                    }
                    post(() -> {
                        ImageView cover = coverImage2;
                        if (cover != null) {
                            cover.setVisibility(GONE);
                        }
                    });
                }

                @Override
                public void onSingleTargetTrackResult(SingleTargetTrackInfo.TrackResult trackResult) {
                    logger.d("onSingleTargetTrackResult() called with: trackResult = [" + trackResult + "]");
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }

                    ProjectSource listener = trackListener;
                    if (listener != null) {
                        trackResult.getFrameNo();
                        trackResult.getFov();
                        trackResult.getSmoothQuat();
                        trackResult.getUnsmoothQuat();
                        trackResult.getRect();
                        trackResult.getSrcTime();
                        trackResult.getUnsmoothBottonMiddlePosition();
                        listener.notifyTrackUpdate();
                    }

                    // A successful track result clears the start time used by the error grace
                    // periods.
                    freeCaptureRatio = null;
                    // rect is normalised to the view. It is converted from the tracker's camera
                    // (its fov given in degrees) to the current camera. The cover is then grown 10
                    // dp and shifted 5 dp, leaving a 5 dp margin on each side.
                    float[] rect = trackResult.getRect();
                    post(() -> {
                        if (isReleased) {
                            int clipIndex = clipIndexList.get(0).intValue();
                            Transform cameraTransform = getCameraTransform(clipIndex);
                            int[] constraintRatio = ((ProjectParamsImpl) mediaSource).clips.get(clipIndex).getConstraintRatio();
                            Quaternionf quaternionf0 = AssetUtils.quaternionFromEuler(cameraTransform.getYaw(), cameraTransform.getPitch(), cameraTransform.getRoll()).invert();
                            float[] q0 = {quaternionf0.w, quaternionf0.x, quaternionf0.y, quaternionf0.z};
                            float ratio0 = constraintRatio[0] * 1.0F / constraintRatio[1];
                            float fov0 = (float) Math.toRadians(trackResult.getFov());
                            float fov1 = cameraTransform.getFov();
                            float[] result = RectConvertUtil.convertRects(rect, q0, ratio0, fov0, cameraTransform.getDistance(),
                                    q0, fov1, ratio0, cameraTransform.getDistance());
                            coverImage2.setVisibility(VISIBLE);
                            ViewGroup.LayoutParams layoutParams = coverImage2.getLayoutParams();
                            // Example: converted x from 0.25 to 0.75 on a 1000 px wide view gives
                            // a width of 500 px plus 10 dp and an x of 250 px plus the view's x,
                            // minus 5 dp.
                            layoutParams.width = (int) ((result[2] - result[0]) * graphicView.getWidth() + AssetUtils.dpToPx(10.0F));
                            layoutParams.height = (int) ((result[3] - result[1]) * graphicView.getHeight() + AssetUtils.dpToPx(10.0F));
                            coverImage2.setLayoutParams(layoutParams);
                            coverImage2.setX(result[0] * graphicView.getWidth() + graphicView.getX() - AssetUtils.dpToPx(5.0F));
                            coverImage2.setY(result[1] * graphicView.getHeight() + graphicView.getY() - AssetUtils.dpToPx(5.0F));
                        }
                    });
                }

                @Override
                public void onSingleTargetTrackStop(int errorCode) {
                    logger.d("onSingleTargetTrackStop() called");
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }
                    onSingleTargetStopped();
                    ProjectSource listener = trackListener;
                    if (listener != null) {
                        int targetIndex = singleTargetIndex;
                        listener.onSingleTargetStop(errorCode);
                    }
                    // The target index is cleared after the listener is notified.
                    singleTargetIndex = -1;
                }

                @Override
                public Matrix4f onSkyMirrorRender(int clipIndex, double frameMediaTime, double clipSrcTime, double timestamp, double playerTimeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return new Matrix4f();
                    }
                    TimeConverter.toSrcTime(mediaSource, clipIndex, frameMediaTime);
                    TimeConverter.toSrcTime(mediaSource, clipIndex, clipSrcTime);
                    ExtraItem extra = extraItems.get(clipIndex);
                    // The roll grows with playback: timestamp 2500 ms at roll speed 10 gives 2.5 *
                    // 10 = 25.
                    return SkyMirrorUtil.getSkyMirrorRenderMatrix(graphicView.getWidth(), graphicView.getHeight(),
                            (float) timestamp / 1000.0F * extra.params.getSkyModeRollSpeed());
                }

                @Override
                public void onStapleTrackError(int errorType) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }

                    if (errorType != 1) {
                        ProjectSource listener = trackListener;
                        if (listener != null) {
                            listener.notifyTrackUpdate();
                        }
                    } else {
                        double current = getCurrentFrameTime();
                        if (freeCaptureRatio == null) {
                            freeCaptureRatio = current;
                        }

                        // Error type 1 is tolerated for up to 2000 ms from its first report, using
                        // the same start-time field as single-target tracking. Every other type
                        // stops staple tracking at once.
                        if (!(current - freeCaptureRatio > 2000.0)) {
                            return;
                        }
                        ProjectSource listener = trackListener;
                        if (listener != null) {
                            listener.notifyTrackUpdate();
                        }
                    }

                    stopStapleTrack();
                }

                @Override
                public void onStapleTrackResult(StapleTrackResult stapleTrackResult) {
                    logger.d("onStapleTrackResult() called with: stapleTrackResult = [" + stapleTrackResult + "]");
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }

                    ProjectSource listener = trackListener;
                    if (listener != null) {
                        stapleTrackResult.getFov();
                        stapleTrackResult.getSmoothQuat();
                        stapleTrackResult.getUnsmoothQuat();
                        stapleTrackResult.getRect();
                        stapleTrackResult.getSrcTime();
                        stapleTrackResult.getUnsmoothBottonMiddlePosition();
                        listener.notifyTrackUpdate();
                    }

                    float[] rect = stapleTrackResult.getRect();
                    post(() -> {
                        if (isReleased) {
                            coverImage2.setVisibility(VISIBLE);
                            ViewGroup.LayoutParams layoutParams = coverImage2.getLayoutParams();
                            layoutParams.width = (int) ((rect[2] - rect[0]) * graphicView.getWidth() + AssetUtils.dpToPx(10.0F));
                            layoutParams.height = (int) ((rect[3] - rect[1]) * graphicView.getHeight() + AssetUtils.dpToPx(10.0F));
                            coverImage2.setLayoutParams(layoutParams);
                            coverImage2.setX(rect[0] * graphicView.getWidth() + graphicView.getX() - AssetUtils.dpToPx(5.0F));
                            coverImage2.setY(rect[1] * graphicView.getHeight() + graphicView.getY() - AssetUtils.dpToPx(5.0F));
                        }
                    });
                }

                @Override
                public void onStapleTrackStop() {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }

                    onStapleTrackStopped();
                    ProjectSource listener = trackListener;
                    if (listener != null) {
                        listener.onTrackStopped();
                    }
                }

                @Override
                public void onStopTrack(long timestamp) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }
                    ProjectSource listener = trackListener;
                    if (listener != null) {
                        listener.onTrackStopped();
                    }
                }

                @Override
                public void onSubStreamFrameRender(int clipIndex, double mediaTime, double srcTime, double offset, double timeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }

                    double time = TimeConverter.toSrcTime(mediaSource, clipIndex, mediaTime);
                    double srcStartTime = TimeConverter.toSrcTime(mediaSource, clipIndex, srcTime);

                    logger.d("onSubStreamFrameRender");

                    if (viewAngleResetPending) {
                        lastConstraintState = -2;
                        VideoPlayerView.setViewAngleResetPending(VideoPlayerView.this, false);
                    }

                    updateSingleClip(clipIndex, time, srcStartTime, offset, timeMs);
                }

                @Override
                public BlendImageInfo onTrackFlash(int clipIndex, double mediaTime, double srcTime, double timeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return null;
                    }

                    double time = TimeConverter.toSrcTime(mediaSource, clipIndex, mediaTime);
                    TimeConverter.toSrcTime(mediaSource, clipIndex, srcTime);
                    // A flash blend is returned only when flash is enabled and the clip has a
                    // blend source; otherwise null.
                    if (playParams.isApplyFlash() && blendSources.get(clipIndex) != null) {
                        PlayerSettings.Info info = new PlayerSettings.Info();
                        info.screenRatio = getScreenRatio();
                        info.cameraTransform = getCameraTransform(clipIndex);
                        return blendSources.get(clipIndex).getBlendImageInfo(timeMs, time, info);
                    }

                    return null;
                }

                @Override
                public void onTrackStart(String typeName, boolean isBackgroundMatting) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }
                    logger.d("onTrackStart() called with: object = [" + typeName + "]");
                    ProjectSource listener = trackListener;
                    if (listener != null) {
                        listener.onTrackStart(typeName, isBackgroundMatting);
                    }
                }

                @Override
                public void onTrackUpdate(int nTime, long timestamp, float speed, float[] rect, float[] posInfo, float[] matrixData) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return;
                    }
                    ProjectSource listener = trackListener;
                    if (listener != null) {
                        getCurrentFrameTime();
                        listener.notifyTrackUpdate();
                    }
                }

                @Override
                public MultiViewRectInfo onUpdateMultiviewInfo(int clipIndex, double frameMediaTime, double clipSrcTime, double frameTimestamp, double playerTimeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return null;
                    }
                    TimeConverter.toSrcTime(mediaSource, clipIndex, frameMediaTime);
                    double srcStartTime = TimeConverter.toSrcTime(mediaSource, clipIndex, clipSrcTime);
                    boolean graphicReady = isGraphicReady;
                    return clipList2.get(clipIndex).getMultiViewRectInfo(clampToClip(clipIndex, srcStartTime), true, false);
                }

                @Override
                public ViewRect onUpdateViewRect(int clipIndex, double frameMediaTime, double clipSrcTime, double frameTimestamp, double playerTimeMs) {
                    awaitPrepared();
                    if (!isRenderable()) {
                        return null;
                    }
                    TimeConverter.toSrcTime(mediaSource, clipIndex, frameMediaTime);
                    double srcStartTime = TimeConverter.toSrcTime(mediaSource, clipIndex, clipSrcTime);
                    return clipList.get(clipIndex).resolveViewRect(srcStartTime, new int[]{graphicView.getWidth(), graphicView.getHeight()});
                }

                // Blocks the render thread for up to one second until onPrepared() has run
                private void awaitPrepared() {
                    // Waits only while a loadLatch exists and isAlive is false. After 1000 ms, or
                    // on interrupt, the callback carries on anyway. onPrepared and onFail both
                    // count the latch down and null it, so later callbacks skip the wait.
                    CountDownLatch latch = loadLatch;
                    if (latch != null && !isAlive) {
                        try {
                            logger.w("render callback called when is not call onPrepared, wait for onPrepared call finish");
                            if (!latch.await(1000L, TimeUnit.MILLISECONDS)) {
                                logger.e("wait onPrepared() after 1000ms, but not call");
                                return;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Only the clip holding the play range start gets its lower bound raised, and only
                // the clip holding the range end gets its upper bound lowered. Example: trim
                // 0–8000 with playRange[1] at 6000 in this clip gives {0, 6000}. playRange must
                // hold at least two points.
                private double[] clampClipRange(int clipIndex, SamplePoint[] playRange) {
                    double trimStart = ((ProjectParamsImpl) mediaSource).clips.get(clipIndex).getTrimStart();
                    double trimEnd = ((ProjectParamsImpl) mediaSource).clips.get(clipIndex).getTrimEnd();
                    return new double[]{clipIndex == playRange[0].frame ? Math.max(trimStart, playRange[0].x) : trimStart,
                            clipIndex == playRange[1].frame ? Math.min(trimEnd, playRange[1].x) : trimEnd};
                }

                // Video clips use the media time, other clips the source time
                private double sourceTime(int clipIndex, double time, double srcStartTime) {
                    double[] clipRange = clampClipRange(clipIndex, VideoPlayerView.getPlayRange(VideoPlayerView.this));
                    return ExtraInfoItem.clamp(((ProjectParamsImpl) mediaSource).clips.get(clipIndex).isVideo() ? time : srcStartTime,
                            clipRange[0], clipRange[1]);
                }

                // clipTimesMs takes media time for video clips and source time otherwise;
                // clipTimes always takes the clamped source time.
                private void updateSingleClip(int clipIndex, double time, double srcStartTime, double offset, double timeMs) {
                    VideoPlayerView.setFrameRendered(VideoPlayerView.this, true);
                    runLocked(() -> {
                        clipIndexList = Collections.singletonList(clipIndex);
                        clipTimesMs = Collections.singletonList(sourceTime(clipIndex, time, srcStartTime));
                        clipTimes = Collections.singletonList(clampToClip(clipIndex, srcStartTime));
                        mediaTimes = Collections.singletonList(timeMs);
                        frameOffset = offset >= 0.0 ? offset : timeMs;
                    });
                }

                private double clampToClip(int clipIndex, double srcStartTime) {
                    double[] clipRange = clampClipRange(clipIndex, VideoPlayerView.getPlayRange(VideoPlayerView.this));
                    return ExtraInfoItem.clamp(srcStartTime, clipRange[0], clipRange[1]);
                }

                @Override
                public void onRenderNotify(int eventType, int viewType, int engineType) {
                }
            };
            RenderCallbackAdapter previewerCallbackAdapter = new RenderCallbackAdapter(renderCallback);
            Looper mainLooper = Looper.getMainLooper();
            Handler mainHandle = new Handler(mainLooper);
            // Callbacks reach the session through adapters, and the session is given a Handler on
            // the main looper.
            previewerSession = new BMGPreviewerSessionRender(context, sessionCallbackAdapter, previewerCallbackAdapter, mainHandle);
            previewerSession.setNativeGlFilterListener(new NativeGlListner() {
                @Override
                public void onCreateGlResource() {
                }

                @Override
                public void onDestoryGlResource() {
                }

                @Override
                public int onDrawToTexture(NativeGLFilter.TextureInfo[] textureInfos) {
                    if (!VideoPlayerView.checkPlayId(VideoPlayerView.this)) {
                        return 0;
                    }
                    // Only the first texture's id is returned. Returning 0 for an empty input or a
                    // stale play yields no texture.
                    if (textureInfos != null && textureInfos.length > 0) {
                        NativeGLFilter.TextureInfo textureInfo = textureInfos[0];
                        int[] textureIDs = new int[textureInfos.length];
                        for (int i = 0; i < textureIDs.length; i++) {
                            textureIDs[i] = textureInfos[i].id;
                        }
                        return textureIDs[0];
                    }
                    return 0;
                }

                @Override
                public void updateFilterParams(int filterType, Object obj) {

                }
            });

            previewerSession.setFps(playParams.getRenderFps());

            Integer renderBackgroundColor = playParams.getRenderBackgroundColor();
            if (renderBackgroundColor != null) {
                // The colour is split into 0–255 channels: 0xFF202020 gives red 32, green 32, blue
                // 32, alpha 255.
                previewerSession.setClearColor(Color.red(renderBackgroundColor.intValue()), Color.green(renderBackgroundColor.intValue()),
                        Color.blue(renderBackgroundColor.intValue()), Color.alpha(renderBackgroundColor.intValue()));
            }
            // Looping projects restart at the end; others stay paused on their last frame.
            previewerSession.setEndBehaviour(playParams.isLooping() ? BMGPreviewerSession.EndBehaviour.LOOP
                    : BMGPreviewerSession.EndBehaviour.PAUSE_ON_LAST_FRAME);
            previewerSession.setPreviewQueueMode(playParams.getQueueMode());
            previewerSession.enableCrop(isCropEnabled());

            // The session is fully configured before being bound to the view. Sky segmentation
            // follows the first clip's setting only.
            previewerSession.bindView(graphicView);
            if (((ProjectParamsImpl) mediaSource).clips.get(0).isSkySegmentFilterOn()) {
                previewerSession.applySkySegment(((ProjectParamsImpl) mediaSource).clips.get(0).getSkySegment());
            }
        }
    }

}
