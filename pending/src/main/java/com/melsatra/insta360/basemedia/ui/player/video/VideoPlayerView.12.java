package com.melsatra.insta360.basemedia.ui.player.video;

import internal.media.core.player.engine.project.ProjectTrackListImpl;
import app.panorama.camera.CameraTransitionCutScene;
import app.panorama.camera.ClipInfo;
import internal.media.core.player.engine.project.model.ClipRenderModel;
import app.panorama.camera.ExtraInfoItem;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.ProjectPreviewer;
import app.panorama.camera.TransformAnimator;
import app.player.video.ProjectParams;
import internal.media.core.player.engine.project.params.ProjectParamsImpl;
import internal.media.core.player.engine.project.params.TrackOptions;
import internal.media.core.player.engine.project.session.ProjectSwitcher;
import internal.media.core.player.engine.project.track.ProjectSource;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.algorithm.SingleTargetTrackInfo;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.util.PreviewerUtil;
import com.melsatra.graphicpath.insmedia.previewer2.Previewer2;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public ProjectParams mediaSource;
    public IPlayVideoParams playParams;
    public IBasePlayerViewListener basePlayerListener;

    public BMGPreviewerSessionRender previewerSession;

    public TransformAnimator transformAnimator;
    public Runnable deepTrackTask;
    public List<Integer> clipIndexList;
    public List<ProjectPreviewer> blendSources;
    public List<ClipInfo> clipSources;
    public List<PanoramaCameraController> clipSources2;
    public List<ClipRenderModel> clipDescriptors;
    public List<ExtraInfoItem> clipRenderInfos;
    public List<CameraTransitionCutScene> clipInfos;
    public List<Double> clipTimes;
    public List<Double> clipDurations;
    public float lastRatio = -1;
    public long lastFrameMs;
    public boolean cameraInitialized;
    public ProjectTrackList trackList;
    public int clipIndex = -1;
    public boolean isReleased;
    public ProjectSource trackListener;
    public Runnable emptyTask;

    public boolean isFirstFrame;
    public Runnable pendingEndTask;

    public boolean autoPlayAfterPrepared;

    public LinkedList<Runnable> pendingTasks;
    public long reloadStartMs;
    public int reloadId;
    public int subReloadId;
    public boolean pausedForReload;
    public volatile int playId;

    /**
     * Does nothing unless the view is prepared. The old project is paused and torn down before the
     * new params are installed, and loading continues on a background thread.
     */
    public final void reload(ProjectParams projectParams, IPlayVideoParams params) {
        if (!isPrepared()) {
            logger.w("reload but playerView is not prepare");
            return;
        }
        logger.i("reload");
        reloadStartMs = SystemClock.uptimeMillis();

        // block until the previewer confirms the pause before swapping the project
        CountDownLatch latch = new CountDownLatch(1);
        // The previewer runs this task once it has paused. It clears itself and releases the
        // latch, so the swap below happens only after the pause is confirmed.
        pendingEndTask = () -> {
            pausedForReload = true;
            pendingEndTask = null;
            latch.countDown();
        };
        previewerSession.pause();
        try {
            // The wait has no timeout, so reload stays blocked until pendingEndTask runs. On
            // interrupt the exception is only printed and the swap goes ahead without
            // confirmation.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        ProjectParams oldProjectParams = mediaSource;
        if (oldProjectParams != null) {
            ((ProjectSwitcher) null).switchProject(projectParams, oldProjectParams);
        }
        clearSessionClips();
        reset();
        mediaSource = null;
        playParams = null;
        // The old track list is freed and cleared before a new one may be built below, so two
        // lists never coexist.
        ProjectTrackList oldTrackList = trackList;
        if (oldTrackList != null) {
            oldTrackList.free();
            trackList = null;
        }

        mediaSource = projectParams;
        playParams = params;
        // The track list is built eagerly only when the params ask for the time converter to be
        // preloaded.
        if (params.isPreloadTimeConverterOnSetParams()) {
            trackList = new ProjectTrackListImpl(projectParams, true);
            trackList.setSource(PreviewerUtil.getPreviewerSource(getPreviewerSource(true)));
        }
        initializeState();
        autoPlayAfterPrepared = playParams.isAutoPlayAfterPrepared();

        // The play id is captured now and checked on the main thread, so a load that finishes
        // after a newer reload or a destroy is dropped.
        int currentPlayId = playId;
        // The lists are captured before the thread starts, so the loader fills the lists of this
        // reload even if the fields change meanwhile.
        List<ClipInfo> clips = clipSources;
        List<ProjectPreviewer> blends = blendSources;
        List<ExtraInfoItem> renderInfos = clipRenderInfos;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int result = loadAllInfo(VideoPlayerView.this, currentPlayId, projectParams, params, clips, blends, renderInfos);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (isPlayIdMismatched(VideoPlayerView.this, currentPlayId)) {
                        logger.w("reload but playId is not matched, maybe player is destroyed?");
                        // A play id of -1 is taken as destroyed, and only then is the reloading
                        // flag cleared.
                        if (VideoPlayerView.this.playId == -1) {
                            setReloading(VideoPlayerView.this, false);
                        }
                        return;
                    }

                    // Only 0 counts as success. Any other value reaches onFail as the error code.
                    if (result == 0) {
                        if (!cameraInitialized) {
                            createResources(VideoPlayerView.this);
                        }
                        bindResources(VideoPlayerView.this, VideoPlayerView.this.playId);
                        lastFrameMs = SystemClock.uptimeMillis();
                        Previewer2.ReloadOptions options = new Previewer2.ReloadOptions();
                        options.fallbackMediaTimeMs = playParams.getRestorePlayPosition();
                        reloadId = previewerSession.reloadAsync(getPreviewerSource(true), options);
                        // The sub stream is disabled before its reload is issued, and the first
                        // video sample of that reload is discarded.
                        if (hasSubStream()) {
                            setSubStreamEnabled(VideoPlayerView.this, false);
                            Previewer2.ReloadOptions subOptions = new Previewer2.ReloadOptions();
                            subOptions.discardFirstVideoSample = true;
                            subReloadId = previewerSession.reloadSubAsync(getPreviewerSource(false), subOptions);
                        }

                        // spatial audio is on when any clip uses audio mode 1
                        boolean spatialAudio = false;
                        for (IVideoParams videoParams : ((ProjectParamsImpl) mediaSource).videoParamsList) {
                            if (videoParams.getAudioMode() == 1) {
                                spatialAudio = true;
                                break;
                            }
                        }
                        previewerSession.setSpatialAudio(spatialAudio);
                        previewerSession.enableBeamFormingAlgorithm(spatialAudio);
                        // Returning here skips the failure path below.
                        setPlaybackReady(VideoPlayerView.this, true);
                        return;
                    }

                    logger.e("reload load info failed!");
                    destroyResources();
                    setReloading(VideoPlayerView.this, false);
                    IBasePlayerViewListener listener = basePlayerListener;
                    if (listener != null) {
                        listener.onFail(result, "VideoPlayerView", "load info failed!");
                    }
                });
            }
        }, "");
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        thread.start();
        setLoading(true);
    }

    public final void startDeepTrackInner(
            float[] trackRect, float[] trackPoint,
            String cfgPath, String modelPath,
            String[] detector, TrackOptions customOptions) {
        // The pending task is cleared first, so it is consumed even when a check below returns
        // early.
        deepTrackTask = null;
        if (!isReleased) {
            logger.e("startDeepTrackInner, but smart track has stopped!");
            return;
        }

        // Tracking needs exactly one selected clip, and it must be the current clip.
        if (clipIndexList == null || clipIndexList.size() != 1) {
            logger.e("startDeepTrackInner(), but mClipIndexList.size() is not 1!");
            resetStapleState();
            return;
        }
        int clipIndex = clipIndexList.get(0);
        if (clipIndex != this.clipIndex) {
            logger.e("startDeepTrackInner(), but clipIndex is not match!");
            resetStapleState();
            return;
        }
        int renderModelType = clipDescriptors.get(this.clipIndex).getRenderModel(playParams.getRenderModelType()).getType();
        // Only render model types 2 and 3 support deep tracking.
        if (!(renderModelType == 2 || renderModelType == 3)) {
            logger.e("startDeepTrackInner(), but renderModelType is not match! type: " + renderModelType);
            resetStapleState();
            return;
        }

        // trackRect is {left, top, right, bottom} as fractions of the detect frame. Swapped edges
        // are fixed in place, which changes the caller's array.
        if (trackRect != null) {
            if (trackRect[2] < trackRect[0]) {
                float temp = trackRect[2];
                trackRect[2] = trackRect[0];
                trackRect[0] = temp;
            }

            if (trackRect[3] < trackRect[1]) {
                float temp = trackRect[3];
                trackRect[3] = trackRect[1];
                trackRect[1] = temp;
            }

            // Only negative edges are rejected here. Values above 1 are not checked.
            if (trackRect[0] < 0 ||
                    trackRect[1] < 0) {
                logger.e("startDeepTrackInner, but trackRect < 0");
                return;
            }
        }

        Transform cameraTransform = getCameraTransform(clipIndex);

        SingleTargetTrackInfo.TrackInfo trackInfo = new SingleTargetTrackInfo.TrackInfo();
        trackInfo.cfgFile = cfgPath;
        // modelPath must be non-null and is made to end with a separator.
        if (!modelPath.endsWith("/")) {
            modelPath += "/";
        }
        trackInfo.modelPath = modelPath;

        // detector needs at least three entries: general, ball and skeleton.
        trackInfo.detectorPath = detector[0];
        trackInfo.ballDetectorPath = detector[1];
        trackInfo.skeletonDetectorPath = detector[2];

        trackInfo.baseCameraController = clipSources2.get(this.clipIndex).controller;

        // The offscreen size keeps the screen aspect ratio with a long side of 300, unless width
        // and level are both given. For a 9:16 screen: 300*9/16 = 168 in integer division, giving
        // 168x300.
        int[] ratio = new int[2];
        if (customOptions.width != null && customOptions.level != null) {
            ratio[0] = customOptions.width;
            ratio[1] = customOptions.level;
        } else {
            if (getScreenRatio()[0] < getScreenRatio()[1]) {
                ratio[0] = 300 * getScreenRatio()[0] / getScreenRatio()[1];
                ratio[1] = 300;
            } else {
                ratio[0] = 300;
                ratio[1] = 300 * getScreenRatio()[1] / getScreenRatio()[0];
            }
        }

        // The detect size keeps the short side at 1080. For a 16:9 screen: 1080*16/9 = 1920,
        // giving 1920x1080. The multiply comes before the divide to limit integer truncation.
        if (getScreenRatio()[0] < getScreenRatio()[1]) {
            // taller than wider
            trackInfo.detectWidth = 1080;
            trackInfo.detectHeight = 1080 * getScreenRatio()[1] / getScreenRatio()[0];
        } else {
            // wider than taller
            trackInfo.detectWidth = 1080 * getScreenRatio()[0] / getScreenRatio()[1];
            trackInfo.detectHeight = 1080;
        }

        trackInfo.offscreenWidth = ratio[0];
        trackInfo.offscreenHeight = ratio[1];

        trackInfo.minFov = customOptions.fieldOfView;
        trackInfo.maxFov = customOptions.maxFieldOfView;
        // getFov is in radians and the tracker takes degrees.
        trackInfo.currentFov = (float) Math.toDegrees(cameraTransform.getFov());

        trackInfo.detectName = customOptions.name;
        trackInfo.trackType = customOptions.type;
        trackInfo.smoothType = customOptions.mode;

        // A rect takes precedence over a point, so trackPoint must be non-null when trackRect is
        // null. Example: left 0.2, right 0.5 at width 1080 gives x 216 and width 324.
        if (trackRect != null) {
            SingleTargetTrackInfo.TrackInfo.SingleTargetRect trackRectInfo = new SingleTargetTrackInfo.TrackInfo.SingleTargetRect();
            trackRectInfo.x = trackRect[0] * trackInfo.detectWidth;
            trackRectInfo.y = trackRect[1] * trackInfo.detectHeight;
            trackRectInfo.width = (trackRect[2] - trackRect[0]) * trackInfo.detectWidth;
            trackRectInfo.height = (trackRect[3] - trackRect[1]) * trackInfo.detectHeight;
            trackRectInfo.conincideRate = 0.8;
            trackInfo.mSingleTargetRect = trackRectInfo;
        } else {
            trackInfo.trackPointX = trackPoint[0];
            trackInfo.trackPointY = trackPoint[1];
        }

        trackInfo.skeletonCachePath = customOptions.label;

        trackInfo.newPersonTrack = customOptions.enabled;
        // detectType mirrors newPersonTrack, so it is 1 when enabled and 0 otherwise.
        trackInfo.detectType = trackInfo.newPersonTrack ? 1 : 0;

        // remember the current volume and mute playback while tracking
        lastRatio = (float) previewerSession.getVolume();
        previewerSession.setVolume(0);
        previewerSession.setSingleTargetTrack(trackInfo, false);
        resume();
        if (trackListener != null) {
            trackListener.onTrackStart(null, false);
        }
    }

    public final void startStapleTrack2(String detectorPath, String namePath, String roiPath) {
        deepTrackTask = null;
        if (previewerSession == null) {
            return;
        }

        if (!isReleased) {
            logger.e("startStapleTrackInner, but smart track has stopped!");
            return;
        }

        if (clipIndexList == null || clipIndexList.size() != 1) {
            logger.e("startStapleTrackInner(), but mClipIndexList.size() is not 1!");
            return;
        }

        int clipIndex = clipIndexList.get(0);
        if (clipIndex != this.clipIndex) {
            logger.e("startStapleTrackInner(), but clipIndex is not match!");
            return;
        }

        BMGPreviewerSessionRender.StapleTrackInfo trackInfo = new BMGPreviewerSessionRender.StapleTrackInfo();
        trackInfo.currentFov = (float) Math.toDegrees(getCameraTransform(clipIndex).getFov());
        // The staple track always uses a fixed field-of-view range of 0 to 150.
        trackInfo.maxFov = 150;
        trackInfo.minFov = 0;
        trackInfo.detectorPath = detectorPath;
        trackInfo.namePath = namePath;
        trackInfo.roiPath = roiPath;
        trackInfo.roiReIDCfgTask = 0;
        // This uses the clip's constraint ratio, not the screen ratio. Long side 300, so 4:3 gives
        // 300x225.
        int[] ratio = ((ProjectParamsImpl) mediaSource).videoParamsList.get(this.clipIndex).getConstraintRatio();
        if (ratio[0] < ratio[1]) {
            trackInfo.offscreenHeight = 300;
            trackInfo.offscreenWidth = 300 * ratio[0] / ratio[1];
        } else {
            trackInfo.offscreenWidth = 300;
            trackInfo.offscreenHeight = 300 * ratio[1] / ratio[0];
        }
        trackInfo.baseCameraController = clipSources2.get(this.clipIndex).controller;
        previewerSession.setStapleTrack(trackInfo, false);
        resume();
    }

    public final void updateClipRenderInfo3(Runnable preRun, Runnable postRun) {
        if (previewerSession == null) {
            return;
        }

        // Seeking is only logged; the update is still queued.
        if (isSeeking()) {
            logger.e("updateClipRenderInfo() when seeking");
        }

        // pendingTasks is guarded by its own monitor. Any other access must also synchronize on
        // it.
        synchronized (pendingTasks) {
            Runnable lastTask = pendingTasks.isEmpty() ? null : pendingTasks.getLast();
            // merge into the last queued update if it can still take more runnables
            if (lastTask instanceof RenderUpdateTask && ((RenderUpdateTask) lastTask).isEnabled) {
                if (preRun != null) {
                    ((RenderUpdateTask) lastTask).preRunnables.add(preRun);
                }
                if (postRun != null) {
                    ((RenderUpdateTask) lastTask).postRunnables.add(postRun);
                }
            } else {
                RenderUpdateTask task = new RenderUpdateTask();
                if (preRun != null) {
                    task.preRunnables.add(preRun);
                }
                if (postRun != null) {
                    task.postRunnables.add(postRun);
                }

                // A trailing emptyTask is replaced by the new task and kept as its last
                // pre-runnable, after preRun, so it still runs.
                if (lastTask == emptyTask) {
                    task.preRunnables.add(lastTask);
                    pendingTasks.removeLast();
                }

                pendingTasks.offerLast(task);
            }
        }
    }

    /**
     * Returns true only if every clip passes, so an empty project yields true. clipInfoList is
     * indexed in parallel and must be at least as long as the clip list.
     */
    public final boolean checkSubStreamSeekable(ProjectParams projectParams, List<ClipInfo> clipInfoList, IPlayVideoParams playParams) {
        for (int i = 0; i < ((ProjectParamsImpl) projectParams).videoParamsList.size(); i++) {
            IVideoParams videoParams = ((ProjectParamsImpl) projectParams).videoParamsList.get(i);
            // A clip fails when sub-stream seek is off, its proxy is ready, it lacks exactly one
            // LRV URL, it is local, or its LRV asset is not loaded.
            if (!playParams.isUseSubStreamSeek()
                    || isProxyReady(playParams, clipInfoList.get(i))
                    || videoParams.getLrvUrlsForPlay() == null
                    || videoParams.getLrvUrlsForPlay().length != 1
                    || videoParams.isLocal()
                    || !videoParams.isLrvVideoAssetLoaded()) {
                return false;
            }
        }

        return true;
    }
}
