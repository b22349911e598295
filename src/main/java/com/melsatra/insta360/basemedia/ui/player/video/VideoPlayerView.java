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
import android.view.Gravity;
import app.media.engine.sdk.player.core.LifecycleActivity;
import app.media.engine.sdk.player.core.PlayerSessions;
import app.panorama.camera.TransformAnimator;
import gesture.touch.PlaybackController;
import app.player.video.ClipParams;
import app.player.video.SamplePoint;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.util.EventIdUtils;
import app.media.core.lib.player.engine.HeadTrackerRegistry;
import app.panorama.camera.CameraTransitionCutScene;
import app.media.core.lib.player.engine.camera.ClipSetting;
import app.media.core.lib.player.engine.camera.ExtraItem;
import app.media.core.lib.player.engine.camera.TrackManager;
import app.media.core.lib.player.engine.cutscene.OverlayTrack;
import app.ixnotro.record.PlayerSettings;
import app.media.core.lib.player.engine.render.RenderCallbackAdapter;
import app.media.core.lib.player.engine.render.SessionCallbackAdapter;
import app.media.core.lib.player.engine.render.TimeConverter;
import app.player.video.PanoModeUpdater;
import app.media.core.lib.util.AssetUtils;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.melsatra.algorithm.SingleTargetTrackInfo;
import com.melsatra.algorithm.SkyMirrorUtil;
import com.melsatra.algorithm.StapleTrackResult;
import com.melsatra.arvbmg.exporter.ViewRect;
import com.melsatra.arvbmg.previewer.BMGPreviewerSession;
import com.melsatra.arvbmg.previewer.BMGSessionRender;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.arvbmg.previewer.MultiViewRectInfo;
import com.melsatra.arvbmg.previewer.PlaybackProgress;
import com.melsatra.arvbmg.render.filter.BlendImageInfo;
import com.melsatra.arvbmg.render.filter.NativeGlListner;
import com.melsatra.arvbmg.render.lottie.transform.LottieUpdateInfo;
import com.melsatra.arvbmg.util.RectConvertUtil;
import com.melsatra.graphicpath.render.filter.NativeGLFilter;
import com.melsatra.graphicpath.render.rendermodel.RenderModel;
import com.melsatra.graphicpath.render.rendermodel.SphereRenderModel;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import media.internal.core.base.math.MediaAssetUtils;
import media.internal.core.base.player.engine.OrientationProvider;
import media.internal.core.base.player.engine.clip.CameraClipController2;
import media.internal.core.base.player.engine.clip.KeyframeController;
import media.internal.core.base.player.engine.detect.DetectResultListener;
import media.internal.core.base.player.engine.gesture.GestureController;
import media.internal.core.base.player.engine.util.FitRatioUtils;
import com.melsatra.algorithm.RoiDetect;
import media.base.core.lib.filter.lut.LutDefaults;
import media.base.core.lib.filter.lut.LutFilter;
import app.ixnotro.HeadTrackerController;
import media.base.core.lib.player.impl.controller.ControllerHolder;
import media.base.core.lib.player.impl.controller.ModelTypeProvider;
import media.base.core.lib.player.impl.cutscene.CutScene;
import media.base.core.lib.player.impl.extra.ExtraViewController;
import gesture.touch.TouchGestureDetector;
import media.permit.PermitRegistrar;
import android.view.MotionEvent;
import android.view.TextureView;
import com.melsatra.algorithm.PanoDetector;
import com.melsatra.graphicpath.render.rendermodel.RenderModelType;
import com.melsatra.insta360.basemedia.R;
import com.melsatra.insta360.basemedia.model.FileType;
import app.motion.base.MotionBase;
import lib.media.base.core.filter.style.StyleFilterFactory;
import lib.media.base.core.filter.underwater.UnderwaterColorRestorationFilter;
import lib.media.base.core.filter.underwater.UnderwaterFilterFactory;
import lib.media.base.core.player.engine.VideoPlayerAnalyser;
import lib.media.base.core.player.engine.clip.ClipSource;
import lib.media.base.core.player.engine.clip.ExtraViewHolder;
import app.ixnotro.camera.info.RecordInfo;
import lib.media.base.core.player.engine.extra.PlayExtraViewController;
import app.ixnotro.record.RecordSegment;
import com.melsatra.arvbmg.util.PreviewerUtil;
import app.media.player.internal.engine.core.VideoTrackList;
import app.media.player.internal.engine.core.camera.AudioHolder;
import app.media.player.internal.engine.core.params.ProjectParamsCorrector;
import app.media.player.internal.engine.core.video.ExtraInfoLoader;
import app.media.player.internal.engine.core.video.VideoProjectParams;
import org.joml.Vector2f;
import org.joml.Vector3f;
import com.melsatra.insta360.basemedia.util.GPUUtil;
import java.io.File;
import app.ixnotro.record.BeautyParams;
import app.internal.media.core.player.impl.render.project.ClipRenderParams;
import com.melsatra.insta360.basemedia.model.offset.OffsetData;
import app.motion.underwater.UnderwaterFilter;
import app.player.ContextHolder;
import app.player.camera.ExtraInfo;
import app.player.camera.GestureLayer;
import app.player.camera.PanoramaTrack;
import app.player.camera.render.RenderTarget;
import android.text.TextUtils;
import com.melsatra.arvbmg.media.ScreenRecord;
import com.melsatra.arvbmg.render.gyro.BMGSequenceStabilizer;
import com.melsatra.graphicpath.render.source.VideoAsset;
import media.sdk.engine.core.player.impl.HeadTracker;
import media.sdk.engine.core.player.impl.PlayerReference;
import media.sdk.engine.core.player.impl.clip.ClipWrapper;
import media.sdk.engine.core.player.impl.clip.CutSceneUtils;
import media.sdk.engine.core.player.impl.playback.DefaultProjectParams;
import media.sdk.engine.core.player.impl.playback.HeadTrackerCallback;
import media.sdk.engine.core.player.impl.playback.PlayerReferenceCallback;
import app.ixnotro.record.SpeedSegment;
import media.sdk.engine.core.player.impl.source.ClipSourceFactory;
import media.sdk.engine.core.render.PreviewRenderUtils;
import media.sdk.engine.core.resource.ref.ReferenceCounter;
import media.sdk.core.base.filter.FilterInfoUtils;
import media.sdk.core.base.player.preview.clip.ClipRecord;
import media.sdk.core.base.player.preview.clip.WatermarkRenderer;
import media.sdk.core.base.player.preview.util.BgmConfigBuilder;
import media.sdk.core.base.player.preview.util.TrackUtils;
import android.util.Pair;
import com.melsatra.arvbmg.previewer.BMGPreviewerSourceBuilder;
import com.melsatra.arvbmg.render.gyro.BMGStabilizer;
import com.melsatra.graphicpath.insmedia.previewer2.Options;
import com.melsatra.insta360.basemedia.MediaModule;
import com.melsatra.insta360.basemedia.model.CameraType;
import com.melsatra.insta360.basemedia.model.StitchType;
import internal.media.core.player.engine.project.ProjectTrackListImpl;
import internal.media.core.player.engine.project.model.ClipRenderModel;
import internal.media.core.player.engine.project.params.TrackOptions;
import internal.media.core.player.engine.project.session.ProjectSwitcher;
import com.melsatra.graphicpath.insmedia.previewer2.Previewer2;
import android.util.AttributeSet;
import media.engine.core.impl.math.RotationUtils;
import media.engine.core.impl.player.video.clip.ClipItem;
import media.engine.core.impl.player.video.project.ProjectSourceImpl;
import media.player.base.core.common.RenderUtils;
import media.player.base.core.view.render.RenderState;
import media.player.base.core.view.render.clip.ClipEffect;
import media.player.base.core.view.render.clip.ClipGroup;
import media.player.base.core.view.render.clip.ClipOverlay;
import media.player.base.core.view.render.clip.ClipRenderer;
import media.player.base.core.view.render.clip.PlayClip;
import media.player.base.core.view.render.effect.EffectController;
import media.player.base.core.view.render.gesture.PanGestureDetector;
import media.player.base.core.view.render.params.MultiClipVideoSource;
import media.player.base.core.view.render.params.PlayRange;
import media.player.base.core.view.render.params.VideoSource;
import media.player.base.core.view.render.session.SessionListener;
import media.engine.player.core.ui.video.callback.DetectResultCallback;
import media.engine.player.core.ui.video.clip.CameraOverlay;
import media.engine.player.core.ui.video.params.ClipSettings;
import media.engine.player.core.ui.video.params.ProjectParamsExt;
import app.media.base.player.engine.core.camera.ClipRenderController;
import app.media.base.player.engine.core.camera.ViewRatioProvider;
import app.media.base.player.engine.core.camera.screen.ScreenInfoProvider;
import app.media.base.player.engine.core.detect.RenderInfoProvider;
import app.media.base.player.engine.core.record.SimpleCutScene;
import app.lazy.state.ClipPoint;
import app.media.base.player.engine.core.transform.TransformBuilder;
import com.melsatra.arvbmg.dollyzoom.DollyZoom;
import com.melsatra.arvbmg.dollyzoom.DollyZoomInfo;
import android.view.animation.DecelerateInterpolator;
import mediakit.player.base.core.video.engine.track.CutSceneTrack;
import mediakit.player.base.core.video.engine.track.TrackItem;
import com.melsatra.insta360.basemedia.ui.player.IParamsConverter;
import com.melsatra.onestream.pipeline.ICameraPreviewScreenCaptureCallback;
import app.media.lib.core.player.engine.video.DeepTrackParams;
import android.os.Message;
import java.lang.ref.WeakReference;

/**
 * Player view that stacks the render surface, a gesture overlay, a cover image, a touch-capturing
 * layer and two labels, and owns the preview session that destroyResources tears down.
 *
 * Video player view over a project of clips. Per-clip accessors return a fixed default when
 * mediaSource is null or clipIndex is past the end of the clip list. Only the upper bound is
 * checked, so clipIndex must not be negative.
 *
 * Player view that routes per-clip render settings and gesture settings into the project params,
 * and refreshes rendering for the clips currently playing.
 *
 * 视频播放控件
 *
 * 播放器View
 */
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
    public PlaybackController gestureController;
    public boolean isReloadDeferred;
    public GraphicView graphicView;
    public List<CameraTransitionCutScene> clipInfos;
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
    public Double lastSrcTime;
    public boolean isFirstFrame = false;
    public int loadRetries;

    public int resumeSeekId = -1;
    public SourceLoader sourceLoader;
    public Context context;
    public boolean preparedLock;
    public boolean isReleased;
    public Lifecycle lifecycle;

    // ==================== 手势处理 ====================

    public boolean gestureActive = false;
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

    // While prepared, resets the plane every two seconds unless a pivot task is pending.
    public Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            // Once the view is not prepared, the task returns without posting itself again, so the
            // two-second loop stops.
            if (!isPrepared()) {
                return;
            }
            if (leavePivotTask == null) {
                resetToHorizon();
            }
            postDelayed(this, 2000L);
        }
    };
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
    public PlayerHandler handler = new PlayerHandler(this);
    public int clipIndex = -1;
    public float lastRatio = -1.0F;
    public int singleTargetIndex = -1;
    public int targetClipIndex = -1;
    public boolean clipInfoUpdating = false;

    public ReentrantLock stateLock = new ReentrantLock();
    public Object listenerLock = new Object();
    public PlayState playState;
    public List<IVideoPlayerViewListener> listeners = new ArrayList<>();
    public ContextListener contextListener = new ContextListener() {
    };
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
                    cameraController.setFovDistance(viewAngle.fov, viewAngle.distance);
                    cameraController.setYawPitchRoll(restoreCameraTransform.getYaw(), restoreCameraTransform.getPitch(),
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
                    cameraController.setFovDistance(viewAngle.fov, viewAngle.distance);
                    cameraController.setYawPitchRoll(transform.getYaw(), transform.getPitch(), transform.getRoll());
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
    public int activeIndex;
    public int lastConstraintState;
    public List<ClipInfo> clipSources;
    public TransformAnimator transformAnimator;
    public volatile int bindIndex;
    public boolean disableHardwareDecode = false;

    public static void replaySourceForSoftDecode(VideoPlayerView view, final int replayPlayId) {
        // Stale requests are ignored: the id must still match the current playId, and
        // releaseClipState sets playId to -1, so calls made before a release return here.
        if (replayPlayId <= -1 || replayPlayId != view.playId) {
            logger.w("replaySourceForSoftDecode, but maybe player is destroy. playId: " + replayPlayId + ", mPlayId: " + view.playId);
            return;
        }
        logger.i("replaySourceForSoftDecode");
        view.disableHardwareDecode = true;
        // Count down before dropping the latch so any thread waiting on the current load is
        // released and not left blocked.
        if (view.loadLatch != null) {
            view.loadLatch.countDown();
            view.loadLatch = null;
        }
        // The old session is terminated and its PlayerSessions slot at activeIndex freed before
        // initRender builds a new one with hardware decoding disabled.
        if (view.previewerSession != null) {
            view.previewerSession.terminate();
            view.previewerSession = null;
            PlayerSessions.release(view.activeIndex);
        }
        view.initRender();
        view.play2();
    }

    public static void playClip(VideoPlayerView view, final int index) {
        ClipParams clipParams = new ClipParams(view, view.clipSources2.get(index));
        view.gestureController.setClipParams(clipParams);
        if (view.canAddClip(index)) {
            ProjectParamsImpl projectParams = (ProjectParamsImpl) view.mediaSource;
            final Constraint constraint = projectParams.videoParams.get(index).getConstraint();
            if (null != constraint) {
                view.gestureController.setFovRange(constraint.getMinFov(), constraint.getMaxFov(), constraint.getMinDistance(), constraint.getMaxDistance());
            }
        }
        // Gesture flags are not refreshed while a seek is in progress.
        if (!view.isSeeking()) {
            view.updateGestureFlags(null);
        }
        // The FOV constraint is only applied once the clip is ready.
        if (view.isClipReady(index)) {
            view.updateFovConstraint(index, view.autoFovEnabled);
        }
        if (view.isReleased && view.clipIndex != index) {
            view.onSingleTargetChanged(0);
        }
        // Set to -2 on every clip switch, before listeners are told of the new clip.
        view.lastConstraintState = -2;
        for (IVideoPlayerViewListener listener : view.listeners) {
            listener.onPlayClip(index);
        }
    }

    private SamplePoint[] getCurrentPlayRangeSrc() {
        int size = ((ProjectParamsImpl) mediaSource).videoParams.size();
        final IVideoParams endMedia = ((ProjectParamsImpl) mediaSource).videoParams.get(size - 1);
        final SamplePoint start = new SamplePoint(0, 0d);
        final SamplePoint end = convertMediaTimeToSrcPosition(trackList.getDurationMs());
        return new SamplePoint[]{start, end};
    }

    private FrameLayout.LayoutParams getGraphicViewLayoutParams() {
        FrameLayout.LayoutParams gvParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int[] temp = null;
        if (mediaSource != null) {
            temp = ((ProjectParamsImpl) mediaSource).ratio;
        }
        // A ratio of {-1, -1} means no fixed aspect, so the view's measured size is used as is.
        if (null != temp && !Arrays.equals(temp, new int[]{-1, -1})) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // Integer math divides before multiplying, so the test truncates. For a 1920x1000 view
            // at 4:3, 1920 / 4 * 3 = 1440 > 1000, giving a 1333x1000 view fitted to the height.
            // While height is still 0 the width-based branch is taken instead.
            if (viewWidth / temp[0] * temp[1] > viewHeight && viewHeight > 0) {
                gvParams.width = temp[0] * viewHeight / temp[1];
                gvParams.height = viewHeight;
            } else {
                gvParams.width = viewWidth;
                // Fits to the full width, e.g. 1080 wide at 16:9 gives 1080 * 9 / 16 = 607 high.
                gvParams.height = viewWidth * temp[1] / temp[0];
            }
        } else {
            gvParams.width = getMeasuredWidth();
            gvParams.height = getMeasuredHeight();
        }
        gvParams.gravity = Gravity.CENTER;
        return gvParams;
    }

    public static class Marker2 {

    }

    /**
     * Puts every per-playback field back to the -1 or false sentinel, then calls reset().
     */
    public final void releaseClipState() {
        playId = -1;
        activeIndex = -1;
        bindIndex = -1;
        reloadId = -1;
        subReloadId = -1;
        clipRenderReady = false;
        lastPositionSec = -1;
        lastUpdateMs = -1;
        isCancelled = false;
        disableHardwareDecode = false;
        isFirstFrame = false;
        lastSeekMs = -1;
        durationMs = -1;
        destroyCostMs = -1;
        lastFrameMs = -1;
        bmgReloadStartTime = -1;

        reset();
    }

    public final void releaseFilter() {
        // 释放SlideWindowFilter
        runWithTryLock(() -> {
            if (gyroFilter != null) {
                gyroFilter.free();
                gyroFilter = null;
            }
        });
        if (null != gestureController) {
            gestureController.autoUpdateDurationMs = 750;
        }
    }

    public final void setupView() {
        // 生成事件id
        eventId = EventIdUtils.getEventId();
        Context context = getContextUpdated();
        if (context instanceof LifecycleActivity) {
            ((LifecycleActivity) context).addListener(contextListener);
        }

        // The cover starts hidden and is added as a child view here.
        coverImage = new ImageView(getContext());
        coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        coverImage.setVisibility(View.GONE);
        addView(coverImage);

        // Runs last so a freshly set up view starts from the same sentinel state as one that was
        // released.
        releaseClipState();
    }
    public boolean isGraphicReady;
    public TrackManager trackManager;
    public List<ExtraItem> extraItems;
    public boolean viewAngleResetPending;
    public boolean isApplyingSettings;
    public boolean isInitialized;
    public boolean pendingFrameUpdate;
    public Runnable deepTrackTask;
    public boolean renderPaused;
    public List<Double> clipTimesMs;
    public int settleCountdown;
    public PanoramaCameraController panoramaController;
    public PlaybackController playbackController;
    public List<ClipSetting> clipSettings;
    public Runnable countdownTask;
    public String fpsText;
    public List<CameraTransitionCutScene> cutScenes;
    public int renderCountdown = -1;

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
                            Quaternionf inverseRotation = AssetUtils.quaternionFromEuler(cameraTransform.getYaw(), cameraTransform.getPitch(), cameraTransform.getRoll()).invert();
                            float[] q0 = {inverseRotation.w, inverseRotation.x, inverseRotation.y, inverseRotation.z};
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
                    return clipList.get(clipIndex).getCropRect(srcStartTime, new int[]{graphicView.getWidth(), graphicView.getHeight()});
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
    public boolean isGestureOverride;
    public boolean lastInCutSceneRange;
    public List<CropRectResolver> cropRectResolvers;
    public double lastPlayDuration;
    public DetectResultListener detectResultCallback;
    public OrientationProvider orientationProvider;
    public Runnable leavePivotTask;
    public int onRenderCountdown = -1;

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
            PanoramaCameraController clipSource = clipSources2.get(currentClipIndex);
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
                            double currentTimeMs = convertSrcPositionToMediaTime(new SamplePoint(currentClipIndex, currentTime));
                            double blendStartTimeMs = convertSrcPositionToMediaTime(new SamplePoint(currentClipIndex, lastPlayDuration));
                            // Progress is elapsed media milliseconds over 300. For example, 150 ms
                            // gives 0.5, so fov is half target and half cameraTransform.
                            float blendProgress = (float) ((currentTimeMs - blendStartTimeMs) * 1.0 / 300);

                            // This rewrites the shared cameraTransform's yaw and pitch before
                            // blending, so the change carries into later frames.
                            cameraTransform.setYaw(FitRatioUtils.nearestAngle(cameraTransform.getYaw(), targetTransform.getYaw()));
                            cameraTransform.setPitch(FitRatioUtils.nearestAngle(cameraTransform.getPitch(), targetTransform.getPitch()));

                            gestureController.setFov(targetTransform.getFov() * blendProgress + cameraTransform.getFov() * (1 - blendProgress));
                            gestureController.setDistance(targetTransform.getDistance() * blendProgress + cameraTransform.getDistance() * (1 - blendProgress));
                            clipSource.setFovDistance(gestureController.fov, gestureController.distance);
                            clipSource.setYawPitchRoll(
                                    targetTransform.getYaw() * blendProgress + cameraTransform.getYaw() * (1 - blendProgress),
                                    targetTransform.getPitch() * blendProgress + cameraTransform.getPitch() * (1 - blendProgress),
                                    targetTransform.getRoll() * blendProgress + cameraTransform.getRoll() * (1 - blendProgress));
                            return;
                        }
                    }
                }
            }
        } else if (clipIndexList.size() == 2) {
            // 处理两个片段之间的转场
            final int fromClipIndex = clipIndexList.get(0);
            final int toClipIndex = clipIndexList.get(1);
            final CameraTransitionCutScene clipInfo = clipInfos.get(fromClipIndex);
            final PanoramaCameraController from = clipSources2.get(fromClipIndex);
            final PanoramaCameraController to = clipSources2.get(toClipIndex);

            // Both transforms come from the outgoing clip's info, using the playback clock and
            // that clip's end time, and are applied only when both clips are available.
            if (clipInfo.hasTransition()) {
                double playbackTime = previewerSession.getPlaybackProgress().getClockTime();
                double playbackEndTime = trackList.getClipEndTimeMsExcludeEndCutscenes(fromClipIndex);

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
                    double dstTimeMs = convertSrcPositionToMediaTime(new SamplePoint(fromClipIndex, clipTimes.get(0)));
                    from.setTransform(clipRenderInfos.get(fromClipIndex).getTransform(clipTimes.get(0), clipTimes.get(0), dstTimeMs, mediaTimes.get(0), true, true));
                }
                if (to.isAvailable()) {
                    double dstTimeMs = convertSrcPositionToMediaTime(new SamplePoint(toClipIndex, clipTimes.get(1)));
                    to.setTransform(clipRenderInfos.get(toClipIndex).getTransform(clipTimes.get(1), clipTimes.get(1), dstTimeMs, mediaTimes.get(1), true, true));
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
    public MultiViewPreviewController previewController2;
    public List<ModelTypeProvider> modelTypeProviders;
    public List<TransformAnimator> transformAnimators;
    public HeadTracker clipSource;
    public List<PanoramaCameraController> cameraControllers;
    public List<CameraTransitionCutScene> transitionCutScenes;
    public PermitRegistrar loaderInfo = null;
    public TouchGestureDetector gestureDetector = new TouchGestureDetector(new TouchGestureDetector.GestureListener() {
        @Override
        public void onGestureEnd() {
            if (gestureListener != null) {
                gestureListener.onUp();
            }
        }

        @Override
        public void onDown(MotionEvent motionEvent) {
            if (gestureListener != null) {
                gestureListener.onDown(motionEvent);
            }
        }

        @Override
        public void onTap(MotionEvent motionEvent) {
            if (gestureListener != null) {
                gestureListener.onTap(motionEvent);
            }
        }

        @Override
        public void onDrag(MotionEvent event, float distanceX, float distanceY) {
            if (previewerSession != null && playParams != null && playParams.isGestureHorizontalEnabled()) {
                float moveX;
                if (distanceX < 0) {
                    // The view is scaled around its centre, so each side overhangs by width *
                    // (scaleX - 1) / 2. The X offset is kept within plus or minus that overhang. A
                    // leftward drag moves the view at most to -overhang, and never rightward.
                    float maxMove = -((graphicView.getWidth() * (graphicView.getScaleX() - 1.0f) / 2.0f) + graphicView.getX());
                    moveX = Math.min(Math.max(maxMove, distanceX), 0.0f);
                } else {
                    // A rightward drag is capped at overhang - x. With width 1000 and scaleX 1.5,
                    // the overhang is 250. At x = 200, a drag of 100 pans 50.
                    float maxMove = (graphicView.getWidth() * (graphicView.getScaleX() - 1.0f) / 2.0f) - graphicView.getX();
                    moveX = Math.max(Math.min(maxMove, distanceX), 0.0f);
                }
                // Whatever part of the drag cannot be used for panning turns the sphere instead.
                // At scaleX 1 the overhang is zero, so the whole drag rotates.
                float remainder = distanceX - moveX;
                graphicView.setX(graphicView.getX() + moveX);
                // The new yaw starts from the first video's yaw, so videoParams must not be empty.
                // One full scaled width equals 2π. In the example above, a remainder of 50 gives
                // -50 / 1000 / 1.5 * 2π ≈ -0.21 rad.
                float yaw = (float) (((ProjectSourceImpl) mediaSource).videoParams.get(0).getPowerPanoRotateYaw()
                        + -remainder / graphicView.getWidth() / graphicView.getScaleX() * 2.0f * Math.PI);
                previewerSession.onUpdatePlaneSphereRotation(RotationUtils.fromEuler(yaw, 0.0f, 0.0f).get(new Matrix4f()));
                // The same yaw is written to every video so they all stay aligned with the first
                // one.
                for (IVideoParams videoParams : ((ProjectSourceImpl) mediaSource).videoParams) {
                    videoParams.setPowerPanoRotateYaw(yaw);
                }
            }
            if (gestureListener != null) {
                gestureListener.onScroll(event, event, distanceX, distanceY);
            }
        }

        @Override
        public void onPinch(float x, float y, float dx, float dy) {
            if (gestureListener != null) {
                gestureListener.onZoom();
            }
        }

        @Override
        public void onPinchStart(float[] startFirst, float[] startSecond) {
        }
    });

    /**
     * Receives the clip index and a yaw/pitch array, or null when the detector returned no data.
     */
    public interface PlanePanoCallback {
        void onPlanePanoDetected(int index, float[] result);
    }

    // ====== 生命周期 / 准备 ======

    /**
     * 初始化内部 View 与控件绑定。
     */
    public final void initViews() {
        // Only the render view creation is guarded; everything after this block runs on every
        // call, so a second call adds the overlay views again.
        if (graphicView == null) {
            graphicView = new GraphicView(getContext(), playParams.isUseTextureView());
            graphicView.setBackgroundColor(getGraphicViewBackgroundColor());
            graphicView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            graphicView.setOnTouchListener((v, event) -> {
                // Gesture rewriting happens only while the layer is active and fully set up;
                // otherwise events reach gestureController unchanged.
                if (gestureLayer != null && gestureLayer.active && gestureLayer.downPoint != null && gestureLayer.touchArea != null) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            gestureLayer.moved = false;
                            gestureLayer.pressedInside = false;
                            if (gestureLayer.hitRect.contains((int) event.getX(), (int) event.getY())) {
                                gestureLayer.pressedInside = true;
                            }
                            if (gestureLayer.edgeRect.contains((int) event.getX(), (int) event.getY())
                                    || gestureLayer.pressedInside) {
                                // The event is rewritten in place before dispatch below, so a
                                // press on the overlay or its edge never starts a view-angle drag.
                                event.setAction(MotionEvent.ACTION_CANCEL);
                            }
                        }
                        break;
                        case MotionEvent.ACTION_UP: {
                            if (gestureLayer.pressedInside && !gestureLayer.moved) {
                                gestureLayer.hitRect.contains((int) event.getX(), (int) event.getY());
                            }
                            gestureLayer.pressedInside = false;
                            // Releases and moves always reach gestureController as cancels while
                            // the layer is active, so the view cannot be panned then.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                        break;
                        case MotionEvent.ACTION_MOVE: {
                            if (!gestureLayer.moved) {
                                // A drag counts as moved once it strays more than 10 px from the
                                // down point on either axis, e.g. 11 px in x alone.
                                if (Math.abs(event.getX() - gestureLayer.downPoint[0]) > 10
                                        || Math.abs(event.getY() - gestureLayer.downPoint[1]) > 10) {
                                    gestureLayer.moved = true;
                                }
                            }
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                        break;
                    }
                }
                // 视角触摸
                if (gestureController != null) {
                    gestureController.dispatchTouch(event);
                }
                // Always consumes, so views added after this one never get touches through the
                // render view.
                return true;
            });

            graphicView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Re-dispatches after a layout change only when a session exists and state is
                    // marked dirty.
                    if (graphicView != null && isDirty && previewerSession != null) {
                        dispatchEmptyTask();
                    }
                }
            });

            // Index 0 keeps the render view beneath every view added later.
            addView(graphicView, 0);

            // Only present when a TextureView backs the render view; non-opaque lets the
            // background color show through transparent pixels.
            if (graphicView.getChildCount() > 0 && graphicView.getChildAt(0) instanceof TextureView) {
                ((TextureView) graphicView.getChildAt(0)).setOpaque(false);
            }
        }

        for (ControllerHolder holder : clipControllers) {
            holder.bind(this);
        }
        audioHolder.bind(this);

        PlaybackCore layer = gestureLayer;
        layer.container = new FrameLayout(getContext());
        // Hidden until the gesture layer shows it.
        layer.container.setVisibility(View.INVISIBLE);
        addView(layer.container);
        FrameLayout layout = new FrameLayout(getContext());
        layout.addView(layer.overlayView = layer.new OverlayView(getContext()),
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layer.container.addView(layout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        coverImage2 = new ImageView(getContext());
        coverImage2.setImageResource(R.drawable.ic_smart_track_cover);
        coverImage2.setScaleType(ImageView.ScaleType.FIT_XY);
        coverImage2.setVisibility(View.GONE);
        addView(coverImage2);

        loadingView = new View(getContext());
        loadingView.setVisibility(View.GONE);
        loadingView.setBackgroundColor(Color.TRANSPARENT);
        loadingView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Consumes all touches for the gesture detector while visible; it starts GONE.
        loadingView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });
        // View only calls an OnTouchListener on enabled views, so with gestures off touches go to
        // its own handling instead.
        loadingView.setEnabled(playParams.isGestureEnabled());
        addView(loadingView);

        // Index 0 is left-aligned, index 1 right-aligned; both start at 0 dp size.
        textViews = new TextView[2];
        for (int i = 0; i < textViews.length; i++) {
            textViews[i] = new TextView(getContext());
            textViews[i].setGravity(Gravity.CENTER_VERTICAL);
            textViews[i].setTextSize(8);
            textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
            textViews[i].setLayoutParams(new FrameLayout.LayoutParams(
                    AssetUtils.dpToPx(0.0F), AssetUtils.dpToPx(0.0F),
                    Gravity.CENTER_VERTICAL | (i == 0 ? Gravity.LEFT : Gravity.RIGHT)));
            addView(textViews[i]);
        }
    }

    /**
     * 释放预览会话与渲染视图
     */
    public void destroyResources(boolean releaseParams) {
        logger.i("destroyResources, thread name: " + Thread.currentThread().getName() + ", thread id: " + Thread.currentThread().getId());
        // Only logs; teardown still proceeds on that thread.
        if (isOnPlayThread()) {
            logger.e("destroyResources() called from RenderThread");
        }
        // Set before taking the lock so other threads reading the volatile see the unbind at once,
        // even while this thread waits.
        bindIndex = -1;
        stateLock.lock();
        try {
            destroying = true;
            isAlive = false;
            clipInfoPending = false;

            if (loadLatch != null) {
                // Releases any thread waiting on the load so it cannot block forever after
                // teardown.
                loadLatch.countDown();
                loadLatch = null;
            }

            if (previewerSession != null) {
                previewerSession.terminate();
                previewerSession = null;
                // Released only when a session existed, keyed by activeIndex.
                HeadTrackerRegistry.release(this.activeIndex);
            }

            if (graphicView != null) {
                this.removeView(graphicView);
                graphicView.destroy();
                graphicView = null;
            }
            this.cameraInitialized = false;

            clearSessionClips();
            releaseStabilizers();

            // Read before releaseClipState so the id unregistered is the one held when teardown
            // began.
            int id = playId;
            releaseClipState();

            // With false, mediaSource, playParams and trackList survive; initViews dereferences
            // playParams, so it needs them kept.
            if (releaseParams) {
                mediaSource = null;
                playParams = null;
                if (trackList != null) {
                    trackList.free();
                    trackList = null;
                }
            }

            if (loaderInfo != null) {
                loaderInfo.unregister(id);
                loaderInfo = null;
            }

            // destroying is true only inside this locked section.
            destroying = false;
        } finally {
            stateLock.unlock();
        }
    }

    public void detectPlanePano(final Transform transform, float targetAngle, float targetRange, String modelPath, PlanePanoCallback callback) {
        if (!isPrepared()) {
            return;
        }

        // Detection runs on the first entry of clipIndexList and only for VR360 sources.
        int clipIdx = clipIndexList.get(0);
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIdx);
        if (videoParams.getFileType() != FileType.VR360)
            return;

        clipTimes.get(0).doubleValue();
        // The current view orientation is inverted before being passed to the detector.
        Quaternionf quat = AssetUtils.quaternionFromEuler(transform.getYaw(), transform
                .getPitch(), transform.getRoll()).invert();

        PanoDetector.PanoDetectorConfig config = new PanoDetector.PanoDetectorConfig();
        config.modelPath = modelPath;
        // The detector input is a 2:1 frame, 640x320.
        config.srcWidth = 640;
        config.srcHeight = 320;
        config.detectThresh = 0.6F;

        ModelTypeProvider modelTypeProvider = modelTypeProviders.get(clipIdx);
        RenderModelType renderModelType = modelTypeProvider.getModelType(10);
        ClipRenderInfo clipRenderInfo = createClipRenderInfo(0, false, false, false);

        clipRenderInfo.setMultiViewInfo(null);
        clipRenderInfo.setModelType(renderModelType.getType());

        PanoDetector.PanoDetectorRange detectorRange = new PanoDetector.PanoDetectorRange();
        detectorRange.debug = false;
        detectorRange.targetAngle = targetAngle;
        detectorRange.targetRange = targetRange;
        detectorRange.quat = new float[4];
        detectorRange.quat[0] = quat.x;
        detectorRange.quat[1] = quat.y;
        detectorRange.quat[2] = quat.z;
        detectorRange.quat[3] = quat.w;
        // Each call replaces the previous callback on the session.
        previewerSession.setPanoDetectCallback(new BMGPreviewerSessionRender.PreviewDetect.PanoDetectCallback() {
            @Override
            public void onPanoDetect(int index, float[] data) {
                float[] result = null;
                if (data != null) {
                    // The detected orientation is inverted back before conversion, mirroring the
                    // inversion applied to the input.
                    Quaternionf orientation = new Quaternionf(data[0], data[1], data[2], data[3]);
                    orientation.invert();
                    result = AssetUtils.quaternionToYawPitch(orientation);
                }
                callback.onPlanePanoDetected(index, result);
            }
        });
        previewerSession.startPanoDetector(config, detectorRange);
    }

    public void enterViewFinder(boolean viewFinderEnable) {
        if (!isPrepared()) {
            return;
        }
        this.isGlReady = true;
        this.isPitchEnabled = viewFinderEnable;

        // Both are reset to 0 each time the view finder is entered.
        this.aspectRatio = 0F;
        this.viewFinderAngleY = 0F;

        setHeadTrackerEnabled(true);
        setGestureVerticalEnabled(viewFinderEnable);

        final HeadTrackerController headTrackerController = clipSource;
        headTrackerController.followYaw = true;
        headTrackerController.fixedRoll = 0.0;
        headTrackerController.lockYaw = false;
        setApplyCameraConstraint(true);
    }

    // ====== Beauty / Blend ======
    public int getBeautyFilterLevel(int clipIdx) {
        // Only the upper bound is checked; a negative index still throws. Out of range returns 0.
        if (mediaSource == null || clipIdx >= ((ProjectParamsImpl) mediaSource).videoParams.size()) {
            return 0;
        }
        IVideoParams vp = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIdx);
        return vp.getBeautyFilterLevel();
    }

    public float getBlendAngleRad(int clipIdx) {
        // Out of range returns -1.0.
        if (mediaSource == null || clipIdx >= ((ProjectParamsImpl) mediaSource).videoParams.size()) {
            return -1.0F;
        }
        IVideoParams vp = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIdx);
        return vp.getBlendAngleRad();
    }

    public int getCameraFacing(int clipIdx) {
        // Out of range returns -1.
        if (mediaSource == null || clipIdx >= ((ProjectParamsImpl) mediaSource).videoParams.size()) {
            return -1;
        }
        IVideoParams vp = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIdx);
        return vp.getCameraFacing();
    }

    public double[] getClipPositionRange(int index) {
        // No bounds check on index; with no source the range is [0, 0].
        if (mediaSource == null) {
            return new double[]{0, 0};
        }
        IVideoParams params = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        double start = convertSrcPositionToMediaTime(new SamplePoint(index, params.getTrimStart(), 0.0, 0.0));
        double end = convertSrcPositionToMediaTime(new SamplePoint(index, params.getTrimEnd(), 0.0, 0.0));
        return new double[]{start, end};
    }

    public Constraint getConstraint(int clipIdx) {
        // No bounds check on clipIdx.
        if (mediaSource == null) {
            return null;
        }
        IVideoParams vp = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIdx);
        return vp.getConstraint();
    }

    public int[] getConstraintRatio(int clipIdx) {
        if (mediaSource == null) {
            // Defaults to a 1:1 ratio when there is no source.
            return new int[]{1, 1};
        }
        IVideoParams vp = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIdx);
        return vp.getConstraintRatio();
    }

    public double[] getCutScenePositionRange(int index) {
        double start = -1;
        if (trackList != null) {
            start = trackList.getClipEndTimeMsExcludeEndCutscenes(index);
        }
        // Zero, negative or missing track list all yield [0, 0]. For example, start 5000 with a
        // cutscene duration of 1000 gives [5000, 6000].
        if (start > 0) {
            CutScene cutScene = null;
            if (index < ((ProjectParamsImpl) mediaSource).cutScenes.size()) {
                cutScene = ((ProjectParamsImpl) mediaSource).cutScenes.get(index);
            }
            if (cutScene != null) {
                return new double[]{start, CameraTransitionCutScene.getCutSceneDuration(cutScene) + start};
            } else {
                logger.w("getClipCutScenePositionRange, but no cutScene!");
                // Without a cutscene the range collapses to a single point at start.
                return new double[]{start, start};
            }
        }
        return new double[]{0, 0};
    }

    public List<ExtraViewController> getExtraViewControllerList(int index) {
        if (clipControllers != null) {
            // Returns the holder's own list, so changes to it affect that holder.
            return clipControllers.get(index).extraControllers;
        }
        return new ArrayList<>();
    }

    public int getFitMode(int index) {
        if (mediaSource == null || index >= ((ProjectParamsImpl) mediaSource).videoParams.size()) {
            return 0;
        }
        IVideoParams vp = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
        return vp.getFitMode();
    }

    public ClipRenderInfo.LogoInfo getLogoInfo(int index) {
        // Null when there is no source, the index is out of range, or the entry is null.
        if (mediaSource != null && index < ((ProjectParamsImpl) mediaSource).videoParams.size()) {
            IVideoParams params = ((ProjectParamsImpl) mediaSource).videoParams.get(index);
            if (params != null) {
                return params.getLogoInfo();
            }
        }
        return null;
    }

    public LutFilter getLutFilter(int clipIdx) {
        if (mediaSource != null && clipIdx < ((ProjectParamsImpl) mediaSource).videoParams.size()) {
            IVideoParams vp = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIdx);
            return vp.getLutFilter();
        }
        // Falls back to the default LUT rather than null.
        return LutDefaults.createDefault();
    }


    public HeadTrackerController headTracker;


    /**
     * Takes a fresh event id and records it before the previewer is rebuilt, so that work from
     * this rebuild can be told apart from earlier ones.
     */
    public final void playInner() {
        logger.i("playInner");
        activeIndex = EventIdUtils.getEventId();

        VideoPlayerAnalyser.recordEventId(activeIndex);

        trackList = new ProjectPreviewer(mediaSource, true);
        trackList.setSource(PreviewerUtil.getPreviewerSource(getPreviewerSource(true)));
        // A new latch with count 1 replaces any earlier one on each call. Code holding an old
        // latch does not see this one.
        loadLatch = new CountDownLatch(1);


        // Stores the uptime clock reading taken just before the rebuild starts, not a length of
        // time.
        durationMs = SystemClock.uptimeMillis();
        // Passes both the true and false variants of source and options, so both are rebuilt in a
        // single call.
        previewerSession.rebuildRenderWithSource(getPreviewerSource(true),createPreviewOptions(true),
                getRestorePlayPositionValid(),getPreviewerSource(false),createPreviewOptions(false));

        // Volume and the key-frame-only flag are applied after the rebuild, on the rebuilt
        // session.
        previewerSession.setVolume(playParams.getVolume());
        previewerSession.setForceVideoKeyFrameOnly(playParams.isForceVideoKeyFrameOnly());
        // Spatial audio and beam forming are on when any clip uses audio mode 1
        boolean arvAudioOn = false;
        // mediaSource must be a non-null VideoProjectParams here. Otherwise the cast or the loop
        // throws.
        for (IVideoParams param : ((VideoProjectParams) mediaSource).videoParamsList) {
            if (param.getAudioMode() == 1) {
                arvAudioOn = true;
                break;
            }
        }
        previewerSession.setSpatialAudio(arvAudioOn);
        previewerSession.enableBeamFormingAlgorithm(arvAudioOn);
    }


    // Sets up the transition transforms between each clip and the next one
    public final void applyTransitionTransforms() {
        // Each cut scene joins clip i to clip i + 1, so the loop stops one short of the last clip.
        // With 3 clips, i takes the values 0 and 1. clipSources2 and clipRenderInfos need an entry
        // at i + 1.
        for (int i = 0 ;i < clipInfos.size() &&
                i < ((VideoProjectParams) mediaSource).videoParamsList.size()-1 ; i++){
            CameraTransitionCutScene cutScene = clipInfos.get(i);
            if (cutScene.hasTransition()) {
                // If either clip is not ready, the cut scene is left as it was. Neither set up nor
                // cleared.
                if (clipSources2.get(i).isTransitionReady() && clipSources2.get(i+1).isTransitionReady()) {
                    double position = trackList.getClipEndTimeMsExcludeEndCutscenes(i);
                    // Samples the outgoing clip 1 ms before its end, so the sample still falls
                    // inside clip i.
                    SamplePoint endOfClip1start = convertMediaTimeToSrcPosition(position -1);
                    Transform end = clipRenderInfos.get(i).getTransformAt(endOfClip1start.x, true);
                    // Samples the incoming clip just after the cut scene. With an end of 5000 ms
                    // and a 500 ms cut scene, the two samples fall at 4999 and 5500.
                    SamplePoint startOfClip2start = convertMediaTimeToSrcPosition(position + CameraTransitionCutScene.getCutSceneDuration(cutScene.cutScene));
                    Transform start =clipRenderInfos.get(i+1).getTransformAt(startOfClip2start.x, true);
                    cutScene.setupTransitions(new Transform[]{end, start}, ((VideoProjectParams) mediaSource).screenRatio);

                }
            }else{
                // Clears any transforms left from an earlier setup when the cut scene has no
                // transition.
                cutScene.setupTransitions((Transform[]) null, (int[]) null);
            }

        }


    }

    /**
     * Gives an empty list when there is no source. clipIndex is not range-checked here, so an
     * out-of-range index throws.
     */
    public List<RecordSegment> getRecordList(int clipIndex) {
        if(mediaSource == null){
            return new ArrayList<>();
        }else {
            return ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex).getRecordList();
        }
    }

    /**
     * Falls back to the default viewport when the view is not prepared or there are no clip times.
     * It reads only the first entry of clipIndexList and clipTimes.
     */
    public RecordInfo.ClipRegion getMainRectInfo() {
        if(!isPrepared() || clipTimes.size() == 0){
            return MultiViewPreviewController.defaultViewport.mainRegion;
        }
        MultiViewPreviewController viewPreviewController = clipList2.get(clipIndexList.get(0));
        double time = clipTimes.get(0);
        int clipIndex = viewPreviewController.findClipIndex(time);
        // findClipIndex gives -1 when the time falls in no clip part. The default viewport is used
        // then.
        return (clipIndex > -1 ? viewPreviewController.findTrackState(viewPreviewController.clipParts.get(clipIndex),time) : MultiViewPreviewController.defaultViewport).mainRegion;
    }

    /**
     * Unlike getMainRectInfo, this does not check isPrepared and gives null, not a default, when
     * there are no clip times.
     */
    public RecordInfo.ClipRegion getSubRectInfo() {
        if(clipTimes.size() == 0){
            return null;
        }
        MultiViewPreviewController viewPreviewController = clipList2.get(clipIndexList.get(0));
        double time = clipTimes.get(0);
        int clipIndex = viewPreviewController.findClipIndex(time);
        return (clipIndex > -1 ? viewPreviewController.findTrackState(viewPreviewController.clipParts.get(clipIndex),time) : MultiViewPreviewController.defaultViewport).subRegion;
    }

    public int getSubCameraFacing(int clipIndex) {
        // -1 is returned when there is no source or the index is out of range.
        int subCameraFacing = -1;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            subCameraFacing = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getSubCameraFacing();
        }
        return subCameraFacing;
    }

    public Transform getViewAngle(int clipIndex, double time) {
        // Wraps the index and time in a SamplePoint whose other two values are 0.
        return getViewAngle(new SamplePoint(clipIndex, time, 0.0, 0.0));
    }

    /**
     * Gives the first clip's params, or null when there is no source or no clips.
     */
    public  IVideoParams getVideoParams(){
        if(mediaSource != null && !((VideoProjectParams)mediaSource).videoParamsList.isEmpty()){
            return ((VideoProjectParams)mediaSource).videoParamsList.get(0);
        }
        return null;

    }
    public boolean isCartoonFilterOn(int clipIndex) {
        boolean isCartoonFilterOn = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isCartoonFilterOn = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isCartoonFilterOn();
        }
        return isCartoonFilterOn;
    }

    public boolean isColorPlusEnabled(int clipIndex) {
        boolean isColorPlusEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isColorPlusEnabled = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isColorPlusEnabled();
        }
        return isColorPlusEnabled;
    }

    public boolean isMotionBlur(int clipIndex) {
        boolean isMotionBlur = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isMotionBlur = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isMotionBlur();
        }
        return isMotionBlur;
    }

    public boolean isTiltShiftBlurFilterOn(int clipIndex) {
        boolean isTiltShiftOn = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isTiltShiftOn = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isTiltShiftBlurFilterOn();
        }
        return isTiltShiftOn;
    }

    public boolean isColorAdjustEnabled(int clipIndex) {
        boolean isColorPlusEnabled =false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isColorPlusEnabled = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).isColorAdjustEnabled();
        }
        return isColorPlusEnabled;
    }
    public float getStyleFilterIntensity(int clipIndex) {
        // Full intensity, 1.0, is the default when no clip matches.
        float styleFilterIntensity = 1.0f;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            styleFilterIntensity = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .getStyleFilterIntensity();
        }
        return styleFilterIntensity;
    }
    public MotionBase getStyleFilter(int clipIndex) {
        MotionBase styleFilter;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            styleFilter = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getStyleFilter();
        } else {
            // A new default filter is made on each call without a source. Callers should not
            // expect the same instance back.
            styleFilter = StyleFilterFactory.createDefaultStyleFilter();
        }
        return styleFilter;
    }

    public UnderwaterColorRestorationFilter getUnderwaterColorRestorationFilter(int clipIndex) {
        UnderwaterColorRestorationFilter underwaterColorRestorationFilter;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            underwaterColorRestorationFilter = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getUnderWaterColorRestorationFilter();
        } else {
            underwaterColorRestorationFilter = UnderwaterFilterFactory.createDefaultUnderwaterFilter();
        }
        return underwaterColorRestorationFilter;
    }

    public boolean isStabEnabled(int clipIndex) {
        // Stabilization counts as on for any stab type other than -1.
        return mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()
                && ((VideoProjectParams)mediaSource).videoParamsList
                .get(clipIndex).getStabType() != -1;
    }

    public boolean isImageFusionEnabled(int clipIndex) {
        boolean isImageFusion = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isImageFusion = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isImageFusion();
        }
        return isImageFusion;
    }

    public boolean isLTM2Enabled(int clipIndex) {
        boolean isLTMEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isLTMEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isLTM2Enabled();
        }
        return isLTMEnabled;
    }

    public boolean isLTMEnabled(int clipIndex) {
        boolean isLTMEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isLTMEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex)
                    .isLTMEnabled();
        }
        return isLTMEnabled;
    }

    public int getRotateDegree(int clipIndex) {
        int degree = 0;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            degree = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getRotateDegree();
        }
        return degree;
    }

    public int getRotateDegreeContent(int clipIndex) {
        int degree = 0;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            degree = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getRotateDegreeContent();
        }
        return degree;
    }

    public boolean isRotateEnabled(int clipIndex) {
        boolean isEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(
                    clipIndex).isRotateEnabled();
        }
        return isEnabled;
    }

    public boolean isRotateContentEnabled(int clipIndex) {
        boolean isRotateContentEnabled = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            isRotateContentEnabled = ((VideoProjectParams)mediaSource).videoParamsList.get(
                    clipIndex).isRotateContentEnabled();
        }
        return isRotateContentEnabled;
    }

    public List<PlayExtraViewController> getPlayExtraViewControllerList() {
        if(audioHolder ==null){
            return new ArrayList<>();
        }else {
            return audioHolder.extraViewControllers;
        }
    }

    public boolean isNightMode(int clipIndex) {
        boolean isNightMode =false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()){
            // The list entry may be null here. Such a clip reads as not night mode.
            IVideoParams params = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex);
            if (params != null){
                isNightMode = params.isNightMode();
            }
        }
        return isNightMode;
    }

    public boolean isUseMainOrientation(int clipIndex) {
        boolean useMainOrientation = false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()){
            IVideoParams params = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex);
            if (params != null){
                useMainOrientation = params.isUseMainOrientation();
            }
        }
        return useMainOrientation;
    }

    public boolean isLogoEnabled(int clipIndex) {
        boolean isLogoEnabled =false;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()){
            IVideoParams params = ((VideoProjectParams)mediaSource).videoParamsList.get(clipIndex);
            if (params != null){
                isLogoEnabled = params.isLogoEnabled();
            }
        }
        return isLogoEnabled;
    }

    public int[] getScreenRatio() {
        if (mediaSource != null){
            // Returns the project's own array, so changes made by the caller reach the project.
            // Without a source it gives a new 1:1 array.
            return ((VideoProjectParams)mediaSource).screenRatio;
        }
        return new int[]{1, 1};
    }

    public int getStabType(int clipIndex) {
        // Gives 0 when there is no source, while isStabEnabled treats the same case as disabled.
        int stabType = 0;
        if (mediaSource != null
                && clipIndex < ((VideoProjectParams)mediaSource).videoParamsList.size()) {
            stabType = ((VideoProjectParams)mediaSource).videoParamsList
                    .get(clipIndex).getStabType();
        }
        return stabType;
    }

    public boolean isHeadTrackerEnabled() {
        // headTracker must be set before this is called.
        return headTracker.enabled;
    }
    public int firstFrameMilliTime;
    public boolean littleStarMode;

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
            IPlayVideoParams currentPlayParams = this.playParams;
            List<ClipInfo> clipSources = this.clipSources;
            List<ProjectPreviewer> blendSources = this.blendSources;
            List<ExtraInfoItem> clipRenderInfos = this.clipRenderInfos;
            // Created here to capture the caller's stack at play time for the loader.
            Exception callStack = new Exception();
            ExtraInfoLoader asyncLoader = new ExtraInfoLoader(this, currentPlayParams, playId, callStack, currentMediaSource, clipSources, blendSources, clipRenderInfos);
            Thread loadExtraInfoThread = new Thread(asyncLoader, "VideoPlayerView-loadExtraInfo");
            loadExtraInfoThread.setPriority(Thread.MAX_PRIORITY);
            loadExtraInfoThread.start();
        }
    }


    /**
     * Gesture calls made before preparation are dropped with a warning, not kept for later. Each
     * flag goes to both the play params and the live gesture controller, skipping whichever is
     * null.
     */
    public void setGestureFovChangeEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureFovChangeEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureFovChangeEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.fovChangeEnabled = enabled;
        }
    }

    public void setGestureFovDistanceConstraint(Constraint constraint) {
        if (!isPrepared()) {
            logger.w("setGestureFovDistanceConstraint, but is not prepared!");
            return;
        }
        if (playParams != null) {
            // Stored before the throttle check, so the constraint is kept even when the controller
            // update below is skipped.
            playParams.setGestureFovDistanceConstraint(constraint);
        }
        if (gestureController != null) {
            // skip while the last transform update is less than a second old
            if (transformAnimator != null
                    && System.currentTimeMillis() - transformAnimator.lastUpdateTime < 1000L) {
                return;
            }
            // Reached once the gap is 1000 ms or more. With an update at 5,000 ms, a call at 5,800
            // is skipped (gap 800), but one at 6,000 applies (gap 1000 is not below 1000). The
            // controller side re-applies the camera constraint from autoFovEnabled, not from the
            // constraint argument.
            setApplyCameraConstraint(autoFovEnabled);
        }
    }

    public void setGestureHorizontalEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureHorizontalEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureHorizontalEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.horizontalEnabled = enabled;
        }
    }

    public void setGestureVerticalEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureVerticalEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureVerticalEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.verticalEnabled = enabled;
        }
    }

    public void setGestureZoomEnabled(boolean enabled) {
        if (!isPrepared()) {
            logger.w("setGestureZoomEnabled, but is not prepared!");
            return;
        }
        if (playParams != null) {
            playParams.setGestureZoomEnabled(enabled);
        }
        if (gestureController != null) {
            gestureController.zoomEnabled = enabled;
        }
    }


    public void setImageFusionEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        // mediaSource must be a ProjectParamsImpl, or the cast throws ClassCastException. A
        // missing params entry only skips the store; whether to re-render still depends on
        // clipIndexList alone.
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setImageFusion(enabled);
        }
        // A clip that is not currently playing keeps the new setting in its params but is not
        // re-rendered now.
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setColorAdjustEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setLTM2Enabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        ClipRenderParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLTM2Enabled(enabled);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setLTMEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setLTMEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        ClipRenderParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLTMEnabled(enabled);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setLTMEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setLogoEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLogoEnabled(enabled);
        }
        // Unlike most per-clip setters, logo changes rebuild the render info whether or not the
        // clip is currently playing.
        updateClipRenderInfoBySetting();
    }

    public void setLogoInfo(int clipIndex, ClipRenderInfo.LogoInfo logoInfo) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLogoInfo(logoInfo);
        }
        updateClipRenderInfoBySetting();
    }

    public void setLutFilter(int clipIndex, LutFilter lutFilter) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setLutFilter(lutFilter);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setLutFilter, but not current playing clip, so do not update Render");
        }
    }

    public void setMeituBeautyParams(int clipIndex, BeautyParams beautyParams) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        // Stays false when the clip has no params, so a playing clip then gets only the five
        // per-value beauty updates and never a full render rebuild.
        boolean changed = false;
        if (videoParams != null) {
            // This must run before the new params are stored, or it would compare the new params
            // with themselves. A full render rebuild happens only when the effect switches on or
            // off; value changes within an active effect go straight to the session.
            changed = beautyParams.hasEffect() != videoParams.getMeituBeautyParams().hasEffect();
            videoParams.setMeituBeautyParams(beautyParams);
        }

        if (clipIndexList.contains(clipIndex)) {
            if (changed) {
                updateClipRenderInfoBySetting();
            } else {
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_FACE_WHITENING, beautyParams.faceWhitening);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_SKIN_RETOUCH, beautyParams.skinRetouch);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_FACE_TRANS, beautyParams.faceTrans);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_EYE_TRANS, beautyParams.eyeTrans);
                previewerSession.updateBeautyParam(ClipRenderInfo.Filters.MetiBeautyParam.BEAUTY_SHRINK_NOSE, beautyParams.shrinkNose);
            }
        }
    }

    public void setMotionBlur(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            // Only the stored params change here; no render refresh is triggered.
            videoParams.setMotionBlur(enabled);
        }
    }

    public void setNightMode(int clipIndex, boolean enabled) {
        // Guards only on the previewer session, not on isPrepared. mediaSource must still be a
        // ProjectParamsImpl.
        if (previewerSession == null) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setNightMode(enabled);
            // Order matters here: store the flag, update the stabilizer, then refresh the clip
            // render.
            videoParams.updateStabilizerNightMode();
            refreshClipRender(clipIndex);
        }
    }

    public void setOffset(int clipIndex, OffsetData offset) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setOffsetData(offset);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setOffset, but not current playing clip, so do not update Render");
        }
    }

    public void setOffsetVersion(int clipIndex, int version) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setOffsetVersion(version);
        }
        // A clip that is not playing only gets the version stored, and nothing is logged.
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        }
    }

    public void setPivotMode(boolean enable) {
        if (gestureController != null) {
            // gestureActive follows the pivot mode only when a gesture controller exists. Without
            // one, the call changes nothing.
            gestureActive = enable;
            gestureController.pivotMode = enable;
            gestureController.pivotConfig.pivotMode = enable;
        }
    }

    public void setPowerPanoMode(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setPowerPanoMode(enabled);
        }
        if (clipIndexList.contains(clipIndex)) {
            // For a playing clip, the render info is rebuilt first, then the pano-mode params are
            // applied, then the gesture flags are recomputed with a null Boolean.
            updateClipRenderInfoBySetting();
            applyProjectParams(new PanoModeUpdater(this));
            updateGestureFlags((Boolean) null);
        } else {
            logger.d("setPowerPanoMode, but not current playing clip, so do not update Render");
        }
    }

    public void setPowerPanoVisibleRect(int clipIndex, ClipRenderInfo.PlaneVisibleRect visibleRect) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setPowerPanoVisibleRect(visibleRect);
        }
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setPowerPanoVisibleRect, but not current playing clip, so do not update Render");
        }
    }

    public void setRecordCallbackList(int clipIndex, List<RecordCallback> callbackList) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRecordCallbackList(callbackList);
        }
        // There are two independent paths. The single-clip previewer is updated once the clip is
        // ready. The multi-view controller is updated once its renderer is ready, and only for
        // VR360 projects. Transition transforms are re-applied on every prepared call, even when
        // neither path ran.
        if (isClipReady(clipIndex)) {
            ExtraInfoItem clipRenderInfo = clipRenderInfos.get(clipIndex);
            ProjectPreviewer previewer = clipRenderInfo.previewer;
            if (previewer != null && clipRenderInfo.clipSource != null) {
                previewer.setRecordCallbackList(callbackList);
                clipRenderInfo.renderer.updateRenderInfo(clipRenderInfo.buildRenderInfo(clipRenderInfo.clipSource));
            }
        }
        if (isViewRendererReady(clipIndex)) {
            MultiViewPreviewController controller = clipList2.get(clipIndex);
            if (controller.isVR360Project()) {
                controller.project.setRecordCallbackList(callbackList);
                controller.rebuildRecordLists();
            }
        }
        applyTransitionTransforms();
    }

    public void setRecordList(int clipIndex, List<RecordSegment> recordList) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRecordList(recordList);
        }
        // Same two-path structure as setRecordCallbackList. The list reaches the previewer before
        // the render info is rebuilt from the clip source.
        if (isClipReady(clipIndex)) {
            ExtraInfoItem clipRenderInfo = clipRenderInfos.get(clipIndex);
            ProjectPreviewer previewer = clipRenderInfo.previewer;
            if (previewer != null && clipRenderInfo.clipSource != null) {
                previewer.setRecordList(recordList);
                clipRenderInfo.renderer.updateRenderInfo(clipRenderInfo.buildRenderInfo(clipRenderInfo.clipSource));
            }
        }
        if (isViewRendererReady(clipIndex)) {
            MultiViewPreviewController controller = clipList2.get(clipIndex);
            if (controller.isVR360Project()) {
                controller.project.setRecordList(recordList);
                controller.rebuildRecordLists();
            }
        }
        applyTransitionTransforms();
    }

    public void setRotateContentEnabled(int clipIndex, boolean enabled) {
        // Guards only on the previewer session, like setNightMode, not on isPrepared.
        if (previewerSession == null) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateContentEnabled(enabled);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        // Runs even when the clip has no params, so every call that passes the guard resets the
        // view angle.
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateContentEnabled, but not current playing clip, so do not update Render");
        }
    }

    public void setRotateDegree(int clipIndex, int rotateDegree) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateDegree(rotateDegree);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateDegree, but not current playing clip, so do not update Render");
        }
    }

    public void setRotateDegreeContent(int clipIndex, int rotateDegreeContent) {
        if (previewerSession == null) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateDegreeContent(rotateDegreeContent);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateDegreeContent, but not current playing clip, so do not update Render");
        }
    }

    public void setRotateEnabled(int clipIndex, boolean enabled) {
        if (!isPrepared()) return;
        IVideoParams videoParams = ((ProjectParamsImpl) mediaSource).videoParams.get(clipIndex);
        if (videoParams != null) {
            videoParams.setRotateEnabled(enabled);
            videoParams.updateStabilizerByFovAndDistanceIfNeeded();
            refreshClipRender(clipIndex);
        }
        resetViewAngle(clipIndex);
        if (clipIndexList.contains(clipIndex)) {
            updateClipRenderInfoBySetting();
        } else {
            logger.d("setRotateEnabled, but not current playing clip, so do not update Render");
        }
    }
    public List<ExtraInfo> extraInfos;
    public EmptyMarker playTracker;
    public ArrayList<Runnable> pendingTasks2;
    public boolean isClipPlaying;
    public boolean hasPendingEndTask;

    // Runs the queued tasks once; their slots are left as null.
    public Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
            final ArrayList<Runnable> tasks = new ArrayList<>();
            synchronized (pendingTasks2) {
                // The tasks are copied under the lock and run after it is released. This way
                // adders are not blocked while the tasks execute.
                tasks.addAll(pendingTasks2);
                for (int i = 0; i < pendingTasks2.size(); i++) {
                    pendingTasks2.set(i, null);
                }
            }
            for (Runnable task : tasks) {
                if (task != null) {
                    task.run();
                }
            }
        }
    };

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
    public List<ClipWrapper> clipWrappers;

    public Transform getViewAngle(SamplePoint point) {
        if (!isPrepared()) {
            return null;
        }
        if (point == null) {
            return null;
        }
        // A clip index past the project's clip count is logged and rejected rather than indexed.
        if (point.clipIndex >= ((DefaultProjectParams) mediaSource).videoParams.size()) {
            logger.e("getViewAngle, but clipIndex over range");
            return null;
        }
        if (!isClipReady(point.clipIndex)) {
            return null;
        }

        // A position inside the clip takes its transform from clipList2; otherwise panorama clips
        // with a position of zero or more take the render transform, and all others take the
        // default transform.
        if (isProgressInClip(point.clipIndex, point.position)) {
            return clipList2.get(point.clipIndex).getTransform(point.position, point.timestamp, convertSrcPositionToMediaTime(point), point.sourceIndex, true);
        }
        if (isPanoramaClip(point.clipIndex)) {
            if (point.position >= 0) {
                return clipRenderInfos.get(point.clipIndex).getRenderTransform(point.position, point.timestamp, convertSrcPositionToMediaTime(point), point.sourceIndex, true, true);
            } else {
                return clipRenderInfos.get(point.clipIndex).getDefaultTransform();
            }
        } else {
            return clipRenderInfos.get(point.clipIndex).getDefaultTransform();
        }
    }

    public final boolean isPanoramaClip(int clipIndex) {
        // This is false if the list, the entry or its previewer is null.
        return clipRenderInfos != null && clipRenderInfos.get(clipIndex) != null && clipRenderInfos.get(clipIndex).previewer != null && clipRenderInfos.get(clipIndex).previewer.getFileType() != FileType.UNPANORAMA;
    }

    public final boolean isViewRendererReady(int clipIndex) {
        return clipList2.get(clipIndex) != null &&
                clipList2.get(clipIndex).isVR360Project() && !((DefaultProjectParams) mediaSource).videoParams.get(clipIndex).isPowerPanoMode();
    }

    /**
     * Like isViewRendererReady, this needs a VR360 project that is not in power pano mode, but it
     * checks clipSources2 instead of clipList2.
     */
    public final boolean isClipReady(int clipIndex) {
        return clipSources2 != null && clipSources2.get(clipIndex) != null && clipSources2.get(clipIndex).isVR360Project()
                && !((DefaultProjectParams) mediaSource).videoParams.get(clipIndex).isPowerPanoMode();
    }

    // true when any clip has a crop view rectangle set
    public final boolean hasCropRect() {
        // An empty clip list yields false.
        for (CropRectResolver resolver : clipList) {
            if (!resolver.source.getCropViewRectList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void handleScreenRecord(final Marker2 marker, ScreenRecord.ScreenRecordCallback callback) {
        IVideoParams videoParams = ((DefaultProjectParams) mediaSource).videoParams.get(clipIndexList.get(0));
        new ScreenRecord.ScreenRecordOption();
        throw null;
    }

    public static void initSelfResources(VideoPlayerView view) {
        logger.d("createResources");

        // Views must exist before the graphic view's layout params are set.
        view.initViews();
        if (view.graphicView != null) {
            view.graphicView.setLayoutParams(view.getGraphicViewLayoutParams());
        }
        view.clipReferences = new ArrayList<>();
        // One reference is created per clip and held both by the clip params and by
        // clipReferences. Every reference from this view shares the same name built from eventId.
        for (IVideoParams videoParams : ((DefaultProjectParams) view.mediaSource).videoParams) {
            PlayerReference reference = new PlayerReference("VideoPlayerView" + view.eventId + "_player", new PlayerReferenceCallback(view));
            videoParams.addReference(reference);
            view.clipReferences.add(reference);
        }
        // Rendering is initialised only after every clip holds its reference.
        view.initRender();
        view.gestureController = new PlaybackController(view.getContext());
        view.gestureController.setGestureEnabled(view.isGestureEnabled());
        view.gestureController.gestureChangeListener = view.getOnGestureChangeListener();
        view.clipSource = new HeadTracker(view.getContext(), 0);
        view.clipSource.callback = new HeadTrackerCallback(view);
        HeadTracker headTracker = view.clipSource;
        // start in mode 0 and initialize the current mode if it was never set
        headTracker.mode = 0;
        if (headTracker.currentMode == -1) {
            headTracker.currentMode = 0;
        }
        // Head tracking starts enabled only when it is set to be always on.
        view.clipSource.setEnabled(view.playParams.isHeadTrackerAlwaysOn());
        // This is set last, after the gesture controller and head tracker exist.
        view.cameraInitialized = true;
    }

    public final void updateLayout() {
        // When there is no graphic view, only the layout params are updated.
        if (graphicView != null) {
            graphicView.setLayoutParams(getGraphicViewLayoutParams());
        }
        updateLayoutParams();
    }

    public final void updateFovConstraint(final int clipIndex, final boolean fovEnable) {
        this.autoFovEnabled = fovEnable;
        PanoramaCameraController cameraController = this.clipSources2.get(clipIndex);
        IVideoParams clipVideoParams = ((DefaultProjectParams) this.mediaSource).videoParams.get(clipIndex);
        if (fovEnable && !clipVideoParams.isAutoFovOn()) {
            Constraint maskConstraint = getViewConstraint(clipIndex);
            // The constraint is applied only when the clip can be added, a gesture controller
            // exists and the clip has a constraint; otherwise the range is left as it was.
            if (this.canAddClip(clipIndex) && this.gestureController != null && maskConstraint != null) {
                this.gestureController.setFovDistanceRange(maskConstraint.getMinFov(), maskConstraint.getMaxFov(), maskConstraint.getMinDistance(), maskConstraint.getMaxDistance());
            }
        } else if (this.canAddClip(clipIndex) && this.gestureController != null) {
            // With no constraint in force, the FOV range opens to 0 to π and the distance range to
            // 0 to 2000.
            this.gestureController.setFovDistanceRange(0, 3.1415927F, 0, 2000);
        }
        // The constraint flag follows the same test as the branch above, whether or not the range
        // was actually changed.
        cameraController.constrained = fovEnable && !clipVideoParams.isAutoFovOn();
    }

    // null applies the configured gesture settings; otherwise all gestures are forced on or off
    public final void updateGestureFlags(Boolean onGestureStart) {
        // This is a no-op until the player is prepared.
        if (!isPrepared()) {
            return;
        }
        // Only the first clip in clipIndexList decides the flags; each configured flag also needs
        // canAddClip to hold for it.
        Integer clipIndex = clipIndexList.get(0);

        gestureController.horizontalEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureHorizontalEnabled())) : onGestureStart;
        gestureController.verticalEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureVerticalEnabled())) : onGestureStart;
        gestureController.zoomEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureZoomEnabled())) : onGestureStart;
        gestureController.fovChangeEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureFovChangeEnabled())) : onGestureStart;


        gestureController.distanceChangeEnabled = onGestureStart == null ? ((canAddClip(clipIndex) && isGestureDistanceChangeEnabled())) : onGestureStart;
    }


    public final boolean detectObjects(ProjectParams projectParams) {
        if (!GPUUtil.isGpuProcessingSupported()) {
            // Without GPU processing, CPU frame access is reported as required.
            return true;
        }
        DefaultProjectParams project = (DefaultProjectParams) projectParams;
        for (int i = 0; i < project.videoParams.size(); i++) {
            IVideoParams videoParams = project.videoParams.get(i);
            ClipWrapper clipWrapper = new ClipWrapper(videoParams, videoParams);
            ClipRenderInfo renderInfo = new ClipRenderInfo();
            renderInfo.setHwAccelFlags(13);
            RenderModelType renderModelType = clipWrapper.resolveRenderModel(playParams.getRenderModelType());
            renderInfo.setDynamicStitchType(clipWrapper.computeStitchType(clipWrapper.getClipParams(), videoParams.isColorAdjustEnabled(), false,
                    renderModelType.getType(), videoParams.getStabilizer() instanceof BMGSequenceStabilizer, true));
            renderInfo.setImageFusion(false);
            // One clip that needs CPU access to input frames is enough to return true.
            if (renderInfo.isInputFrameCpuAccessRequired()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isProxyReady(IPlayVideoParams playParams, ClipInfo clipInfo) {
        // The proxy is usable only if it is enabled, there is at least one path, every path is
        // non-empty and exists on disk, and the media is a ready video.
        if (playParams == null || !playParams.isApplyProxy() || clipInfo == null) {
            return false;
        }
        String[] dataList = clipInfo.getUrls();
        if (dataList.length == 0) {
            return false;
        }
        for (String path : dataList) {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
        }
        return clipInfo.mediaInfo.isVideo() && clipInfo.isReady();
    }

    public final BMGSourceClip[] buildSourceClips(ProjectParams projectParams, IPlayVideoParams playVideoParams, List<ClipInfo> clipInfos, boolean forceDisableLrv) {
        DefaultProjectParams project = (DefaultProjectParams) projectParams;
        // Every clip's extra data is loaded before any source clip is built.
        for (IVideoParams videoParams : project.videoParams) {
            videoParams.loadExtraData();
        }
        // create clips
        BMGSourceClip[] clips = new BMGSourceClip[project.videoParams.size()];
        for (int i = 0; i < project.videoParams.size(); ++i) {
            IVideoParams videoParams = project.videoParams.get(i);
            // With no clip infos the proxy is never used; otherwise clipInfos must have an entry
            // for every clip index.
            boolean forceUseProxy = isProxyReady(playVideoParams, clipInfos == null ? null : clipInfos.get(i));
            VideoAsset lrvAsset = forceDisableLrv ? null : videoParams.loadLrvVideoAsset();
            // LRV is used only when it is not disabled, the clip is a video and the LRV asset is
            // loaded and non-null, so lrvAsset is dereferenced below only when useLrv is true.
            boolean useLrv = !forceDisableLrv && videoParams.isVideo() && videoParams.isLrvVideoAssetLoaded() && lrvAsset != null;
            // A ready proxy takes precedence over LRV, and LRV over the clip's own play URLs.
            String[] urls = forceUseProxy ? clipInfos.get(i).getUrls() : (useLrv ? videoParams.getLrvUrlsForPlay() : videoParams.getUrlsForPlay());
            boolean isVideo = !useLrv ? videoParams.isVideo() : lrvAsset.isVideo();
            double fps = forceUseProxy ? clipInfos.get(i).getFps() : (useLrv ? lrvAsset.videoFramerate() : videoParams.getFps());
            // A proxy clip's duration is its trim end plus one second, capped at the media's full
            // length; with a trim end of 5000 and a length of 5500 it is 5500. With no media info
            // the duration is 0.
            double duration = forceUseProxy ? (clipInfos.get(i).mediaInfo == null ? 0 : Math.min(clipInfos.get(i).mediaInfo.getTrimEnd() + 1000.0, clipInfos.get(i).mediaInfo.getDurationInMs())) : (useLrv ? lrvAsset.videoDurationS() * 1000 : videoParams.getDurationInMs());
            boolean hasAudio = !useLrv ? videoParams.isHasAudio() : (videoParams.isHasAudio() && lrvAsset.hasAudio());
            float sourceVolume = videoParams.getSourceVolume();
            List<SpeedSegment> speedSegmentList = videoParams.getSpeedSectionList();
            double speedFactor = videoParams.getSpeedFactor();
            double trimStart = videoParams.getTrimStart();
            double trimEnd = videoParams.getTrimEnd();
            // Only clips before the last get a cut scene duration, and only if a cut scene exists
            // at that index and cut scenes are enabled; the last clip always gets 0.
            long cutSceneDurationMs = (i < project.videoParams.size() - 1 && i < project.cutScenes.size() && playVideoParams.isApplyCutScene()) ? CutSceneUtils.getCutSceneDuration(project.cutScenes.get(i)) : 0L;
            // The BGM mute-by-speed threshold is 0 when LRV is used.
            float muteBgmWhenSpeedMoreThan = !useLrv ? playVideoParams.getMuteBgmWhenSpeedMoreThan() : 0f;
            // A proxy's extra info position is always 0, and LRV supplies a single position from
            // its asset.
            long[] extraInfo = forceUseProxy ? new long[]{0} : (useLrv ? new long[]{lrvAsset.getExtraInfoPos()} : videoParams.getExtraInfoPos());
            int videoWidth = forceUseProxy ? clipInfos.get(i).getWidth() : (useLrv ? lrvAsset.videoWidth() : videoParams.getWidthOriginForPlay());
            // proxy clips are played at a fixed height
            int videoHeight = forceUseProxy ? 720 : (useLrv ? lrvAsset.videoHeight() : videoParams.getHeightOriginForPlay());
            clips[i] = ClipSourceFactory.createSourceClip(
                    urls, isVideo, fps, duration,
                    hasAudio, sourceVolume, speedSegmentList, speedFactor, trimStart, trimEnd, cutSceneDurationMs,
                    muteBgmWhenSpeedMoreThan, extraInfo,
                    true, videoWidth, videoHeight, !forceUseProxy,
                    videoParams.getAudioMode(),
                    playVideoParams.isImageAutoScaleEnabled() ? videoParams.getImageScaleFactor() : 1.f);
        }
        return clips;
    }

    public final ClipRenderInfo.FilterInfo[] buildFilterInfos(int clipIndex, boolean mask, boolean compass, boolean applyColorLut, int magnetometerCalibrationState) {
        ViewGroup.LayoutParams lp = graphicView.getLayoutParams();
        // Layout params take precedence; the measured size is used only when the view has none.
        int renderWidth = lp == null ? graphicView.getMeasuredWidth() : lp.width;
        int renderHeight = lp == null ? graphicView.getMeasuredHeight() : lp.height;

        BlendImageInfo blendImageInfo = null;
        // When flash is applied, a missing blend result is replaced by an empty BlendImageInfo
        // with an empty ImageInfo. Without flash, null is passed on.
        if (playParams.isApplyFlash()) {
            PlayerSettings.ViewState playSettings = new PlayerSettings.ViewState();
            playSettings.screenRatio = getScreenRatio();
            playSettings.cameraTransform = getCameraTransform(clipIndex);
            double passedDurationInMs = getVideoCurrentPosition();
            double playSrcPositionMs = convertMediaTimeToSrcPosition(getVideoCurrentPosition()).position;
            blendImageInfo = blendSources.get(clipIndex).getBlendInfo(passedDurationInMs, playSrcPositionMs, playSettings);
            if (blendImageInfo == null) {
                blendImageInfo = new BlendImageInfo();
                blendImageInfo.setImageInfo(new BlendImageInfo.ImageInfo());
            }
        }

        // render filterInfos
        ClipRenderInfo.FilterInfo[] clipFilters = clipWrappers.get(clipIndex).computeFilterInfos(
                blendImageInfo,
                clipSources2.get(clipIndex).controller,
                renderWidth, renderHeight,
                false, applyColorLut, false, magnetometerCalibrationState
        );
        ClipRenderInfo.FilterInfo[] filterInfos = null;
        // Masked rendering keeps only the clip's own filters and drops the view-level filters.
        if (!mask) {
            filterInfos = getFilterInfos(clipIndex, compass);
        }
        // The merged array is returned as-is, including null.
        ClipRenderInfo.FilterInfo[] filterItemArray = PreviewRenderUtils.appendFilters(clipFilters, filterInfos);
        if (filterItemArray != null) {
            boolean hasBlurFilter = false;
            for (ClipRenderInfo.FilterInfo filterItem : filterItemArray) {
                if ("blur_background_filter".equals(filterItem.getFilterName())) {
                    hasBlurFilter = true;
                    break;
                }
            }
        }
        return filterItemArray;
    }

    public WatermarkRenderer watermarkRenderer;
    public List<ClipRecord> clipRecords;

    /**
     * Builds render info for the clip at index, with an optional multi-view overlay attached.
     * Every per-clip list (clipRecords, clipSources2, clipList2, clipParams) is read at the same
     * index, so they must share clip order. mediaSource must be a ProjectParamsImpl or the casts
     * throw.
     */
    public final ClipRenderInfo createClipRenderInfo(int index, boolean isBaseCamera, boolean useGrid, boolean isOutputBgContent) {
        ClipRecord clipRecord = this.clipRecords.get(index);
        PanoramaCameraController cameraSource = this.clipSources2.get(index);
        // Both names read the same clipParams entry. videoParams2 feeds the multi-view block and
        // videoParams feeds the main clip.
        IVideoParams videoParams = ((ProjectParamsImpl) this.mediaSource).clipParams.get(index);
        IVideoParams videoParams2 = ((ProjectParamsImpl) this.mediaSource).clipParams.get(index);
        double playTimeMs = 0;
        ClipRenderInfo.MultiViewInfo multiViewInfo = null;

        // Render info for the multi-view overlay of this clip, if it has one
        multiView:
        if (!this.isGraphicReady) {
            MultiViewPreviewController multiViewPreviewController = this.clipList2.get(index);
            // clipTimes is looked up by the clip's position in clipIndexList, not by index, so
            // clipTimes must be at least as long as clipIndexList. When the clip has no entry,
            // playTimeMs stays 0.
            if (this.clipIndexList != null && this.clipIndexList.contains(index) && this.clipTimes.size() > 0) {
                int timeIndex = this.clipIndexList.indexOf(index);
                if (timeIndex < 0) {
                    // Leaves the labeled block with multiViewInfo still null, so the main clip
                    // renders without an overlay.
                    break multiView;
                }
                playTimeMs = this.clipTimes.get(timeIndex);
            }

            // The overlay is built only outside power-pano mode, only while the player is not
            // released, and only for clips with multi-view content. It also needs either the base
            // camera or a play time inside the clip's range.
            if (!videoParams2.isPowerPanoMode() && (multiViewPreviewController.hasMultiViewClips() && (!this.isReleased && (isBaseCamera || isProgressInClip(index, playTimeMs))))) {
                ClipRecord multiViewRecord = this.clipRecords.get(index);
                multiViewInfo = new ClipRenderInfo.MultiViewInfo();
                ClipRenderInfo clipRenderInfo = new ClipRenderInfo();
                clipRenderInfo.setHwAccelFlags(13);
                RenderModelType projectModelType = multiViewRecord.resolveRenderModelType(this.playParams.getRenderModelType());
                clipRenderInfo.setModelType(projectModelType.getType());

                multiViewRecord.applyRenderInfo(clipRenderInfo);

                clipRenderInfo.setVRMode(videoParams2.getVRMode());

                int modelType = projectModelType.getType();
                RecordInfo subCameraInfo = multiViewPreviewController.project;
                // Sub-camera facing is applied only when record info exists and reports a facing
                // other than -1. The model type must also be 2, 3 or 11.
                if (subCameraInfo != null && subCameraInfo.getSubCameraFacing() != -1 && (modelType == 2 || modelType == 3 || modelType == 11)) {
                    clipRenderInfo.setCameraFacing(videoParams2.getSubCameraFacing());
                }

                if (videoParams2.isRotateContentEnabled() && videoParams2.getFileType() == FileType.UNPANORAMA) {
                    clipRenderInfo.setPlaneRotationDegreee(videoParams2.getRotateDegreeContent());
                }

                if (multiViewRecord.supportsColorAdjust(videoParams2.getFileType(), projectModelType.getType())) {
                    clipRenderInfo.setColorAdjust(videoParams2.isColorAdjustEnabled());
                    // A negative blend angle leaves the renderer's blend angle unset.
                    if (videoParams2.getBlendAngleRad() >= 0.0f) {
                        clipRenderInfo.setBlendAngleRad(videoParams2.getBlendAngleRad());
                    }
                }
                clipRenderInfo.setImageFusion(videoParams2.isImageFusion());
                clipRenderInfo.setContentMode(multiViewRecord.getContentMode(((ProjectParamsImpl) this.mediaSource).contentMode));
                clipRenderInfo.setImageLayout(multiViewRecord.getImageLayout(false));

                clipRenderInfo.setSubStreamImageLayout(multiViewRecord.getSubStreamImageLayout());
                clipRenderInfo.setBaseCameraController(multiViewPreviewController.transformListener.controller);
                clipRenderInfo.setColdShoeMode(videoParams2.getColdShoeMode());
                clipRenderInfo.setBlendAngleOptimizeEnable(videoParams2.isBlendAngleOptimizeEnable());
                BMGStabilizer gyroStabilizer = videoParams2.getStabilizer();
                // A stabilizer is attached only when one exists and the stab type is not -1.
                // Otherwise the stabilizing type is not set either.
                if (gyroStabilizer != null && videoParams2.getStabType() != -1) {
                    clipRenderInfo.setStabilizer(gyroStabilizer);
                    clipRenderInfo.setStabilizingType(videoParams2.getStabilizingType());
                }
                // Dynamic stitching is turned off whenever background content is being output,
                // even if the record allows it.
                int dynamicStitchType = multiViewRecord.getDynamicStitchType(!isOutputBgContent && multiViewRecord.isDynamicStitchAllowed(), videoParams2.isColorAdjustEnabled(), false, projectModelType.getType(), videoParams2.getStabilizer() instanceof BMGSequenceStabilizer, true);
                clipRenderInfo.setDynamicStitchType(dynamicStitchType);
                clipRenderInfo.setOpticalFlowType(multiViewRecord.getOpticalFlowType());
                clipRenderInfo.setBlendRealTimeRunningEnable(videoParams2.getStitchType() == StitchType.STITCH_TYPE_OPTICAL_FLOW);
                clipRenderInfo.setFilterInfos(buildFilterInfos(index, true, isOutputBgContent, false, projectModelType.getType()));

                if (CameraType.getForType(videoParams2.getCameraType()) == CameraType.X3) {
                    clipRenderInfo.setX3BulletTime(videoParams2.isBulletTime());
                    clipRenderInfo.setBulletTimeDynamicStitchOptimize(videoParams2.isBulletTime());
                    clipRenderInfo.setX3Selfie(videoParams2.getFileType() == FileType.SPECIAL_SELFIE);
                }

                clipRenderInfo.setSphereSlices(100);
                clipRenderInfo.setSphereStacks(50);
                multiViewInfo.mClipRenderInfo = clipRenderInfo;
                multiViewInfo.mMultiViewRectInfo = multiViewPreviewController.getRectInfo(playTimeMs, false, useGrid);
                multiViewInfo.mSkyMirrorInfo = multiViewPreviewController.getSkyMirrorInfo(playTimeMs, isBaseCamera);
                // Composite filters are the clip's own filters plus the watermark, when one
                // applies.
                multiViewInfo.mCompositeFilterInfos = getFilterInfos(index, isOutputBgContent);
            }
        }

        // The main clip's render info is built every time, whether or not the overlay above was
        // built.
        ClipRenderInfo clipRenderInfo = new ClipRenderInfo();
        clipRenderInfo.setHwAccelFlags(13);
        RenderModelType projectModelType = clipRecord.resolveRenderModelType(this.playParams.getRenderModelType());
        clipRenderInfo.setModelType(projectModelType.getType());

        clipRecord.applyRenderInfo(clipRenderInfo);
        if (cameraSource.isModeSupported(projectModelType.getType())) {
            clipRenderInfo.setCameraFacing(videoParams.getCameraFacing());
        }
        if (videoParams.isRotateContentEnabled() && videoParams.getFileType() == FileType.UNPANORAMA) {
            clipRenderInfo.setPlaneRotationDegreee(videoParams.getRotateDegreeContent());
        }
        if (clipRecord.supportsColorAdjust(videoParams.getFileType(), projectModelType.getType())) {
            clipRenderInfo.setColorAdjust(videoParams.isColorAdjustEnabled());
            if (videoParams.getBlendAngleRad() >= 0.0f) {
                clipRenderInfo.setBlendAngleRad(videoParams.getBlendAngleRad());
            }
        }
        // Power-pano clips take their rotation matrix and visible rect from the clip record.
        if (videoParams.isPowerPanoMode()) {
            clipRenderInfo.setPlaneRotateMatrix(clipRecord.getPlaneRotateMatrix());
            clipRenderInfo.setPlaneVisibleRect(clipRecord.project.getPowerPanoVisibleRect());
        }

        clipRenderInfo.setImageFusion(videoParams.isImageFusion());
        clipRenderInfo.setContentMode(clipRecord.getContentMode(((ProjectParamsImpl) this.mediaSource).contentMode));
        clipRenderInfo.setImageLayout(clipRecord.getImageLayout(false));
        clipRenderInfo.setSubStreamImageLayout(clipRecord.getSubStreamImageLayout());
        clipRenderInfo.setBaseCameraController(cameraSource.controller);
        clipRenderInfo.setColdShoeMode(videoParams.getColdShoeMode());

        clipRenderInfo.setBlendAngleOptimizeEnable(videoParams.isBlendAngleOptimizeEnable());
        BMGStabilizer gyroStabilizer = videoParams.getStabilizer();
        if (gyroStabilizer != null && videoParams.getStabType() != -1) {
            clipRenderInfo.setStabilizer(gyroStabilizer);
            clipRenderInfo.setStabilizingType(videoParams.getStabilizingType());
        }
        int dynamicStitchType = clipRecord.getDynamicStitchType(!isOutputBgContent && clipRecord.isDynamicStitchAllowed(), videoParams.isColorAdjustEnabled(), false, projectModelType.getType(), videoParams.getStabilizer() instanceof BMGSequenceStabilizer, true);
        clipRenderInfo.setDynamicStitchType(dynamicStitchType);
        clipRenderInfo.setOpticalFlowType(clipRecord.getOpticalFlowType());
        clipRenderInfo.setBlendRealTimeRunningEnable(videoParams.getStitchType() == StitchType.STITCH_TYPE_OPTICAL_FLOW);
        clipRenderInfo.setPovMode(videoParams.getConstraint() != null ? videoParams.getConstraint().getPovMode() : 0);
        clipRenderInfo.setLogoInfo(clipRecord.getLogoInfo(clipRecord.project.isLogoEnabled()));
        // The second flag tells the filter builder whether a multi-view overlay is attached to
        // this clip.
        clipRenderInfo.setFilterInfos(buildFilterInfos(index, multiViewInfo != null, isOutputBgContent, this.isGraphicReady, projectModelType.getType()));

        if (videoParams.isColorPlusEnabled() && MediaModule.isPreviewUseColorPlus()) {
            Pair<Integer, Integer> sizePair = getGraphSize();
            // A zero dimension would divide by zero, so the render size is left unset until the
            // graph has a size.
            if (!(sizePair.first == 0 || sizePair.second == 0)) {
                // The shorter side is pinned to 1080 and the longer side is scaled to keep the
                // aspect ratio, using integer division. For example, 1280x720 gives 1920x1080 and
                // 720x1280 gives 1080x1920. A square graph takes the else branch and gives
                // 1080x1080.
                if (sizePair.first > sizePair.second) {
                    clipRenderInfo.setRenderHeight(1080);
                    clipRenderInfo.setRenderWidth((sizePair.first * 1080) / sizePair.second);
                } else {
                    clipRenderInfo.setRenderHeight((sizePair.second * 1080) / sizePair.first);
                    clipRenderInfo.setRenderWidth(1080);
                }
            }
        }
        // Bullet-time and selfie flags are set only for X3 clips. Other cameras keep the renderer
        // defaults.
        if (CameraType.getForType(videoParams.getCameraType()) == CameraType.X3) {
            clipRenderInfo.setX3BulletTime(videoParams.isBulletTime());
            clipRenderInfo.setBulletTimeDynamicStitchOptimize(videoParams.isBulletTime());
            clipRenderInfo.setX3Selfie(videoParams.getFileType() == FileType.SPECIAL_SELFIE);
        }
        clipRenderInfo.setSphereSlices(100);
        clipRenderInfo.setSphereStacks(50);
        // This may be null, which means no overlay.
        clipRenderInfo.setMultiViewInfo(multiViewInfo);

        return clipRenderInfo;
    }

    /**
     * The clip's filters, followed by a watermark filter. The watermark layout is computed only
     * when getWatermark reports one for the current setting; otherwise null is wrapped. Clip
     * filters use the view's width and height, while the watermark uses the measured size.
     */
    public final ClipRenderInfo.FilterInfo[] getFilterInfos(int clipIndex, boolean z) {
      ClipRenderInfo.FilterInfo[] filterInfos =
          FilterInfoUtils.appendFilters(
              this.clipRecords.get(clipIndex).getFilterInfo(
                  this.graphicView.getWidth(),
                  this.graphicView.getHeight(),
                  false,
                  ((ProjectParamsImpl) this.mediaSource).contentMode,
                  z),
              FilterInfoUtils.wrapFilter(
                  this.watermarkRenderer.getWatermark(
                      this.playParams.isApplyWatermark())
                      ? this.watermarkRenderer.getWatermarkLayout(
                      graphicView.getMeasuredWidth(),
                      graphicView.getMeasuredHeight(),
                      this.playParams.isApplyWatermark())
                      : null));
        return filterInfos;
    }

    /**
     * Clamps the play time to this clip's source range before testing it against the multi-view
     * controller. The result is false once the player is released.
     */
    public final boolean isProgressInClip(int index, double playTimeMs) {
        double tProgTime = playTimeMs;
        // The last clip has no following clip, so its end is not clamped.
        if (index < ((ProjectParamsImpl) this.mediaSource).clipParams.size() - 1) {
            // Maps the time one millisecond before this clip's end, excluding end cut scenes, back
            // to source time. Play times past that point are pulled back to it.
            ProjectTrackList.SrcPosition srcPosition = TrackUtils.getSrcPosition(this.mediaSource, this.trackList.mapMediaTimeToSrcTime(this.trackList.getClipEndTimeMsExcludeEndCutscenes(index) - 1.0d));
            if (srcPosition != null && playTimeMs > srcPosition.clipSrcProgressTimeMs) {
                tProgTime = srcPosition.clipSrcProgressTimeMs;
            }
        }
        // The preceding clip's end plus its cut scene duration marks where this clip's own content
        // starts. This check runs second, so it overrides the end clamp when both apply.
        if (index > 0) {
            int previousIndex = index - 1;
            ProjectTrackList.SrcPosition srcPosition = TrackUtils.getSrcPosition(this.mediaSource, this.trackList.mapMediaTimeToSrcTime(this.trackList.getClipEndTimeMsExcludeEndCutscenes(previousIndex) + CameraTransitionCutScene.getCutSceneDuration(this.clipInfos.get(previousIndex).cutScene)));
            if (srcPosition != null && playTimeMs < srcPosition.clipSrcProgressTimeMs) {
                // Play times before that start are replaced by this clip's trim start.
                tProgTime = ((ProjectParamsImpl) this.mediaSource).clipParams.get(index).getTrimStart();
            }
        }
        return !this.isReleased && this.clipList2.get(index).isInClipRange(tProgTime);
    }

    /**
     * Returns null when a start is requested and the play params are invalid. Passing isDontStart
     * skips that validation.
     */
    public final Options createPreviewOptions(boolean isDontStart) {
        if (!isDontStart && !isPlayParamsValid()) {
            return null;
        }
        boolean hasNonLocalClip = false;
        for (IVideoParams videoParams : ((ProjectParamsImpl) mediaSource).clipParams) {
            // True if any clip is not local. An empty clip list leaves it false.
            hasNonLocalClip |= !videoParams.isLocal();
        }
        Options options = new Options();
        options.setBool(7, hasNonLocalClip);
        options.setBool(8, true);
        options.setBool(2, detectObjects(mediaSource));
        options.setInt(1058, 2);
        // Net ids are set only when present, so a null id leaves the option unset.
        if (playParams.getNetId() != null) {
            options.setInt64(10, playParams.getNetId());
        }
        if (playParams.getBgmNetId() != null) {
            options.setInt64(12, playParams.getBgmNetId());
        }
        options.setBool(32, MediaModule.isMediaCodecDontSetYuv420FlexibleOn());
        // Hardware decoding is on unless disableHardwareDecode is set.
        boolean isHardwareDecode = !disableHardwareDecode;
        options.setBool(1, isHardwareDecode);

        return options;
    }

    /**
     * projectParams must be a ProjectParamsImpl. With BGM data, a single BGM config is built from
     * path, start and volume. Otherwise no config is passed and per-clip BGM configs are set
     * instead.
     */
    public final BMGPreviewerSource buildPreviewerSource(ProjectParams projectParams, BMGSourceClip[] bMGSourceClips) {
        BMGPreviewerSource car;
        ProjectParamsImpl projectParamsImpl = (ProjectParamsImpl) projectParams;
        if (projectParamsImpl.containsBgmData()) {
            car = BMGPreviewerSourceBuilder.buildPreviwerSouce(bMGSourceClips, BgmConfigBuilder.build(projectParamsImpl.bgmPath, projectParamsImpl.bgmStartMs, projectParamsImpl.bgmVolume), projectParamsImpl.bgmDurations, projectParamsImpl.sourceMode);
        } else {
            car = BMGPreviewerSourceBuilder.buildPreviwerSouce(bMGSourceClips, null, 0.5, projectParamsImpl.sourceMode);
            car.setBgmClipBuildConfigs(BgmConfigBuilder.buildClipConfigs(projectParamsImpl.bgmClips));
        }
        // The BGM cache is enabled on both paths.
        car.setEnableBGMCache(true);
        return car;
    }
    public List<ClipRenderModel> clipDescriptors;
    public long reloadStartMs;
    public boolean pausedForReload;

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
    public ClipController clipController;
    public List<ClipItem> clipItems;

    {
        new ArrayList<>();
    }

    public VideoPlayerView(Context context) {
        super(context);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static final int GESTURE_MESSAGE_WHAT = 1000;
    private static final int UPDATE_CLIP_RENDER_INFO = 1001;
    public VideoSource videoSource;
    public ClipGroup clipGroup;
    public boolean isSeeking;
    public List<PlayClip> playClips;
    public List<ClipRenderer> clipRenderers;
    public int playIndex;
    public boolean isFirstFrameRendered;
    public boolean isPaused;
    public List<ClipSegment> clipSegments;
    public boolean isMuted;
    public List<ClipEffect> clipEffects;
    public boolean isVisibleToUser;
    public List<Integer> clipIdList;
    public List<ClipOverlay> clipOverlays;
    public boolean isPitchLocked;
    public ClipRenderer currentRenderer;
    public boolean isAttached;
    public RenderState renderState;
    public boolean isSurfaceCreated;
    public BMGPreviewerSessionRender clipFilter;
    public boolean isZooming;
    public boolean isStopped;
    public boolean needReload;
    public EffectController effectController;
    public boolean isGestureActive;
    public PanGestureDetector panGestureDetector;

    /**
     * Builds the locks, the listener list, the task runnables and the pan detector before
     * initView. The tasks and the detector capture this view and read its fields when they run,
     * not when they are created.
     */
    public VideoPlayerView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        new ArrayList<>();
        stateLock = new ReentrantLock();
        listenerLock = new Object();
        effectController = null;
        listeners = new ArrayList<>();
        contextListener = new SessionListener() {};
        // Copies the pending tasks while holding the list's monitor, then runs them after
        // releasing it. Slots are set to null instead of removed, so the list keeps its size and
        // cleared slots are skipped below.
        emptyTask = new Runnable() {
            @Override
            public void run() {
                ArrayList<Runnable> tasks = new ArrayList<>();
                synchronized (pendingTasks2) {
                    tasks.addAll(pendingTasks2);
                    for (int i = 0; i < pendingTasks2.size(); i++) {
                        pendingTasks2.set(i, null);
                    }
                }
                for (Runnable task : tasks) {
                    if (task != null) {
                        task.run();
                    }
                }
            }
        };
        // Re-posts itself every 2000 ms for as long as the player is prepared, and stops on the
        // first run where it is not. The angle is reset only when no leavePivotTask is set.
        clearTask = new Runnable() {
            @Override
            public void run() {
                if (!isPrepared()) {
                    return;
                }
                if (leavePivotTask == null) {
                    resetViewAngle();
                }

                postDelayed(this, 2000L);
            }
        };
        isGestureActive = false;
        // Every callback forwards to gestureListener only when one is set. A null listener
        // silently drops the event.
        panGestureDetector = new PanGestureDetector(new PanGestureDetector.Listener() {
            @Override
            public void onUp() {
                if (gestureListener != null) {
                    gestureListener.onUp();
                }
            }

            @Override
            public void onDown(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDown(e);
                }
            }

            @Override
            public void onTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onTap(e);
                }
            }

            // Pans the zoomed view first and turns only the leftover distance into yaw. The pan
            // limit on each side is width * (scaleX - 1) / 2. With width 1000, scale 1.5, x at 100
            // and distanceX -400, the limit is -(250 + 100) = -350. So the offset is -350, x ends
            // at -250, and the remaining -50 adds 50 / 1000 / 1.5 * 2π ≈ 0.209 rad of yaw.
            @Override
            public void onScroll(MotionEvent e, float distanceX, float distanceY) {
                if (clipFilter != null) {
                    IPlayVideoParams params = playParams;
                    if (params != null && params.isGestureHorizontalEnabled()) {
                        // 先在放大后的可移动范围内平移画面，剩余的距离再转为偏航角
                        float offset;
                        if (distanceX < 0.0F) {
                            offset = Math.min(Math.max(-(graphicView.getWidth()
                                    * (graphicView.getScaleX() - 1.0F) / 2.0F
                                    + graphicView.getX()), distanceX), 0.0F);
                        } else {
                            offset = Math.max(Math.min(graphicView.getWidth()
                                    * (graphicView.getScaleX() - 1.0F) / 2.0F
                                    - graphicView.getX(), distanceX), 0.0F);
                        }
                        float remaining = distanceX - offset;
                        graphicView.setX(graphicView.getX() + offset);
                        // The new yaw is based on the first params entry and then written to every
                        // entry, so all clips keep the same yaw. The cast requires videoSource to
                        // be a MultiClipVideoSource whenever clipFilter is set, otherwise it
                        // throws ClassCastException.
                        float yaw = (float) (((MultiClipVideoSource) videoSource).paramsList
                                .get(0).getPowerPanoRotateYaw() + -remaining / graphicView.getWidth()
                                / graphicView.getScaleX() * 2.0F * Math.PI);
                        clipFilter.onUpdatePlaneSphereRotation(RenderUtils.eulerToQuaternion(yaw,
                                0.0F, 0.0F).get(new Matrix4f()));
                        for (IVideoParams videoParams : ((MultiClipVideoSource) videoSource).paramsList) {
                            videoParams.setPowerPanoRotateYaw(yaw);
                        }
                    }
                }
                if (gestureListener != null) {
                    gestureListener.onScroll(e, e, distanceX, distanceY);
                }
            }

            @Override
            public void onPinch(float focusX, float focusY, float scale, float span) {
                if (gestureListener != null) {
                    gestureListener.onZoom();
                }
            }

            @Override
            public void onTouchPoints(float[] xs, float[] ys) {
            }
        });
        initView();
    }

    public static void refreshPreview(VideoPlayerView view) {
        view.refreshPreview();
    }

    public static void onClipIndexChanged(VideoPlayerView view, int index) {
        view.onClipIndexChanged(index);
    }

    public static void applyCameraConstraint(VideoPlayerView view, boolean animation) {
        view.setApplyCameraConstraint(animation);
    }

    public static void loadMedia(VideoPlayerView view, ProjectSource source) {
        view.loadMedia(source);
    }

    public static void runWithTryLock(VideoPlayerView view, Runnable runnable) {
        view.runWithTryLock(runnable);
    }

    public static boolean hasClip(VideoPlayerView view, int index) {
        return view.hasClip(index);
    }

    /**
     * These static setters return the value they store, so a caller can use the assignment inside
     * an expression.
     */
    public static boolean setAttached(VideoPlayerView view, boolean attached) {
        view.isAttached = attached;
        return attached;
    }

    public static boolean setMuted(VideoPlayerView view, boolean muted) {
        view.isMuted = muted;
        return muted;
    }

    public static void reload(VideoPlayerView view) {
        view.reload();
    }

    public static boolean setHasPendingSeek(VideoPlayerView view, boolean pendingSeek) {
        view.hasPendingSeek = pendingSeek;
        return pendingSeek;
    }

    public static boolean setSurfaceCreated(VideoPlayerView view, boolean created) {
        view.isSurfaceCreated = created;
        return created;
    }

    public static double getRestorePlayPositionValid(VideoPlayerView view) {
        return view.getRestorePlayPositionValid();
    }

    public static void setLoading(VideoPlayerView view, boolean loading) {
        view.setLoading(loading);
    }

    public static void refreshPlayer(VideoPlayerView view) {
        view.refreshPlayer();
    }

    public static boolean setLooping(VideoPlayerView view, boolean looping) {
        view.isLooping = looping;
        return looping;
    }

    public static boolean setZooming(VideoPlayerView view, boolean zooming) {
        view.isZooming = zooming;
        return zooming;
    }

    public static SamplePoint[] getCurrentPlayRangeSrc(VideoPlayerView view) {
        return view.getCurrentPlayRangeSrc();
    }

    public static boolean setBuffering(VideoPlayerView view, boolean buffering) {
        view.isBuffering = buffering;
        return buffering;
    }

    public static boolean setFirstFrameRendered(VideoPlayerView view, boolean rendered) {
        view.isFirstFrameRendered = rendered;
        return rendered;
    }

    public static boolean setSeeking(VideoPlayerView view, boolean seeking) {
        view.isSeeking = seeking;
        return seeking;
    }

    public static boolean setCompleted(VideoPlayerView view, boolean completed) {
        view.isCompleted = completed;
        return completed;
    }

    /**
     * A null filter is passed when the watermark is not visible. Sizes come from the measured
     * view, so both are 0 before the first measure pass. clipRecord and playParams must be
     * non-null.
     */
    private ClipRenderInfo.FilterInfo[] getCutSceneFilterInfos() {
        return RenderUtils.appendFilters(clipRecord.isWatermarkVisible(playParams.isApplyWatermark())
                ? clipRecord.createWatermarkFilter(graphicView.getMeasuredWidth(),
                        graphicView.getMeasuredHeight(),
                        playParams.isApplyWatermark())
                : null);
    }

    /**
     * Falls back to opaque black when there are no params or no color is set.
     */
    private int getGraphicViewBackgroundColor() {
        IPlayVideoParams params = playParams;
        if (params != null && params.getRenderBackgroundColor() != null) {
            return playParams.getRenderBackgroundColor();
        }
        return Color.parseColor("#000000");
    }

    private PlaybackController.OnGestureChangeListener getOnGestureChangeListener() {
        return new PlaybackController.OnGestureChangeListener() {

            public boolean upReceived;

            // Has no effect unless at least one gesture kind is enabled. When one is, looping is
            // forced on, playback state is reset and any pending gesture-end message is cancelled,
            // so a gesture in progress is never followed by a stale end.
            public final void onGestureActive() {
                if (isGestureHorizontalEnabled() ||
                        isGestureVerticalEnabled() ||
                        isGestureZoomEnabled()) {
                    if (!isLooping) {
                        setLooping(VideoPlayerView.this, true);
                    }
                    resetPlaybackState();
                    if (handler != null) {
                        handler.removeMessages(GESTURE_MESSAGE_WHAT);
                    }
                }
            }

            @Override
            public void onGestureEnd() {
                upReceived = true;
                // Only a single visible clip that can be added and is ready schedules the
                // end-of-gesture work. With zero or several clips, only the listener is told.
                if (clipIdList.size() == 1) {
                    int index = clipIdList.get(0);
                    if (canAddClip(index) && isClipReady(index)) {
                        scheduleGestureEnd();
                    }
                }
                if (gestureListener != null) {
                    gestureListener.onUp();
                }
            }

            // Posts only while looping and after the finger is up. Both messages are removed
            // before posting, so repeated calls collapse into a single pair that fires 100 ms
            // after the last call.
            public final void scheduleGestureEnd() {
                if (handler != null && isLooping && upReceived) {
                    handler.removeMessages(GESTURE_MESSAGE_WHAT);
                    handler.removeMessages(UPDATE_CLIP_RENDER_INFO);
                    handler.sendEmptyMessageDelayed(
                            GESTURE_MESSAGE_WHAT,
                            100L);
                    handler.sendEmptyMessageDelayed(
                            UPDATE_CLIP_RENDER_INFO,
                            100L);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    return gestureListener.onDoubleTap(e);
                }
                return false;
            }

            // upReceived is cleared here, so an animation end that arrives while the finger is
            // still down cannot schedule the gesture-end messages.
            @Override
            public boolean onDown(MotionEvent e) {
                upReceived = false;
                if (clipIdList.size() == 1) {
                    int index = clipIdList.get(0);
                    if (canAddClip(index) && isClipReady(index)) {
                        PanoramaCameraController cameraController = clipSources2.get(index);
                        // In this mode the pending rotation offset is folded into aspectRatio and
                        // viewFinderAngleY, then zeroed, so it is not applied twice. Its sign on
                        // aspectRatio depends on the flag set at the end of the previous onDown.
                        if (littleStarMode) {
                            if (hasPendingSeek) {
                                aspectRatio -= gestureController.rotationOffset[0];
                            } else {
                                aspectRatio += gestureController.rotationOffset[0];
                            }
                            if (!isPitchLocked) {
                                viewFinderAngleY += gestureController.rotationOffset[1];
                            }
                            gestureController.setRotationOffset(new float[] {0.0F, 0.0F});
                        } else {
                            // Outside that mode the gesture state is pushed to the clip's camera
                            // controller. Any queued render-info update is dropped, and the FOV
                            // constraint is re-applied with animation.
                            if (!isReleased) {
                                cameraController.syncGesture(gestureController);
                            }
                            handler.removeMessages(UPDATE_CLIP_RENDER_INFO);
                            // Goes through the static helper, which applies the constraint to the
                            // first entry of clipIdList.
                            applyCameraConstraint(VideoPlayerView.this, true);
                        }

                        // The result is kept in hasPendingSeek and read by the next onDown. For
                        // example, a pitch of 2.0 rad exceeds π/2 (about 1.571), so the flag
                        // becomes true.
                        float pitch = FitRatioUtils.normalizeAngle(cameraController.controller.getPitch(), 0.0F);
                        double pitchValue = pitch;
                        // 俯仰角超出 (-π/2, π/2] 时画面处于翻转状态
                        setHasPendingSeek(VideoPlayerView.this, !(pitchValue > -Math.PI / 2 &&
                                pitchValue <= Math.PI / 2));
                    }
                }
                if (gestureListener != null) {
                    return gestureListener.onDown(e);
                }
                return false;
            }

            @Override
            public void onFling(MotionEvent e1, MotionEvent e2,
                    float velocityX, float velocityY) {
                if (gestureListener != null) {
                    gestureListener.onFling(e1, e2, velocityX, velocityY);
                }
            }

            @Override
            public void onFlingAnimation() {
                onGestureActive();
                if (gestureListener != null) {
                    gestureListener.onFlingAnimation();
                }
            }

            @Override
            public void onFlingAnimationEnd() {
                scheduleGestureEnd();
                if (gestureListener != null) {
                    gestureListener.onFlingAnimationEnd();
                }
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onLongPress(e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                    float distanceX, float distanceY) {
                onGestureActive();
                if (gestureListener != null) {
                    gestureListener.onScroll(e1, e2, distanceX, distanceY);
                }
                return false;
            }

            @Override
            public void onZoom() {
                onGestureActive();
                if (gestureListener != null) {
                    gestureListener.onZoom();
                }
            }

            @Override
            public void onZoomAnimation() {
                onGestureActive();
                if (gestureListener != null) {
                    gestureListener.onZoomAnimation();
                }
            }

            @Override
            public void onZoomAnimationEnd() {
                scheduleGestureEnd();
                if (gestureListener != null) {
                    gestureListener.onZoomAnimationEnd();
                }
            }

            @Override
            public boolean onTap(MotionEvent e) {
                if (gestureListener != null) {
                    return gestureListener.onTap(e);
                }
                return false;
            }

            @Override
            public void onTapUp(MotionEvent e) {
            }
        };
    }

    private int getRenderBackgroundColor() {
        return 0;
    }

    /**
     * Clamps the restore position into [0, duration] and logs when it is out of range. For
     * example, -5 becomes 0, and 120 with a 90 s duration becomes 90. playParams must be non-null.
     */
    private double getRestorePlayPositionValid() {
        double restorePlayPosition = playParams.getRestorePlayPosition();
        if (restorePlayPosition < 0) {
            logger.e("restorePlayPosition(" + restorePlayPosition + ") < 0");
            restorePlayPosition = 0;
        }

        double duration = getVideoTotalDuration();
        if (restorePlayPosition > duration) {
            logger.e("restorePlayPosition(" + restorePlayPosition + ") > duration(" +
                    duration + ")");
            return duration;
        }

        return restorePlayPosition;
    }

    public static boolean setStopped(VideoPlayerView view, boolean stopped) {
        view.isStopped = stopped;
        return stopped;
    }

    public static ClipRenderInfo.FilterInfo[] getCutSceneFilterInfos(VideoPlayerView view) {
        return view.getCutSceneFilterInfos();
    }

    public static boolean setPaused(VideoPlayerView view, boolean paused) {
        view.isPaused = paused;
        return paused;
    }

    public static boolean setVisibleToUser(VideoPlayerView view, boolean visibleToUser) {
        view.isVisibleToUser = visibleToUser;
        return visibleToUser;
    }

    public static boolean isPlayable(VideoPlayerView view) {
        return view.isPlayable();
    }

    public static boolean setNeedReload(VideoPlayerView view, boolean reload) {
        view.needReload = reload;
        return reload;
    }

    /**
     * Does nothing on a null or empty clip list. Only the first clip's FOV constraint is updated.
     */
    private void setApplyCameraConstraint(final boolean animation) {
        if (clipIdList == null || clipIdList.isEmpty()) {
            return;
        }
        final int index = clipIdList.get(0);
        updateFovConstraint(index, animation);
    }

    /**
     * A loading image id of -1 keeps the current image. The background color is set only when
     * showing. isCancelled follows the loading flag, and the listener is notified in both
     * directions.
     */
    private void setLoading(boolean loading) {
        logger.d("setLoading " + loading);
        if (loading) {
            if (playParams.getLoadingImageResId() != -1) {
                coverImage.setImageResource(playParams.getLoadingImageResId());
            }
            coverImage.setBackgroundColor(playParams.getLoadingBackgroundColor());
        }
        coverImage.setVisibility(loading ? VISIBLE : GONE);
        isCancelled = loading;
        if (basePlayerListener != null) {
            basePlayerListener.onLoadingStatusChanged();
        }
    }

    public boolean detectLoop;

    public PlayerTrackHolder trackHolder;

    public boolean transactionDirty;

    public boolean subStreamSeeking;

    public boolean trackingPaused;

    public RecordOptions recordOptions;

    public boolean singleTargetTracking;

    public boolean reloadPending;

    public boolean renderStarted;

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

    public final void detectObjects(final DetectResultListener listener) {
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
                                double offscreenWidth = renderInfo.offscreenWidth;
                                detectRects[0] = detectRects[0] / offscreenWidth;

                                double offscreenHeight = renderInfo.offscreenHeight;
                                detectRects[1] = detectRects[1] / offscreenHeight;
                                detectRects[2] = detectRects[0] + (detectRects[2] / offscreenWidth);
                                detectRects[3] = detectRects[1] + (detectRects[3] / offscreenHeight);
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
                        // Results go to the listener passed in; a null listener drops them.
                        if (listener != null) {
                            listener.onDetectResult(timestamp, result);
                        }
                    };
                    previewerSession.startDetect(previewDetect);
                }
            }
        });
    }

    public final void offerRecordTask(Marker2 recScreen, final ScreenRecord.ScreenRecordCallback callback) {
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
                try {
                    runnable.run();
                } finally {
                    stateLock.unlock();
                }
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
            PlayerTrackHolder playerTrackHolder = trackHolder;
            if (playerTrackHolder != null) {
                FrameLayout.LayoutParams graphicViewLayoutParams = getGraphicViewLayoutParams();
                FrameLayout layout = playerTrackHolder.container;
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
    public List<ViewRatioProvider> viewRatioProviders;
    public boolean viewFinderEntered;

    public static class Marker {}

    public double convertMediaTimeToSrcTime(double mediaTime) {
        return convertMediaTimeToSrcPosition(mediaTime).x;
    }

    public double convertSrcPositionToMediaTime(SamplePoint t) {
        if (trackList != null) {
            ProjectTrackList.MediaPosition src = trackList.mapSrcTimeToMediaTime(t.frame, t.x);
            if (src != null) {
                return src.mediaTimeMs;
            }
        }
        // Reached both when there is no track list and when the track list has no mapping for the
        // position; both cases return 0.
        logger.w("convertSrcPositionToMediaTime called before setParams or after destroyResources(true)");
        return 0;
    }

    public double convertSrcTimeToMediaTime(double srcTime) {
        // getCurrentFrameSrcTime stores a clip index in the first SamplePoint field, so this maps
        // the time within clip 0.
        return convertSrcPositionToMediaTime(new SamplePoint(0, srcTime));
    }

    public void deInitDollyZoom() { //关闭变焦
        if (!isPrepared()) {
            return;
        }

        previewerSession.deInitDollyZoom();
    }

    public void destroyResources() {
        destroyResources(false);
    }

    public void detectScreen(final DetectResultListener callback) {
        if (!isPrepared()) {
            return;
        }
        // The detection is only queued here and runs when the pending tasks are drained. If the
        // view is not prepared, nothing is queued and the callback is never called.
        synchronized (pendingTasks) {
            pendingTasks.offerLast(new Runnable() {
                @Override
                public void run() {
                    VideoPlayerView.runDetectScreen(VideoPlayerView.this, callback);
                }
            });
        }
    }

    public void enterViewFinder() {
        enterViewFinder(false);
    }

    public void enterViewFinderLittleStarMode(double transitionF, double srcTime) {
        if (!isPrepared()) {
            return;
        }
        littleStarMode = true;
        lastSrcTime = transitionF;
    }

    public Transform getCameraTransform() {
        return getCameraTransform(0);
    }

    public Transform getCameraTransform(int cid) {
        Transform[] ret = {null};
        runWithTryLock(() -> {
            // Returns null before initializeState or when cid is past the last clip.
            if (clipSources2 != null && clipSources2.size() > cid) {
                final PanoramaCameraController lhs = clipSources2.get(cid);
                ret[0] = lhs != null ? lhs.getTransform() : null;
            }
        });
        return ret[0];
    }

    public Constraint getConstraint() {
        return getConstraint(0);
    }

    public int[] getConstraintRatio() {
        return getConstraintRatio(0);
    }

    public Context getContextUpdated() {
        return context != null ? context : getContext();
    }

    public SamplePoint[] getCurrentFrameSrcTime() {
        // The array holder lets the lambda hand back a result; it stays null if the block does not
        // run.
        SamplePoint[][] res = {null};

        runWithTryLock(() -> {
            if (clipTimesMs == null) {
                res[0] = null;
                return;
            }
            final int size = clipTimesMs.size();
            SamplePoint[] arr = new SamplePoint[size];
            for (int i = 0; i < size; i++) {
                // Pairs the i-th playing clip index with the i-th time, so clipIndexList must hold
                // at least as many entries as clipTimesMs.
                arr[i] = new SamplePoint(clipIndexList.get(i), clipTimesMs.get(i));
            }
            res[0] = arr;
        });

        return res[0];
    }

    public double getCurrentFrameTime() {
        double[] ret = {-1};
        runWithTryLock(() -> {
            SamplePoint[] arr = getCurrentFrameSrcTime();
            // Returns -1 when there is no current frame; otherwise uses the first playing clip's
            // time only.
            ret[0] = arr == null || arr.length == 0 ? -1 : arr[0].x;
        });
        return ret[0];
    }

    public double[] getCurrentPlayRangeMedia() {
        if (isPrepared()) {
            final double[] testPlayRange = playParams.getCustomizedPlayRange();
            // A customized range of {-1, -1} means none is set, so the whole track is used. For
            // example, with a 10000 ms track the result is {0, 10000}.
            if (playParams.isPlayRangeEnabled() &&
                    !Arrays.equals(testPlayRange, new double[]{-1, -1})) {
                return testPlayRange;
            }
            return new double[]{0, trackList.getDurationMs()};
        }
        // Before preparation the range is empty, not null.
        return new double[]{0, 0};
    }

    public DetectResultListener getDetectResultListener() {
        return detectResultCallback;
    }

    public Constraint getGestureFovDistanceConstraint() {
        if (!isPrepared()) {
            return null;
        }

        // Only the first playing clip is checked.
        if (!canAddClip(clipIndexList.get(0))) {
            return null;
        }
        return playParams.getGestureFovDistanceConstraint();
    }

    public IGestureListener getGestureListener() {
        return gestureListener;
    }

    public Pair<Integer, Integer> getGraphSize() {
        if (graphicView != null) {
            return new Pair<>(graphicView.getWidth(), graphicView.getHeight());
        }
        // Falls back to 1x1 rather than 0x0 when there is no view, so a width/height ratio stays
        // finite.
        return new Pair<>(1, 1);
    }

    public int getHeadTrackerOrientation() {
        IPlayVideoParams params = playParams;
        if (params != null) {
            return params.getHeadTrackerOrientation();
        }
        return 0;
    }

    public IPlayVideoParams getPlayVideoParams() {
        return playParams;
    }

    public ProjectParams getProjectParams() {
        return mediaSource;
    }

    public List<RecordSegment> getRecordList() {
        return getRecordList(0);
    }

    public PlaybackCore getRectSelectorDelegate() {
        return gestureLayer;
    }

    public int[] getRenderRatio(int id) {
        int[][] ret = {null};
        runWithTryLock(() -> {
            if (viewRatioProviders != null && viewRatioProviders.size() > id) {
                ViewRatioProvider viewRatioProvider = viewRatioProviders.get(id);
                ret[0] = viewRatioProvider != null
                        ? viewRatioProvider.getRenderRatio(((VideoProjectParams) mediaSource).renderSettings) : null;
            }
        });
        return ret[0];
    }

    public float[] getRenderRect(float[] rect) {
        if (!isPrepared()) {
            return null;
        }
        return previewerSession.getFaceRect(rect);
    }

    public int getStabType() {
        return getStabType(0);
    }

    public double getVideoCurrentPosition() {
        final double[] ret = {0};
        runWithTryLock(() -> {
            if (previewerSession != null) {
                ret[0] = previewerSession.getPlaybackProgress().getClockTime();
            } else {
                ret[0] = 0;
            }
        });

        return ret[0];
    }

    public List<IVideoParams> getVideoParamsPlaying() {
        List<IVideoParams> res = new ArrayList<>();
        runWithTryLock(() -> {
            if (clipIndexList != null) {
                for (int i : clipIndexList) {
                    // Returned in clipIndexList order; the list is empty when nothing is playing.
                    res.add(((VideoProjectParams) mediaSource).videoParamsList.get(i));
                }
            }
        });
        return res;
    }

    public double getVideoTotalDuration() {
        return getVideoTotalDuration(false);
    }

    public double getVideoTotalDuration(final boolean usePlayRange) {
        final double[] ret = {0};
        runWithTryLock(() -> {
            if (trackList != null) {
                double duration = trackList.getDurationMs();
                if (!usePlayRange) {
                    ret[0] = duration;
                    return;
                }
                final double[] playRange = getCurrentPlayRangeMedia();
                // For example, a play range of {2000, 5000} gives 3000 ms. Without a track list
                // the result stays 0.
                ret[0] = playRange[1] - playRange[0];
            }
        });
        return ret[0];
    }

    public Transform getViewAngle(int screenId) {
        if (clipIndexList == null) {
            return null;
        }
        // Only a clip that is both in clipIndexList and ready gets an angle. Its time comes from
        // clipTimes at the same position as screenId in clipIndexList, and only while the two
        // lists have equal length; otherwise -1 is passed.
        if (!(!clipIndexList.contains(screenId) || !isClipReady(screenId))) {
            return getViewAngle(screenId,
                    clipTimes.size() == clipIndexList.size() ?
                            clipTimes.get(clipIndexList.indexOf(screenId)) : -1);
        }
        return null;
    }

    public double getViewFinderPitchWithoutLock() {
        // Read without the lock; outside the view finder this is always 0.
        if (viewFinderEntered) {
            return playPosition;
        }
        return 0;
    }

    // Copies the last point with the new position, or falls back to the clip constraint's defaults.
    public final TransformBuilder.TransformAdjuster createConstraintProvider(final int id) {
        // Yields null when id is past either per-clip list or when there is no media source.
        return (distance, lastpoint) -> {
            if (clipSources2 != null && clipSources2.size() > id &&
                    mediaSource != null && ((VideoProjectParams) mediaSource).videoParamsList.size() > id) {
                ClipPoint res = null;
                final IVideoParams entry = ((VideoProjectParams) mediaSource).videoParamsList.get(id);
                if (lastpoint != null) {
                    // The copy keeps the previous fov and distance; only the position is replaced.
                    res = lastpoint.clone();
                    res.setPosition(distance);
                    res.setFov(lastpoint.getFov());
                    res.setDistance(lastpoint.getDistance());
                } else if (entry.getConstraint() != null) {
                    res = new ClipPoint();
                    res.position = distance;
                    res.distance = entry.getConstraint().getDefaultDistance();
                    res.fov = entry.getConstraint().getDefaultFov();
                } else {
                    // 防空
                    res = new ClipPoint();
                }
                return res;
            }
            return null;
        };
    }

    public final void initializeState() {
        // The time lists are created outside the lock and the per-clip lists inside it.
        pendingTasks = new LinkedList<>();
        pendingTasks2 = new ArrayList<>();
        concurrentTimestamps = new ConcurrentLinkedQueue<>();
        clipIndexList = new ArrayList<>();
        clipTimesMs = new ArrayList<>();
        clipDurations = new ArrayList<>();
        clipTimes = new ArrayList<>();
        mediaTimes = new ArrayList<>();
        runWithTryLock(() -> {
            // mediaSource must already be set and be a VideoProjectParams, and playParams must be
            // non-null, because the loop below reads both.
            clipRecord = new PlayerTrackHolder(mediaSource);
            clipSources = new ArrayList<>();
            viewRatioProviders = new ArrayList<>();
            clipSources2 = new ArrayList<>();
            clipRenderInfos = new ArrayList<>();
            clipControllers = new ArrayList<>();
            clipList2 = new ArrayList<>();
            blendSources = new ArrayList<>();
            clipList = new ArrayList<>();

            final List<IVideoParams> videoParamsList = ((VideoProjectParams) mediaSource).videoParamsList;
            for (int i = 0; i < videoParamsList.size(); i++) {
                IVideoParams clipVideoParams = videoParamsList.get(i);

                // A null placeholder per clip keeps pendingTasks2 index-aligned with
                // videoParamsList.
                pendingTasks2.add(null);

                ClipInfo clipInfo = new ClipInfo();

                final int index = i;
                clipInfo.readyChecker = () -> isClipReady(index);
                clipInfo.videoParams = clipVideoParams;
                // clipSources, viewRatioProviders, clipSources2, clipRenderInfos, clipControllers,
                // clipList2 and clipList each get exactly one entry per clip, so index i refers to
                // the same clip in all of them.
                clipSources.add(clipInfo);
                viewRatioProviders.add(new ViewRatioProvider(clipVideoParams, clipVideoParams));

                PanoramaCameraController playerCamera = new PanoramaCameraController();
                playerCamera.applyParams(clipVideoParams);
                playerCamera.setYawRange(playParams.getLockYawRange());
                playerCamera.setPitchRange(playParams.getLockPitchRange());
                clipSources2.add(playerCamera);

                ExtraInfoItem clipRender = new ExtraInfoItem();
                clipRender.videoParams = clipVideoParams;
                // Each consumer gets its own provider instance built for the same clip index.
                clipRender.init(clipVideoParams, createConstraintProvider(i));
                clipRenderInfos.add(clipRender);

                ClipRenderController controller = new ClipRenderController();

                controller.screenInfo = clipVideoParams;
                controller.init(clipVideoParams, new RenderInfoProvider() {}, false);
                clipControllers.add(controller);

                MultiViewPreviewController session = new MultiViewPreviewController();
                session.init(clipVideoParams, clipVideoParams, createConstraintProvider(i));
                clipList2.add(session);

                // blendSources is filled only when flash is applied, so it is not index-aligned
                // with the other per-clip lists and stays empty otherwise.
                if (playParams.isApplyFlash()) {
                    ProjectPreviewer previewer = new ProjectPreviewer();
                    previewer.videoParams = clipVideoParams;
                    blendSources.add(previewer);
                }

                CropRectResolver p = new CropRectResolver();
                p.videoParams = clipVideoParams;
                clipList.add(p);
            }

            // One cut scene between each pair of neighbouring clips
            clipInfos = new ArrayList<>();

            List<CutScene> cutScenes = ((VideoProjectParams) mediaSource).cutScenes;
            final int clipSize = ((VideoProjectParams) mediaSource).videoParamsList
                    .size();
            // N clips give N-1 transitions, and zero or one clip gives none. Missing cut scenes
            // become NONE with 0; extra ones are ignored. For example, 3 clips with 1 cut scene
            // give 2 entries, and the second is NONE.
            for (int i = 0; i < clipSize - 1; i++) {
                CameraTransitionCutScene clipInfo = new CameraTransitionCutScene();

                if (i < cutScenes.size()) {
                    clipInfo.cutScene = cutScenes.get(i);
                } else {
                    clipInfo.cutScene = new SimpleCutScene(SimpleCutScene.Type.NONE, 0);
                }

                clipInfos.add(clipInfo);
            }

            audioHolder = new ClipRenderController();
            // These callbacks read mediaSource and playParams at call time, so later changes to
            // either are picked up. Rotation and ratio settings always come from the first clip.
            audioHolder.screenInfo = new ScreenInfoProvider() {
                @Override
                public int getRotateDegree() {
                    if (mediaSource == null) {
                        return 0;
                    }
                    return ((VideoProjectParams) mediaSource).videoParamsList.get(0).getRotateDegree();
                }

                @Override
                public List<ViewDecoration> getViewDecorationList() {
                    if (playParams == null) {
                        return new ArrayList<>();
                    }
                    return playParams.getViewDecorationList();
                }

                @Override
                public boolean isRotateScreenRatioEnabled() {
                    if (mediaSource == null) {
                        return false;
                    }
                    return ((VideoProjectParams) mediaSource).videoParamsList.get(0).isRotateScreenRatioEnabled();
                }

                @Override
                public int[] getScreenRatio() {
                    return VideoPlayerView.this.getScreenRatio();
                }
            };
            audioHolder.init(mediaSource, null, false);

            transformAnimator = new TransformAnimator();
            gestureLayer = new PlaybackCore();
        });
    }

    public void initDollyZoom(DollyZoomInfo dollyZoomInfo, final DollyZoom.IDollzoomInitCallback callback) { // 开启变焦
        if (!isPrepared()) {
            return;
        }
        previewerSession.initDollyZoom(dollyZoomInfo, callback);
    }

    public boolean isApplyDetect() {
        if (playParams == null) {
            return false;
        }
        return playParams.isApplyDetect();
    }
    public Runnable delayedRunnable;

    public double lastTimeMs;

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
        List<IVideoPlayerViewListener> currentListeners;
        synchronized (listenerLock) {
            currentListeners = listeners;
        }
        // Both values come from the same moment, so every listener sees a consistent
        // position/duration pair.
        for (IVideoPlayerViewListener listener : currentListeners) {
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
            Transform currentTransform = getCameraTransform(index);
            currentTransform.setYaw(FitRatioUtils.blendAngle(currentTransform.getYaw(), transform.getYaw()));
            currentTransform.setPitch(FitRatioUtils.blendAngle(currentTransform.getPitch(), transform.getPitch()));
            currentTransform.setRoll(FitRatioUtils.blendAngle(currentTransform.getRoll(), transform.getRoll()));
            transformAnimator.start(currentTransform, transform, new DecelerateInterpolator());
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
        // pendingStapleTask with two load retries instead of running now. It is handed to
        // deepTrackTask, which the render loop posts once the retries run out.
        boolean canAddClip = clipIndexList == null || clipIndexList.isEmpty() || isViewRendererReady(0);
        if (isViewRendererReady(0)) {
            addClip();
        }
        if (canAddClip) {
            loadRetries = 2;
            pendingStapleTask = () -> startStapleTrack2(tpt, innDir, templateInn);
            deepTrackTask = pendingStapleTask;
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
    public Double seekTimeCache;
    public Marker2 recordMarker;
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


    // ==================== Stand-ins ====================
    // Plain stand-ins for members of the SDK that are missing here: the view calls them on itself.
    // They keep and return state; rendering and decoding are no-ops.

    public boolean reloading;
    public boolean reloadAsyncCalled;
    public boolean frameRendered;
    public boolean renderStable;
    public boolean seekPaused;
    public boolean reloadFrameReceived;
    public boolean renderBusy;
    public boolean seekPending;
    public boolean loadingFlag;
    public boolean playbackReady;
    public boolean subStreamEnabled;
    public boolean subStreamReady;
    public boolean frameDirty;

    public static boolean setPrepared(VideoPlayerView view, boolean prepared) {
        view.isPrepared = prepared;
        view.isAlive = prepared;
        return prepared;
    }

    public static boolean setGraphicReady(VideoPlayerView view, boolean graphicReady) {
        view.isGraphicReady = graphicReady;
        return graphicReady;
    }

    public static boolean setViewAngleResetPending(VideoPlayerView view, boolean pending) {
        view.viewAngleResetPending = pending;
        return pending;
    }

    public static boolean setPendingFrameUpdate(VideoPlayerView view, boolean pending) {
        view.pendingFrameUpdate = pending;
        return pending;
    }

    public static boolean setReloading(VideoPlayerView view, boolean reloading) {
        view.reloading = reloading;
        return reloading;
    }

    public static boolean setReloadAsyncCalled(VideoPlayerView view, boolean called) {
        view.reloadAsyncCalled = called;
        return called;
    }

    public static boolean setFrameRendered(VideoPlayerView view, boolean rendered) {
        view.frameRendered = rendered;
        return rendered;
    }

    public static boolean setRenderStable(VideoPlayerView view, boolean stable) {
        view.renderStable = stable;
        return stable;
    }

    public static boolean setSeekPaused(VideoPlayerView view, boolean paused) {
        view.seekPaused = paused;
        return paused;
    }

    public static boolean setReloadFrameReceived(VideoPlayerView view, boolean received) {
        view.reloadFrameReceived = received;
        return received;
    }

    public static boolean setRenderBusy(VideoPlayerView view, boolean busy) {
        view.renderBusy = busy;
        return busy;
    }

    public static boolean setSeekPending(VideoPlayerView view, boolean pending) {
        view.seekPending = pending;
        return pending;
    }

    public static boolean setLoadingFlag(VideoPlayerView view, boolean loading) {
        view.loadingFlag = loading;
        return loading;
    }

    public static boolean setPlaybackReady(VideoPlayerView view, boolean ready) {
        view.playbackReady = ready;
        return ready;
    }

    public static boolean setSubStreamEnabled(VideoPlayerView view, boolean enabled) {
        view.subStreamEnabled = enabled;
        return enabled;
    }

    public static boolean setFrameDirty(VideoPlayerView view, boolean dirty) {
        view.frameDirty = dirty;
        return dirty;
    }

    public static void onSubStreamReady(VideoPlayerView view, boolean ready) {
        view.subStreamReady = ready;
    }

    public static void finishReload(VideoPlayerView view) {
        view.reloading = false;
    }

    public static void onClipChanged(VideoPlayerView view, int clipIndex) {
        view.clipIndex = clipIndex;
    }

    public static void handleTrackError(VideoPlayerView view, int reason) {
        view.errorCode = reason;
    }

    public static boolean checkPlayId(VideoPlayerView view) {
        return view.isPlayIdValid();
    }

    public static boolean isPlayIdMismatched(VideoPlayerView view, int playId) {
        return view.playId != playId;
    }

    public static double getCurrentMediaTime(VideoPlayerView view) {
        return view.getVideoCurrentPosition();
    }

    public static SamplePoint[] getPlayRange(VideoPlayerView view) {
        return view.getCurrentPlayRangeSrc();
    }

    public static ClipRenderInfo.FilterInfo[] getFilterInfos(VideoPlayerView view) {
        return new ClipRenderInfo.FilterInfo[0];
    }

    public static void runGuarded(VideoPlayerView view, Runnable runnable) {
        runnable.run();
    }

    public static void hideCover(VideoPlayerView view) {
        if (view.coverImage != null) {
            view.coverImage.setVisibility(View.GONE);
        }
    }

    public static void runDetectScreen(VideoPlayerView view, DetectResultListener callback) {
        view.detectObjects(callback);
    }

    public static void replaySource(VideoPlayerView view, int playId) {
    }

    public static void updateClipViews(VideoPlayerView view) {
    }

    public static void createResources(VideoPlayerView view) {
    }

    /** 0: every clip's information loaded (the stand-in has nothing to load). */
    public static int loadAllInfo(VideoPlayerView view, int playId, ProjectParams projectParams, IPlayVideoParams params,
                                  List<ClipInfo> clips, List<ProjectPreviewer> blends, List<ExtraInfoItem> renderInfos) {
        return 0;
    }

    public void runLocked(Runnable runnable) {
        stateLock.lock();
        try {
            runnable.run();
        } finally {
            stateLock.unlock();
        }
    }

    public void applyProjectParams(PanoModeUpdater updater) {
        runLocked(updater);
    }

    public boolean isLoadCancelled(int loadId) {
        return loadId != playId;
    }

    public boolean isPlayIdMatched() {
        return isPlayIdValid();
    }

    public boolean isRenderable() {
        return isAlive;
    }

    public boolean isPlayable() {
        return isPrepared();
    }

    public boolean hasValidPlayParams() {
        return isPlayParamsValid();
    }

    public boolean isCropEnabled() {
        return hasCropRect();
    }

    public boolean hasClip(int index) {
        return clipIndexList != null && clipIndexList.contains(index);
    }

    public boolean hasSubStream() {
        return false;
    }

    public boolean shouldRestoreCamera(int clipIndex) {
        return false;
    }

    public boolean shouldRenderMultiView(int clipIndex, double time) {
        return false;
    }

    public Constraint getViewConstraint(int clipIndex) {
        return getConstraint();
    }

    public BMGPreviewerSource getPreviewerSource(boolean main) {
        return null;
    }

    public BMGSourceClip[] createSourceClips(ProjectParams projectParams, IPlayVideoParams params, List<CropRectResolver> resolvers, boolean forceDisableLrv) {
        return new BMGSourceClip[0];
    }

    public ProjectTrackList createTrackList(ProjectParams projectParams, BMGSourceClip[] clips) {
        return trackList;
    }

    public void reload() {
        reload(mediaSource, playParams);
    }

    public void onClipIndexChanged(int index) {
        clipIndex = index;
    }

    public void processQueuedTime(double timeMs) {
        lastTimeMs = timeMs;
    }

    public void onSingleTargetStopped() {
        singleTargetTracking = false;
    }

    public void onPlaybackStopped() {
        isStopped = true;
    }

    /** Puts a point the sphere could not map (NaN) on its default screen corner. */
    public void fillDefaultRange(double[] point, double x, double y) {
        if (Double.isNaN(point[0]) || Double.isNaN(point[1])) {
            point[0] = x;
            point[1] = y;
        }
    }

    public void loadMedia(ProjectSource source) {
    }

    public void init() {
    }

    public void initView() {
    }

    public void reset() {
    }

    public void resetToHorizon() {
    }

    public void resetUserGesture() {
    }

    public void resetViewAngle() {
    }

    public void releaseBoundResources() {
    }

    public void onResourcesBound() {
    }

    public void onResetMetrics() {
    }

    public void onStapleTrackStopped() {
    }

    public void play2() {
    }

    public void addClip() {
    }

    public void attachFilter() {
    }

    public void updateState() {
    }

    public void updateLayoutParams() {
    }

    public void updateStretchyLayout() {
    }

    public void updateRenderParams() {
    }

    public void applyPendingLayout() {
    }

    public void applyRenderSettings(Boolean enabled) {
    }

    public void updateClipCamera(int clipIndex, boolean animate) {
    }

    public void updateClipTransform(int clipIndex) {
    }

    public void updateClipPreview(int clipIndex) {
    }

    public void updateMultiView(int clipIndex, double time) {
    }

    public void refreshPreview() {
    }

    public void refreshPlayer() {
    }

    public void refreshClip(int clipIndex) {
    }

    public void refreshClipRender(int clipIndex) {
    }

    public void refreshClipList() {
    }

    public void reloadSubStream() {
    }

    public void runRecordTask(Marker2 marker, ScreenRecord.ScreenRecordCallback callback) {
    }

    public void startDeepTrack(float[] screenRect, float[] screenPoint, String inn, String out, String[] modelPaths, DeepTrackParams params) {
    }
}
