// Stand-in for the camera SDK's IBasePlayerViewListener: player view events.
package com.melsatra.insta360.basemedia.ui.player.listener;

public interface IBasePlayerViewListener {
    void onFail(int errorCode, String source, String message);
    // used by VideoPlayerView
    void onLoadingFinish();
    void onLoadingStatusChanged();
    void setCallback(Object callback);
    public static class Callback {
    }
}
