// Stand-in for the camera SDK's IBaseCameraChangedCallback: camera state notifications.
package com.melsatra.insta360.basecamera.camera;

public interface IBaseCameraChangedCallback {
    void onCameraSensorModeChanged(BaseCamera camera);
}
