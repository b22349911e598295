// Stand-in for the camera SDK's IPreviewStatusListener: preview stream state notifications.
package com.melsatra.sdkcamera.camera.callback;

public interface IPreviewStatusListener {
    void onOpening();

    void onOpened();

    void onIdle();

    void onError();
}
