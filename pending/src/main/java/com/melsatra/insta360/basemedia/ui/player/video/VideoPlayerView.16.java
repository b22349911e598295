package com.melsatra.insta360.basemedia.ui.player.video;

import app.panorama.camera.CameraTransitionCutScene;
import app.panorama.camera.ClipInfo;
import app.media.base.player.engine.core.camera.ClipRenderController;
import app.panorama.camera.CropRectResolver;
import app.panorama.camera.ExtraInfoItem;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.PlaybackCore;
import app.panorama.camera.PlayerTrackHolder;
import app.panorama.camera.ProjectPreviewer;
import app.panorama.camera.TransformAnimator;
import app.media.base.player.engine.core.camera.ViewRatioProvider;
import app.media.base.player.engine.core.camera.screen.ScreenInfoProvider;
import app.media.base.player.engine.core.decoration.ViewDecoration;
import app.media.base.player.engine.core.detect.DetectResultListener;
import app.media.base.player.engine.core.detect.RenderInfoProvider;
import app.player.video.ProjectParams;
import app.player.video.SamplePoint;
import app.media.base.player.engine.core.project.VideoProjectParams;
import app.media.base.player.engine.core.record.CutScene;
import app.ixnotro.record.RecordSegment;
import app.media.base.player.engine.core.record.SimpleCutScene;
import app.lazy.state.ClipPoint;
import app.media.base.player.engine.core.transform.TransformBuilder;

import android.content.Context;
import android.util.Pair;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.dollyzoom.DollyZoom;
import com.melsatra.arvbmg.dollyzoom.DollyZoomInfo;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.ui.player.listener.IGestureListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {
    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);
    public LinkedList<Runnable> pendingTasks;
    public List<Double> mediaTimes;
    public List<Double> clipDurations;
    public PlayerTrackHolder clipRecord;
    public ProjectParams mediaSource;
    public List<ProjectPreviewer> blendSources;
    public IPlayVideoParams playParams;
    public TransformAnimator transformAnimator;
    public List<ViewRatioProvider> viewRatioProviders;
    public IGestureListener gestureListener;
    public List<ClipInfo> clipSources;
    public List<ClipRenderController> clipControllers;
    public double playPosition;
    public ProjectTrackList trackList;
    public ArrayList<Runnable> pendingTasks2;
    public PlaybackCore gestureLayer;
    public GraphicView graphicView;
    public List<CropRectResolver> clipList;
    public List<MultiViewPreviewController> clipList2;
    public List<Integer> clipIndexList;
    public Double lastSrcTime;
    public List<Double> clipTimesMs;
    public List<ExtraInfoItem> clipRenderInfos;
    public boolean littleStarMode;
    public DetectResultListener detectResultCallback;
    public Context context;
    public boolean viewFinderEntered;
    public ClipRenderController audioHolder;
    public List<PanoramaCameraController> clipSources2;
    public ConcurrentLinkedQueue<Double> concurrentTimestamps;
    public BMGPreviewerSessionRender previewerSession;
    public List<CameraTransitionCutScene> clipInfos;
    public List<Double> clipTimes;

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
                IVideoParams it2 = videoParamsList.get(i);

                // A null placeholder per clip keeps pendingTasks2 index-aligned with
                // videoParamsList.
                pendingTasks2.add(null);

                ClipInfo clipInfo = new ClipInfo();

                final int index = i;
                clipInfo.readyChecker = () -> isClipReady(index);
                clipInfo.videoParams = it2;
                // clipSources, viewRatioProviders, clipSources2, clipRenderInfos, clipControllers,
                // clipList2 and clipList each get exactly one entry per clip, so index i refers to
                // the same clip in all of them.
                clipSources.add(clipInfo);
                viewRatioProviders.add(new ViewRatioProvider(it2, it2));

                PanoramaCameraController playerCamera = new PanoramaCameraController();
                playerCamera.applyParams(it2);
                playerCamera.setYawRange(playParams.getLockYawRange());
                playerCamera.setPitchRange(playParams.getLockPitchRange());
                clipSources2.add(playerCamera);

                ExtraInfoItem clipRender = new ExtraInfoItem();
                clipRender.videoParams = it2;
                // Each consumer gets its own provider instance built for the same clip index.
                clipRender.init(it2, createConstraintProvider(i));
                clipRenderInfos.add(clipRender);

                ClipRenderController controller = new ClipRenderController();

                controller.screenInfo = it2;
                controller.init(it2, new RenderInfoProvider() {}, false);
                clipControllers.add(controller);

                MultiViewPreviewController session = new MultiViewPreviewController();
                session.init(it2, it2, createConstraintProvider(i));
                clipList2.add(session);

                // blendSources is filled only when flash is applied, so it is not index-aligned
                // with the other per-clip lists and stays empty otherwise.
                if (playParams.isApplyFlash()) {
                    ProjectPreviewer previewer = new ProjectPreviewer();
                    previewer.videoParams = it2;
                    blendSources.add(previewer);
                }

                CropRectResolver p = new CropRectResolver();
                p.videoParams = it2;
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
}
