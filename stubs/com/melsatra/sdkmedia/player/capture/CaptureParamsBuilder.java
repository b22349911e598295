// Stand-in for the camera SDK's CaptureParamsBuilder: the settings of a live preview.
package com.melsatra.sdkmedia.player.capture;

public class CaptureParamsBuilder {
    public String cameraType;
    public String mediaOffset;
    public boolean cameraSelfie;
    public int stabType;
    public boolean stabEnabled;
    public int width, height, fps;
    public int renderModelType;

    public CaptureParamsBuilder setCameraType(String cameraType) {
        this.cameraType = cameraType;
        return this;
    }

    public CaptureParamsBuilder setMediaOffset(String mediaOffset) {
        this.mediaOffset = mediaOffset;
        return this;
    }

    public CaptureParamsBuilder setCameraSelfie(boolean cameraSelfie) {
        this.cameraSelfie = cameraSelfie;
        return this;
    }

    public CaptureParamsBuilder setStabType(int stabType) {
        this.stabType = stabType;
        return this;
    }

    public CaptureParamsBuilder setStabEnabled(boolean stabEnabled) {
        this.stabEnabled = stabEnabled;
        return this;
    }

    public CaptureParamsBuilder setResolutionParams(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        return this;
    }

    public CaptureParamsBuilder setRenderModelType(int renderModelType) {
        this.renderModelType = renderModelType;
        return this;
    }
}
