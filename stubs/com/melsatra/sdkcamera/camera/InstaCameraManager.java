// Stand-in for the camera SDK's InstaCameraManager: the 360 camera is a device that is never connected here.
package com.melsatra.sdkcamera.camera;

import com.melsatra.sdkcamera.camera.callback.ICameraChangedCallback;
import com.melsatra.sdkcamera.camera.callback.IPreviewStatusListener;
import com.melsatra.sdkcamera.camera.resolution.PreviewStreamResolution;

import java.util.ArrayList;
import java.util.List;

public class InstaCameraManager {
    private static final InstaCameraManager INSTANCE = new InstaCameraManager();
    private final List<ICameraChangedCallback> callbacks = new ArrayList<>();
    private IPreviewStatusListener previewStatusListener;

    public static InstaCameraManager getInstance() {
        return INSTANCE;
    }

    public void registerCameraChangedCallback(ICameraChangedCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCameraChangedCallback(ICameraChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Opening a camera fails: none is connected, so the callbacks hear that the camera is off. */
    public void openCamera(int connectType) {
        for (ICameraChangedCallback callback : new ArrayList<>(callbacks)) callback.onCameraStatusChanged(false);
    }

    /** -1: no camera connected. */
    public int getCameraConnectedType() {
        return -1;
    }

    public String getCameraType() {
        return "";
    }

    public String getMediaOffset() {
        return "";
    }

    public boolean isCameraSelfie() {
        return false;
    }

    public List<PreviewStreamResolution> getSupportedPreviewStreamResolution(int streamType) {
        return new ArrayList<>();
    }

    public void setPreviewStatusChangedListener(IPreviewStatusListener listener) {
        previewStatusListener = listener;
    }

    public void startPreviewStream() {
        if (previewStatusListener != null) previewStatusListener.onError();
    }

    public void startPreviewStream(PreviewStreamResolution resolution) {
        startPreviewStream();
    }

    public void closePreviewStream() {
        if (previewStatusListener != null) previewStatusListener.onIdle();
    }

    public void setStreamEncode() {
    }

    public void setPipeline(Object pipeline) {
    }
}
