package com.melsatra.insta360.basemedia.ui.player.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleObserver;
import app.media.engine.sdk.player.core.LifecycleActivity;
import app.media.engine.sdk.player.core.PlayerSessions;
import app.media.engine.sdk.player.core.camera.ClipController;
import app.panorama.camera.ClipInfo;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.TransformAnimator;
import gesture.touch.PlaybackController;
import app.player.video.ClipParams;
import app.player.video.ProjectParams;
import app.media.engine.sdk.player.core.video.ProjectParamsImpl;
import app.player.video.SamplePoint;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.render.gyro.SlideWindowFilter;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import com.melsatra.insta360.basemedia.util.EventIdUtils;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    public List<IVideoPlayerViewListener> listeners;
    public ProjectParams mediaSource;
    public ProjectTrackList trackList;
    public double lastPositionSec;
    public ImageView coverImage;
    public int activeIndex;
    public int lastConstraintState;

    // clip相关数据
    public List<PanoramaCameraController> clipSources2;
    public List<MultiViewPreviewController> clipList2;
    public List<ClipInfo> clipSources;
    public List<ClipController> clipControllers;
    public List<Double> clipDurations;
    public List<Double> mediaTimes;
    public List<Integer> clipIndexList;
    public SlideWindowFilter gyroFilter;
    public TransformAnimator transformAnimator;

    public int clipIndex = -1;
    public long durationMs;

    public volatile int playId;
    public int reloadId;
    public int subReloadId;
    public boolean clipRenderReady;
    public int eventId;
    public boolean isEnabled;
    public boolean isReleased;

    public boolean autoFovEnabled;
    public volatile int bindIndex;

    public long lastUpdateMs;
    public long lastSeekMs;
    public boolean isCancelled;
    public boolean isFirstFrame = false;
    public boolean disableHardwareDecode = false;// 软解码

    public long destroyCostMs;
    public CountDownLatch loadLatch;
    public BMGPreviewerSessionRender previewerSession;
    public long bmgReloadStartTime;
    public PlaybackController gestureController;
    public long lastFrameMs;
    public LifecycleActivity.Listener contextListener;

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
        FrameLayout.LayoutParams gvParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
        int[] temp = null;
        if (mediaSource != null) {
            temp = ((ProjectParamsImpl) mediaSource).ratio;
        }
        // A ratio of {-1, -1} means no fixed aspect, so the view's measured size is used as is.
        if (null != temp && !Arrays.equals(temp, new int[]{-1, -1})) {
            int width1 = getWidth();
            int height1 = getHeight();
            // Integer math divides before multiplying, so the test truncates. For a 1920x1000 view
            // at 4:3, 1920 / 4 * 3 = 1440 > 1000, giving a 1333x1000 view fitted to the height.
            // While height is still 0 the width-based branch is taken instead.
            if (width1 / temp[0] * temp[1] > height1 && height1 > 0) {
                gvParams.width = temp[0] * height1 / temp[1];
                gvParams.height = height1;
            } else {
                gvParams.width = width1;
                // Fits to the full width, e.g. 1080 wide at 16:9 gives 1080 * 9 / 16 = 607 high.
                gvParams.height = width1 * temp[1] / temp[0];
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

}
