package com.melsatra.insta360.basemedia.ui.player.video;

import media.base.core.lib.filter.lut.LutDefaults;
import media.base.core.lib.filter.lut.LutFilter;
import app.ixnotro.HeadTrackerController;
import media.base.core.lib.player.impl.HeadTrackerRegistry;
import app.panorama.camera.CameraTransitionCutScene;
import media.base.core.lib.player.impl.controller.ControllerHolder;
import app.panorama.camera.ExtraInfoItem;
import media.base.core.lib.player.impl.controller.ModelTypeProvider;
import app.panorama.camera.MultiViewPreviewController;
import app.panorama.camera.PanoramaCameraController;
import app.panorama.camera.PlaybackCore;
import app.panorama.camera.TransformAnimator;
import media.base.core.lib.player.impl.cutscene.CutScene;
import media.base.core.lib.player.impl.extra.ExtraViewController;
import gesture.touch.PlaybackController;
import gesture.touch.TouchGestureDetector;
import media.permit.PermitRegistrar;
import app.player.video.ProjectParams;
import media.base.core.lib.player.impl.source.ProjectParamsImpl;
import app.player.video.SamplePoint;
import media.base.core.lib.util.AssetUtils;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LifecycleObserver;

import com.melsatra.algorithm.PanoDetector;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.graphicpath.render.rendermodel.RenderModelType;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insbase.joml.Quaternionf;
import com.melsatra.insta360.basemedia.R;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Player view that stacks the render surface, a gesture overlay, a cover image, a touch-capturing
 * layer and two labels, and owns the preview session that destroyResources tears down.
 */
public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public static final MediaLogger logger = MediaLogger.getLogger(VideoPlayerView.class);
    public List<Double> mediaTimes;
    public boolean isPitchEnabled;
    public ProjectParams mediaSource;
    public IPlayVideoParams playParams;
    public MultiViewPreviewController previewController2;
    public List<ModelTypeProvider> modelTypeProviders;
    public List<ControllerHolder> clipControllers;
    public View loadingView;
    public ProjectTrackList trackList;
    public PlaybackCore gestureLayer;
    public ImageView coverImage2;
    public PlaybackController gestureController;
    public GraphicView graphicView;
    public List<TransformAnimator> transformAnimators;
    public int activeIndex;
    public List<Integer> clipIndexList;
    public boolean isDirty;
    public List<ExtraInfoItem> clipRenderInfos;
    public CountDownLatch loadLatch;
    public boolean cameraInitialized;
    public boolean isGlReady;
    public boolean destroying;
    public float aspectRatio;
    public ControllerHolder audioHolder;
    public TextView[] textViews;
    public volatile int bindIndex;
    public boolean isAlive;
    public HeadTrackerController clipSource;
    public List<PanoramaCameraController> cameraControllers;
    public boolean clipInfoPending;
    public float viewFinderAngleY;
    public BMGPreviewerSessionRender previewerSession;
    public List<CameraTransitionCutScene> transitionCutScenes;
    public List<Double> clipTimes;
    public volatile int playId;
    public final ReentrantLock stateLock;
    public PermitRegistrar loaderInfo;
    public TouchGestureDetector gestureDetector;

    /**
     * Receives the clip index and a yaw/pitch array, or null when the detector returned no data.
     */
    public interface PlanePanoCallback {
        void onPlanePanoDetected(int index, float[] result);
    }

    public static class Marker2 {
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

        PanoDetector.PanoDetectorRange range1 = new PanoDetector.PanoDetectorRange();
        range1.debug = false;
        range1.targetAngle = targetAngle;
        range1.targetRange = targetRange;
        range1.quat = new float[4];
        range1.quat[0] = quat.x;
        range1.quat[1] = quat.y;
        range1.quat[2] = quat.z;
        range1.quat[3] = quat.w;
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
        previewerSession.startPanoDetector(config, range1);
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
}
