package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;
import com.melsatra.insta360.basecamera.camera.IBaseCameraChangedCallback;

public class MultiVideoModeCallback implements BaseCameraController.MultiVideoModeListener {
    public final BaseCameraController controller;
    public final int previousMode;
    public final BaseCameraController.MultiVideoModeListener listener;

    public MultiVideoModeCallback(BaseCameraController baseCameraController, int i, BaseCameraController.MultiVideoModeListener multiVideoModeListener) {
        this.controller = baseCameraController;
        this.previousMode = i;
        this.listener = multiVideoModeListener;
    }

    @Override
    public void onMultiVideoModeSet(int i) {
        if (i != 0) {
            BaseCameraController.sLogger.sw("setMultiVideoMode failed, errorCode: " + i);
            // Roll back to the mode in use before the request
            this.controller.multiVideoMode = this.previousMode;
        }
        // The listener gets the raw result code after any rollback.
        BaseCameraController.MultiVideoModeListener multiVideoModeListener = this.listener;
        if (multiVideoModeListener != null) {
            multiVideoModeListener.onMultiVideoModeSet(i);
        }
        // This runs after the rollback, so on failure the mode equals previousMode. A sensor-mode
        // change is reported only when the mode now differs from before the request.
        if (this.controller.multiVideoMode != this.previousMode && this.controller.cameraChangedCallback != null) {
            this.controller.cameraChangedCallback.onCameraSensorModeChanged(this.controller.camera);
        }
    }
}
