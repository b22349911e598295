// Stand-in for the camera SDK's CapturePlayerView: the live preview view; there is no renderer, so no frame is drawn.
package com.melsatra.insta360.basemedia.ui.player.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melsatra.arvbmg.previewer.BMGSessionRender;
import com.melsatra.arvbmg.previewer.MultiViewRectInfo;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.ui.player.listener.ICapturePlayerViewListener;

import java.util.concurrent.LinkedBlockingDeque;

import player.control.AngleController;

public class CapturePlayerView extends FrameLayout {
    public static final MediaLogger logger = MediaLogger.getLogger(CapturePlayerView.class);
    public BMGSessionRender capturePlayer;
    public ICaptureParams playerParams;
    public ICapturePlayerViewListener playerViewListener;
    public AngleController angleController;
    public MultiViewRectInfo multiViewRectInfo;
    public final LinkedBlockingDeque<Runnable> settingRunnables = new LinkedBlockingDeque<>();
    public boolean gyroRotationInitialized;
    public boolean cameraRotated;
    public boolean firstFrameRendered;

    public CapturePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isRenderActive(CapturePlayerView view) {
        return view.isShown();
    }

    public static void setGyroRotationInitialized(CapturePlayerView view, boolean initialized) {
        view.gyroRotationInitialized = initialized;
    }

    public static void setFirstFrameRendered(CapturePlayerView view, boolean rendered) {
        view.firstFrameRendered = rendered;
    }

    public static MultiViewRectInfo getMultiViewRectInfo(CapturePlayerView view) {
        return view.multiViewRectInfo;
    }

    /** Nothing to prepare without a renderer. */
    public void prepareRender() {
    }

    public boolean isApplyMultiView() {
        return multiViewRectInfo != null;
    }
}
