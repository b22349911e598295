// Stand-in for the camera SDK's PlayerViewListener: player view loading and pipeline release.
package com.melsatra.sdkmedia.player.listener;

public interface PlayerViewListener {
    void onLoadingFinish();

    void onReleaseCameraPipeline();
}
