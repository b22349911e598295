// Stand-in for the 360-camera SDK type IVideoPlayerViewListener.
package com.melsatra.insta360.basemedia.ui.player.listener;

public interface IVideoPlayerViewListener {
    void onLoadExtraData(int index, int clipCount);
    void onOptimizationRunnable(int index, int clipCount, int step, int runnableCount);
    void onRenderCallbackPrepare(int index, int clipCount, int step, int callbackCount);
    void onPlayClip(int index);
    void onCompletion();
    void onDecodeReport(int decodeType, int bufferCount);
    void onFpsNotify(double fps);
    void onPrepareCacheProgress(int progress);
    void onReBuffer(int hint, int buffer);
    void onSeekComplete();
    void onSeekError(int errorCode);
    void onPlayCutScene(int prevClipIndex, int nextClipIndex);
    void onStabilizerUpdateFinish(int index);
    void onProgressChanged(double timeMs, double duration);
    void onPlayStateChanged();
    Object setCallback(Object callback);
    public static class Callback {
    }
}
