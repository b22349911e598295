// Stand-in for the camera SDK's InstaCapturePlayerView: a plain view, no preview is rendered.
package com.melsatra.sdkmedia.player.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.melsatra.sdkmedia.player.listener.PlayerViewListener;

public class InstaCapturePlayerView extends View {
    private PlayerViewListener listener;
    private CaptureParamsBuilder params;

    public InstaCapturePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycle(Lifecycle lifecycle) {
    }

    public void setPlayerViewListener(PlayerViewListener listener) {
        this.listener = listener;
    }

    public void prepare(CaptureParamsBuilder params) {
        this.params = params;
    }

    /**
     * Reports loading as finished at once, with no stream opened and no frame drawn, where the SDK
     * view waits until its preview is ready.
     */
    public void play() {
        if (listener != null) listener.onLoadingFinish();
    }

    public boolean isStabEnabled() {
        return params != null && params.stabEnabled;
    }

    public void setStabType(int stabType) {
        if (params != null) params.stabType = stabType;
    }

    /** No camera pipeline: nothing is decoded. */
    public Object getPipeline() {
        return null;
    }

    public void destroy() {
        if (listener != null) listener.onReleaseCameraPipeline();
        listener = null;
    }
}
