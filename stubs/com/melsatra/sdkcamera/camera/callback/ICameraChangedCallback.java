// Stand-in for the camera SDK's ICameraChangedCallback: camera state notifications.
package com.melsatra.sdkcamera.camera.callback;

public interface ICameraChangedCallback {
    void onCameraStatusChanged(boolean enabled);

    void onCameraStorageChanged(long freeSpace, long totalSpace);

    void onCameraBatteryUpdate(int batteryLevel, boolean isCharging);

    void onCameraBatteryLow();

    void onCameraSDCardStateChanged(boolean enabled);

    void onCameraSensorModeChanged(int sensorMode);
}
