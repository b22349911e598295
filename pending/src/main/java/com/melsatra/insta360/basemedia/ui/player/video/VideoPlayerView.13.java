package com.melsatra.insta360.basemedia.ui.player.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleObserver;
import com.melsatra.arvbmg.previewer.BMGPreviewerSessionRender;
import com.melsatra.graphicpath.ui.GraphicView;
import com.melsatra.insbase.joml.Matrix4f;
import com.melsatra.insta360.basemedia.ui.player.listener.IGestureListener;
import com.melsatra.insta360.basemedia.ui.player.listener.IVideoPlayerViewListener;
import media.engine.core.impl.math.RotationUtils;
import media.engine.core.impl.player.video.clip.ClipController;
import media.engine.core.impl.player.video.clip.ClipItem;
import gesture.touch.TouchGestureDetector;
import media.engine.core.impl.player.video.listener.ContextListener;
import media.permit.PermitRegistrar;
import media.engine.core.impl.player.video.project.ProjectSource;
import media.engine.core.impl.player.video.project.ProjectSourceImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class VideoPlayerView extends FrameLayout implements LifecycleObserver {

    public ProjectSource mediaSource;
    public IPlayVideoParams playParams;
    public ClipController clipController;
    public IGestureListener gestureListener;
    public ArrayList<Runnable> pendingTasks2;
    public GraphicView graphicView;
    public List<ClipItem> clipItems;
    public List<Integer> clipIndexList;
    public Runnable leavePivotTask;
    public BMGPreviewerSessionRender previewerSession;

    {
        new ArrayList<>();
    }

    public final ReentrantLock stateLock = new ReentrantLock();
    public final Object listenerLock = new Object();
    public PermitRegistrar loaderInfo = null;
    public List<IVideoPlayerViewListener> listeners = new ArrayList<>();
    public ContextListener contextListener = new ContextListener() {
    };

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

    // ==================== 手势处理 ====================

    public boolean gestureActive = false;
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
        public void onDrag(MotionEvent e1, float distanceX, float distanceY) {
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
                gestureListener.onScroll(e1, e1, distanceX, distanceY);
            }
        }

        @Override
        public void onPinch(float x, float y, float dx, float dy) {
            if (gestureListener != null) {
                gestureListener.onZoom();
            }
        }

        @Override
        public void onPinchStart(float[] m0, float[] m1) {
        }
    });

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
}
