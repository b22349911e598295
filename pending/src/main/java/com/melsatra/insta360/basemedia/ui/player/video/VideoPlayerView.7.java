package com.melsatra.insta360.basemedia.ui.player.video;

import app.ixnotro.HeadTrackerController;
import app.media.player.internal.engine.core.VideoTrackList;
import app.media.player.internal.engine.core.camera.AudioHolder;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.ExtraInfoItem;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.ProjectPreviewer;
import gesture.touch.PlaybackController;
import app.media.player.internal.engine.core.params.ProjectParamsCorrector;
import app.ixnotro.record.PlayerSettings;
import app.media.player.internal.engine.core.video.ExtraInfoLoader;
import app.player.video.ProjectParams;
import app.media.player.internal.engine.core.video.VideoProjectParams;
import android.os.SystemClock;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.render.gyro.SlideWindowFilter;
import com.melsatra.arvbmg.util.PreviewerUtil;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insbase.joml.Vector2f;
import com.melsatra.insbase.joml.Vector3f;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IOptimizationRunnable;
import com.melsatra.insta360.basemedia.util.EventIdUtils;
import com.melsatra.insta360.basemedia.util.GPUUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public ProjectParams mediaSource;
    public List<ClipInfo> clipSources;
    public List<PanoramaCameraController> clipSources2;
    public HeadTrackerController clipSource;
    public List<Integer> clipIndexList;
    public List<ProjectPreviewer> blendSources;
    public List<ExtraInfoItem> clipRenderInfos;
    public ProjectTrackList trackList;

    public IPlayVideoParams playParams;
    public boolean autoPlayAfterPrepared; // prepare完成后立即开始播放
    public boolean isGlReady;
    public int firstFrameMilliTime;
    public long destroyCostMs; // 播放销毁耗时
    public long lastSeekMs;
    public volatile int playId;
    public Double lastSrcTime;
    public Transform cameraTransform;
    public BMGPreviewerSessionRender previewerSession;
    public boolean isEnabled;

    public float aspectRatio;
    public boolean littleStarMode;

    public float viewFinderAngleY;

    public int lastConstraintState;
    public IBasePlayerViewListener basePlayerListener; // 播放界面交互监听
    public PlaybackController gestureController;

    public AudioHolder audioHolder;
    public SlideWindowFilter gyroFilter;

    // ================================================Update Params==================================================
    public void setGestureDistanceChangeEnabled(boolean isEnabled) {
        if (!isPrepared()) {
            logger.w("setGestureDistanceChangeEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureDistanceChangeEnabled(isEnabled);
        }
        if (gestureController != null) {
            gestureController.distanceChangeEnabled = isEnabled;
        }
    }

    /**
     * clipIndex indexes blendSources directly; List.get throws if it is out of range.
     */
    public void setFlashDataList(int clipIndex, List<PlayerSettings> dataList) {
        if (!isPrepared()) {
            logger.w("setFlashDataList, but is not prepared!");
            return;
        }
        blendSources.get(clipIndex).renderer.setFlashDataList(dataList);
    }

    public void setColdShoeMode(int clipIndex, int coldShoeMode) {
        if (!isPrepared()) {
            return;
        }
        ProjectParams projectParams = mediaSource;
        IVideoParams videoParams = ((VideoProjectParams) projectParams).videoParamsList.get(clipIndex);
        if (videoParams != null) {
            videoParams.setColdShoeMode(coldShoeMode);
        }

        // Params are updated for any clip, but the renderer only refreshes when the clip is
        // currently playing; other clips pick the change up when they are next used.
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setColdShoeMode, but not current playing clip, so do not update Render");
        }
    }

    /**
     * 设置相机方向
     */
    public void setCameraFacing(int clipIndex, int cameraFacing) {
        if (!isPrepared() || mediaSource == null) {
            return;
        }
        ((VideoProjectParams) mediaSource).videoParamsList.get(clipIndex).setCameraFacing(cameraFacing);
        // Unlike the other setters, this refreshes render info even when the clip is not currently
        // playing.
        updateClipRenderInfoBySetting();
    }

    /**
     * 设置某个轨道美颜的程度
     */
    public void setBeautyFilterLevel(int clipIndex, int beautifyDegree) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams videoParams = ((VideoProjectParams) mediaSource).videoParamsList.get(clipIndex);
        if (videoParams != null) {
            videoParams.setBeautyFilterLevel(beautifyDegree);
        }

        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setBeautyFilterLevel, but not current playing clip, so do not update Render");
        }
    }

    /**
     * 设置核心的渲染角度
     */
    public void setBlendAngleRad(int clipIndex,float angleRad){
        if (!isPrepared()) {
            return;
        }
        IVideoParams videoParams = ((VideoProjectParams) mediaSource).videoParamsList.get(clipIndex);
        if (videoParams != null) {
            videoParams.setBlendAngleRad(angleRad);
        }

        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setBlendAngleRad, but not current playing clip, so do not update Render");
        }
    }


    /**
     * Only stores the value; no render update is triggered here.
     */
    public void setDefaultYawPitch(int clipIndex, float[] yawPitchDegree) {
        if (!isPrepared()) {
            return;
        }
        ((VideoProjectParams) mediaSource).videoParamsList.get(clipIndex).setDefaultYawPitch(yawPitchDegree);
    }

    /**
     * 设置当前是否调色
     */
    public void setColorAdjustEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams videoParams = ((VideoProjectParams) mediaSource).videoParamsList.get(clipIndex);
        if (videoParams != null) {
            videoParams.setColorAdjustEnabled(enabled);
        }

        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setColorAdjustEnabled, but not current playing clip, so do not update Render");
        }
    }

    /**
     * 设置是否开启ColorPlus
     */
    public void setColorPlusEnabled(int clipIndex, boolean isOn) {
        if (!isPrepared()) {
            return;
        }
        ProjectParams projectParams = mediaSource;
        IVideoParams iVideoParams = ((VideoProjectParams) projectParams).videoParamsList.get(clipIndex);
        if (iVideoParams != null) {
            iVideoParams.setColorPlusEnabled(isOn);
        }

        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setColorPlusEnabled, but not current playing clip, so do not update Render");
        }
    }

    /**
     * 设置当前是否卡通滤镜
     */
    public void setCartoonFilterOn(int clipIndex, boolean isOn) {
        if (!isPrepared()) {
            return;
        }
        ProjectParams projectParams = mediaSource;
        IVideoParams videoParams = ((VideoProjectParams) projectParams).videoParamsList.get(clipIndex);
        if (videoParams != null) {
            videoParams.setCartoonFilterOn(isOn);
        }

        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setCartoonFilterOn, but not current playing clip, so do not update Render");
        }
    }

    /**
     * 切换显示模式
     */
    public void setFitMode(int clipIndex, int fitMode) {
        if (!isPrepared()) {
            return;
        }
        IVideoParams videoParams = ((VideoProjectParams) mediaSource).videoParamsList.get(clipIndex);
        if (videoParams != null) {
            videoParams.setFitMode(fitMode);
            // Layout is updated whenever the params exist, whether or not the clip is playing.
            updateLayoutParams();
        }

        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
            // Set to -2, the same value setConstraintRatio uses after changing constraints.
            lastConstraintState = -2;
        } else {
            logger.d("setFitMode, but not current playing clip, so do not update Render");
        }
    }

    // 设置AutoFov
    public void setAutoFovRange(int previewerProducerId, double autoFov) {
        if (previewerSession != null) {
            IVideoParams videoParams = ((VideoProjectParams) mediaSource).videoParamsList.get(previewerProducerId);
            if (videoParams != null) {
                videoParams.setAutoFovRange(autoFov);
                videoParams.updateAutoFovRange();
                refreshClip(previewerProducerId);
            }
        }
    }

    /**
     * 设置镜头保护模式范围
     */
    public void setConstraintRatio(int beginSegment, int[] endSegment) {
        if (!isPrepared()) {
            return;
        }

        if (!isClipReady(beginSegment)) {
            logger.w("setConstraintRatio, but camera is not supported");
            return;
        }
        IVideoParams videoParams = ((VideoProjectParams) mediaSource).videoParamsList.get(beginSegment);
        if (videoParams != null) {
            videoParams.setConstraintRatio(endSegment);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClip(beginSegment);
        }
        // Set even when no params exist for the clip.
        lastConstraintState = -2;
    }

    // 播放参数中的手势约束优先，否则使用该轨道自身的约束
    public final Constraint getClipConstraint(int clipIndex) {
        // playParams must be non-null here; it is dereferenced without a check.
        Constraint gestureFovDistanceConstraint = playParams.getGestureFovDistanceConstraint();
        if (gestureFovDistanceConstraint != null) {
            return gestureFovDistanceConstraint;
        }
        return ((VideoProjectParams) mediaSource).videoParamsList.get(clipIndex).getConstraint();
    }

    /**
     * The array is stored by reference in every camera.
     */
    public void lockYawRange(float[] ranges) {
        if (clipSources2 != null) {
            for (PanoramaCameraController camera : clipSources2) {
                if (camera != null) {
                    camera.yawRange = ranges;
                    // 已经开始设置camera了，则需要立即更新范围
                    if (camera.controller != null) {
                        // Reapplying the current transform makes the new range take effect;
                        // cameras without a controller only keep the range for later.
                        camera.setTransform(camera.getTransform());
                    }
                }
            }
        }
    }

    public void lockPitchRange(float[] ranges) {
        if (clipSources2 != null) {
            for (PanoramaCameraController camera : clipSources2) {
                if (camera != null) {
                    camera.pitchRange = ranges;
                    // 已经开始设置camera了，则需要立即更新范围
                    if (camera.controller != null) {
                        camera.setTransform(camera.getTransform());
                    }
                }
            }
        }
    }

    /**
     * The head tracker falls back to the always-on setting from the play params instead of simply
     * turning off.
     */
    public void leaveViewFinder() {
        if (!isPrepared()) {
            return;
        }
        // 离开取景器需要还原参数
        setApplyCameraConstraint(false);
        clipSource.viewFinderEnabled = false;
        setGestureVerticalEnabled(true);
        setHeadTrackerEnabled(playParams.isHeadTrackerAlwaysOn());

        aspectRatio = 0;
        viewFinderAngleY = 0;

        littleStarMode = false;
        // Cleared with isGlReady so the next session does not reuse the old source time or GL
        // state.
        lastSrcTime = null;
        isGlReady = false;
    }

    public final void createGyroFilter() {
        if (isPrepared()) {
            // The old filter is freed before the new one is assigned, both under the lock, so no
            // caller sees a freed filter.
            runWithTryLock(() -> {
                // 释放上一个gyroFilter
                SlideWindowFilter prevGyroFilter = gyroFilter;
                if (prevGyroFilter != null) {
                    prevGyroFilter.free();
                }

                // 创建新的gyroFilter
                ProjectParams projectParams = mediaSource;
                // Offset and stabilization type come only from the first active clip.
                IVideoParams iVideoParams = ((VideoProjectParams) projectParams).videoParamsList.get(clipIndexList.get(0));
                SlideWindowFilter.SlideWindowFilterInfo info = new SlideWindowFilter.SlideWindowFilterInfo();
                info.smoothMaxAngleLimit = 3;
                long offset = iVideoParams.getOffsetForPlay();
                info.offset = offset;

                int stabType = iVideoParams.getStabType();
                info.stabType = stabType;
                gyroFilter = new SlideWindowFilter(info);
            });

            if (gestureController != null) {
                // Set outside the lock and only when the filter was created, that is when
                // prepared.
                gestureController.gestureDelayMs = 500;
            }
        }
    }

    /**
     * Returns the origin when not prepared, with more or fewer than one active clip, or without a
     * controller; callers cannot tell these apart from a real point at the origin.
     */
    public double[] screenPointToSpherePoint(double[] p) {
        if (!isPrepared()) {
            return new double[]{0, 0, 0};
        }

        if (clipIndexList.size() != 1) {
            logger.d("screenPointToSpherePoint, but mClipIndexList.size() is not 1");
            return new double[]{0, 0, 0};
        }

        // clipSources2 is indexed by clip index, not by position in clipIndexList.
        PanoramaCameraController camera = clipSources2.get(clipIndexList.get(0));
        if (camera.controller != null) {
            Vector3f outSpherePoint = new Vector3f();
            camera.controller.screenToSpherePoint(new Vector2f((float) p[0], (float) p[1]), outSpherePoint);
            return new double[]{outSpherePoint.x, outSpherePoint.y, outSpherePoint.z};
        } else {
            PanoramaCameraController.logger.d("screenPointToSpherePoint, but camera is not supported");
            return new double[]{0, 0, 0};
        }

    }

    public void moveScreenPointToCenter(int clipIndex, double[] p) {
        if (isPrepared() && clipIndex >= 0 && clipIndex < clipSources2.size()) {
            PanoramaCameraController camera = clipSources2.get(clipIndex);
            if (camera.controller != null) {
                Vector3f outSpherePoint = new Vector3f();
                camera.controller.screenToSpherePoint(new Vector2f((float) p[0], (float) p[1]), outSpherePoint);
                camera.controller.moveLookAt(outSpherePoint);
            }

            // Runs and updates cameraTransform even when the camera has no controller and nothing
            // was moved.
            finishClipUpdate();
            cameraTransform = camera.getTransform();
        }
    }


    /**
     * 播放逻辑，输入投影参数、播放参数，开始播放
     */
    public void play(ProjectParams mediaSource, IPlayVideoParams playParams) {
        // Empty or missing project params and missing play params are each reported to the
        // listener with their own error code and end the call before any state changes.
        if (mediaSource == null || ((VideoProjectParams) mediaSource).videoParamsList == null
                || ((VideoProjectParams) mediaSource).videoParamsList.size() == 0) {
            logger.e("play, but projectParams is null or videoParamsList is empty!");
            if (this.basePlayerListener != null) {
                this.basePlayerListener.onFail(-10009, "VideoPlayerView", "");
            }
            return;
        }
        if (playParams == null) {
            logger.e("play, but playVideoParams is null!");
            if (this.basePlayerListener != null) {
                this.basePlayerListener.onFail(-10010, "VideoPlayerView", "");
            }
            return;
        }
        VideoProjectParams projectParams = (VideoProjectParams) mediaSource;
        for (int i = 0; i < projectParams.videoParamsList.size(); i++) {
            IVideoParams videoParams = projectParams.videoParamsList.get(i);
            // A remote clip without loaded extra data only logs a stack trace; playback still goes
            // on.
            if (!videoParams.isLocal() && !videoParams.isExtraDataLoaded()) {
                String msg = "play, but extra data is not loaded. " + Arrays.toString(videoParams.getUrlsForPlay());
                logger.t(new Exception(msg));
            }
        }
        // 检查GPU能力
        int errorCode = GPUUtil.detectGPUSupport(GPUUtil.getMaxWidth(mediaSource), GPUUtil.getMaxHeight(mediaSource));
        if (errorCode != 0) {
            if (this.basePlayerListener != null) {
                this.basePlayerListener.onFail(errorCode, "VideoPlayerView", "");
            }
            return;
        }
        // 检查是否需要reload
        boolean isEnabledReload = playParams.isEnabledReload();

        // 奇怪的拦截：prepared之前不允许reload
        if (isEnabledReload && !isPrepared()) {
            logger.i("play, is not prepared, don't run reload");
            isEnabledReload = false;
        }

        // 奇怪的拦截：正在seek之时不允许reload
        if (isEnabledReload && isSeeking()) {
            logger.i("play, is seeking, don't reload");
            isEnabledReload = false;
        }

        // 奇怪的拦截：正在cutScene之时不允许reload
        if (isEnabledReload && clipIndexList.size() != 1) {
            logger.i("play, is in cutScene, don't reload");
            isEnabledReload = false;
        }

        // 奇怪的拦截：有未缓存的Runnable则不允许reload
        if (isEnabledReload) {
            for (int i = 0; i < projectParams.videoParamsList.size(); i++) {
                IVideoParams videoParams = projectParams.videoParamsList.get(i);
                List<IOptimizationRunnable> optimizationRunnableList = videoParams.getOptimizationRunnableList();
                if (optimizationRunnableList != null && !optimizationRunnableList.isEmpty()) {
                    boolean hasCache = true;
                    for (IOptimizationRunnable runnable : optimizationRunnableList) {
                        if (!runnable.hasCache()) {
                            hasCache = false;
                            break;
                        }
                    }
                    if (!hasCache) {
                        logger.i("play, but optimizztionRunnableList is not empty, don't run reload");
                        isEnabledReload = false;
                        break;
                    }
                }
            }
        }

        // 当允许proxy时，如果文件没有下载则不允许reload
        List<ClipInfo> newClipSources = new ArrayList<>();
        for (IVideoParams videoParams : projectParams.videoParamsList) {
            Object companion = ClipInfo.Companion;
            getContext();
            ClipInfo clipInfo = new ClipInfo();
            clipInfo.videoParams = videoParams;
            newClipSources.add(clipInfo);
        }
        if (isEnabledReload && playParams.isApplyProxy()) {
            for (int i = 0; i < newClipSources.size(); i++) {
                ClipInfo clipInfo = newClipSources.get(i);
                boolean needProxy = false;
                if (clipInfo.supportsProxy()) {
                    String[] originPaths = clipInfo.getOriginPaths();
                    IVideoParams srcParams = clipInfo.videoParams;

                    // 假如原始IVideoParams为空就不需要支持Proxy
                    if (srcParams != null && originPaths.length != 0 && !clipInfo.isCached(originPaths)) {
                        // 有文件不存在就需要proxy
                        for (String originPath : originPaths) {
                            // One missing origin file is enough to need a proxy and so to refuse
                            // reload.
                            if (!new File(originPath).exists()) {
                                needProxy = true;
                                break;
                            }
                        }
                    }
                }
                if (needProxy) {
                    logger.i("play, need proxy, don't run reload");
                    isEnabledReload = false;
                    break;
                }
            }
        }

        // 奇怪的拦截：拼接对象的具有子码流属性
        if (isEnabledReload && checkSubStreamSeekable(this.mediaSource, this.clipSources, this.playParams) != checkSubStreamSeekable(mediaSource, newClipSources, playParams)) {
            logger.i("play, sub stream status not match, don't run reload");
            isEnabledReload = false;
        }

        // 检查硬件加速是否匹配
        if (isEnabledReload && detectObjects(this.mediaSource) != detectObjects(mediaSource)) {
            logger.i("play, copyVideoHwaccel is not match, don't run reload");
            isEnabledReload = false;
        }

        // 允许reload则reload，否则走replay逻辑
        if (isEnabledReload) {
            logger.i("player reload, isEnabledReload is set to (" + playParams.isEnabledReload() + ")");
            reload(mediaSource, playParams);
        } else {
            logger.i("player replay, isEnabledReload is set to (" + playParams.isEnabledReload() + ")");

            // reload参数纠正
            if (this.mediaSource != null) {
                ProjectParamsCorrector.correct(mediaSource, this.mediaSource);
            }

            // Read before destroying, so the teardown time is recorded only when a previous
            // playback existed (playId above -1).
            boolean playing = this.playId > -1;
            long destroyStart = System.currentTimeMillis();
            // 播放销毁
            destroyResources(true);

            // 时间记录，销毁耗时
            long destroyEnd = System.currentTimeMillis();
            if (playing) {
                this.destroyCostMs = destroyEnd - destroyStart;
            }

            // Reset播放参数
            this.mediaSource = mediaSource;
            this.playParams = playParams;

            if (playParams.isPreloadTimeConverterOnSetParams()) { // 预加载时间转换器
                trackList = new VideoTrackList(mediaSource, true);
                trackList.setSource(PreviewerUtil.getPreviewerSource(getPreviewerSource(true)));
            }

            // 播放开始
            logger.i("replay");
            lastSeekMs = SystemClock.uptimeMillis();
            setLoading(true);
            updateGraphicLayout();
            // Each replay gets a new event id; the field is volatile so other threads read the
            // latest value.
            playId = EventIdUtils.getEventId();
            initializeState();

            autoPlayAfterPrepared = this.playParams.isAutoPlayAfterPrepared();

            // 创建Thread异步加载extraInfo
            int playId = this.playId;
            ProjectParams currentMediaSource = this.mediaSource;
            IPlayVideoParams playParams1 = this.playParams;
            List<ClipInfo> clipSources = this.clipSources;
            List<ProjectPreviewer> blendSources = this.blendSources;
            List<ExtraInfoItem> clipRenderInfos = this.clipRenderInfos;
            // Created here to capture the caller's stack at play time for the loader.
            Exception callStack = new Exception();
            ExtraInfoLoader asyncLoader = new ExtraInfoLoader(this, playParams1, playId, callStack, currentMediaSource, clipSources, blendSources, clipRenderInfos);
            Thread loadExtraInfoThread = new Thread(asyncLoader, "VideoPlayerView-loadExtraInfo");
            loadExtraInfoThread.setPriority(Thread.MAX_PRIORITY);
            loadExtraInfoThread.start();
        }
    }
    // ================================================Update Params==================================================
}
