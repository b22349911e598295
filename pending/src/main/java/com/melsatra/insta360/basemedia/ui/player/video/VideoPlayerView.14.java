package com.melsatra.insta360.basemedia.ui.player.video;

import media.player.base.core.common.RenderUtils;
import media.player.base.core.view.render.RenderState;
import media.player.base.core.view.render.clip.ClipEffect;
import media.player.base.core.view.render.clip.ClipGroup;
import media.player.base.core.view.render.clip.ClipOverlay;
import media.player.base.core.view.render.clip.ClipRenderer;
import media.player.base.core.view.render.clip.ClipSegment;
import app.panorama.camera.PanoramaCameraController;
import media.player.base.core.view.render.clip.PlayClip;
import app.panorama.camera.PlayerTrackHolder;
import media.player.base.core.view.render.effect.EffectController;
import media.player.base.core.view.render.gesture.PanGestureDetector;
import gesture.touch.PlaybackController;
import media.player.base.core.view.render.params.MultiClipVideoSource;
import media.player.base.core.view.render.params.PlayRange;
import media.player.base.core.view.render.params.VideoSource;
import media.player.base.core.view.render.session.SessionListener;
import media.player.base.core.view.render.source.ProjectSource;
import media.player.base.core.view.render.util.FitRatioUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insbase.joml.Matrix4f;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.IBasePlayerViewListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IGestureListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 视频播放控件
 */
public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);

    private static final int GESTURE_MESSAGE_WHAT = 1000;
    private static final int UPDATE_CLIP_RENDER_INFO = 1001;

    public boolean hasPendingSeek;
    public PlayerTrackHolder clipRecord;
    public ImageView coverImage;
    public VideoSource videoSource;
    public IPlayVideoParams playParams;
    public ClipGroup clipGroup;
    public IGestureListener gestureListener;
    public boolean isLooping;
    public boolean isSeeking;
    public List<PlayClip> playClips;
    public List<ClipRenderer> clipRenderers;
    public int playIndex;
    public boolean isFirstFrameRendered;
    public boolean isPaused;
    public int playState;
    public ArrayList<Runnable> pendingTasks2;
    public IBasePlayerViewListener basePlayerListener;
    public boolean isCompleted;
    public boolean isReleased;
    public PlaybackController gestureController;
    public GraphicView graphicView;
    public List<ClipSegment> clipSegments;
    public boolean isMuted;
    public List<ClipEffect> clipEffects;
    public boolean isVisibleToUser;
    public List<Integer> clipIdList;
    public List<ClipOverlay> clipOverlays;
    public boolean isPitchLocked;
    public boolean littleStarMode;
    public float aspectRatio;
    public ClipRenderer currentRenderer;
    public boolean isAttached;
    public boolean isCancelled;
    public RenderState renderState;
    public List<PanoramaCameraController> clipSources2;
    public Runnable leavePivotTask;
    public boolean isSurfaceCreated;
    public float viewFinderAngleY;
    public BMGPreviewerSessionRender clipFilter;
    public boolean isZooming;
    public boolean isStopped;
    public boolean needReload;
    public boolean isBuffering;
    public PlayerHandler handler = new PlayerHandler(this, null);
    public final ReentrantLock stateLock;
    public final Object listenerLock;
    public EffectController effectController;
    public List<IVideoPlayerViewListener> listeners;
    public SessionListener contextListener;
    public Runnable emptyTask;
    public Runnable clearTask;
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

    public static PlayRange[] getCurrentPlayRangeSrc(VideoPlayerView view) {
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
                        PanoramaCameraController source2 = clipSources2.get(index);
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
                                source2.syncGesture(gestureController);
                            }
                            handler.removeMessages(UPDATE_CLIP_RENDER_INFO);
                            // Goes through the static helper, which applies the constraint to the
                            // first entry of clipIdList.
                            applyCameraConstraint(VideoPlayerView.this, true);
                        }

                        // The result is kept in hasPendingSeek and read by the next onDown. For
                        // example, a pitch of 2.0 rad exceeds π/2 (about 1.571), so the flag
                        // becomes true.
                        float pitch = FitRatioUtils.normalizeAngle(source2.controller.getPitch(), 0.0F);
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
}
