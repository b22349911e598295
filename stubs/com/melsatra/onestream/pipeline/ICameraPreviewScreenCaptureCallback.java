// Stand-in for the 360-camera SDK type ICameraPreviewScreenCaptureCallback.
package com.melsatra.onestream.pipeline;

public class ICameraPreviewScreenCaptureCallback {
    public void onCameraPreviewScreenCaptureNotify(int errorCode, String path) {}
}
