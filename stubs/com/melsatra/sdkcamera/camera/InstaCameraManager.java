// Stand-in for the camera SDK's InstaCameraManager: the 360 camera is a device; opening it over Wi-Fi connects
// while the phone is on a camera's own Wi-Fi (SSID ending ".OSC"), where the camera stand-in answers its shots.
package com.melsatra.sdkcamera.camera;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.melsatra.sdkcamera.camera.callback.ICameraChangedCallback;
import com.melsatra.sdkcamera.camera.callback.IPreviewStatusListener;
import com.melsatra.sdkcamera.camera.resolution.PreviewStreamResolution;

import java.util.ArrayList;
import java.util.List;

public class InstaCameraManager {
    private static final InstaCameraManager INSTANCE = new InstaCameraManager();
    private final List<ICameraChangedCallback> callbacks = new ArrayList<>();
    private IPreviewStatusListener previewStatusListener;
    private Context context;
    private int connectedType = -1;

    public static InstaCameraManager getInstance() {
        return INSTANCE;
    }

    public void registerCameraChangedCallback(ICameraChangedCallback callback) {
        if (callback instanceof Context) context = ((Context) callback).getApplicationContext();
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCameraChangedCallback(ICameraChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Connects over Wi-Fi while the phone is on a camera's Wi-Fi; the callbacks hear whether the camera is on. */
    public void openCamera(int connectType) {
        connectedType = onCameraWifi() ? connectType : -1;
        for (ICameraChangedCallback callback : new ArrayList<>(callbacks)) callback.onCameraStatusChanged(connectedType != -1);
    }

    /** -1: no camera connected (never opened, or the phone has left the camera's Wi-Fi). */
    public int getCameraConnectedType() {
        return onCameraWifi() ? connectedType : -1;
    }

    private boolean onCameraWifi() {
        if (context == null) return false;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ssid = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getSSID();
        return ssid != null && ssid.replace("\"", "").endsWith(".OSC");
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
