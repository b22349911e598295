/*
 * Completes a request to change the controller's multi-video mode. On a non-zero error code it
 * logs and restores the mode captured before the request, then passes the error code to the
 * optional listener in every case. Afterwards, if the controller's mode differs from that earlier
 * mode, the camera-changed callback is told the sensor mode changed. After a failure the rollback
 * makes the two modes equal, so that notice can only follow a success.
 */
package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;
import com.melsatra.insta360.basecamera.camera.IBaseCameraChangedCallback;

public class MultiVideoModeCallback implements BaseCameraController.MultiVideoModeListener {
    public final BaseCameraController controller;
    public final int previousMode;
    public final BaseCameraController.MultiVideoModeListener listener;

    public MultiVideoModeCallback(BaseCameraController controller, int previousMode, BaseCameraController.MultiVideoModeListener listener) {
        this.controller = controller;
        this.previousMode = previousMode;
        this.listener = listener;
    }

    @Override
    public void onMultiVideoModeSet(int errorCode) {
        if (errorCode != 0) {
            BaseCameraController.sLogger.sw("setMultiVideoMode failed, errorCode: " + errorCode);
            // Roll back to the mode in use before the request
            this.controller.multiVideoMode = this.previousMode;
        }
        BaseCameraController.MultiVideoModeListener listener = this.listener;
        if (listener != null) {
            listener.onMultiVideoModeSet(errorCode);
        }
        if (this.controller.multiVideoMode != this.previousMode && this.controller.cameraChangedCallback != null) {
            this.controller.cameraChangedCallback.onCameraSensorModeChanged(this.controller.camera);
        }
    }
}
