// Stand-in for the camera SDK's ICaptureParams: the parameters of a live capture player.
package com.melsatra.insta360.basemedia.ui.player.capture;

public interface ICaptureParams {
    boolean isAutoRotateEnable();

    boolean needForceRotateCameraOnce();
}
