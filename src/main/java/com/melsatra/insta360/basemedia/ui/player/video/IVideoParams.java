// Stand-in for the camera SDK's IVideoParams: the parameters of a video player.
package com.melsatra.insta360.basemedia.ui.player.video;

public interface IVideoParams {
    boolean isVideo();

    double getTrimStart();
}
