// Stand-in for the camera SDK's ICapturePlayerViewListener: events of the live capture player.
package com.melsatra.insta360.basemedia.ui.player.listener;

public interface ICapturePlayerViewListener {
    void onFirstFrameRender();
}
