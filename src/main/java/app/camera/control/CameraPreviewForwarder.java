/*
 * Relays preview video frames, gyro samples and exposure values from the camera to the
 * controller's previewStatusChangedListener. Every callback checks the controller's previewStatus
 * each time it runs. Data that arrives while the status is anything other than OPENED is dropped
 * rather than queued, and so is data that arrives when no listener is set.
 */
package app.camera.control;

import com.melsatra.camera.listener.ICameraPreviewListener;
import com.melsatra.insta360.basecamera.camera.BaseCamera;
import com.melsatra.insta360.basecamera.camera.BaseCameraController;
import com.melsatra.onestream.Gyro.OneGyroField;

import java.util.List;

/**
 * Forwards preview data to the controller's listener while the preview is open.
 */
public class CameraPreviewForwarder implements ICameraPreviewListener {
    /**
     * Controller whose previewStatus and listener are read afresh on each callback rather than
     * captured at construction.
     */
    public final BaseCameraController controller;

    public CameraPreviewForwarder(BaseCameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onVideoData(byte[] data, int offset, int size, long timestamp) {
        // The buffer, offset and size pass through unchanged, so the listener reads size bytes
        // starting at offset.
        if (this.controller.previewStatus == BaseCamera.PreviewStatus.OPENED && this.controller.previewStatusChangedListener != null) {
            this.controller.previewStatusChangedListener.onVideoData(data, offset, size, timestamp);
        }
    }

    @Override
    public void onGyroData(List<OneGyroField> gyroFields) {
        if (this.controller.previewStatus == BaseCamera.PreviewStatus.OPENED && this.controller.previewStatusChangedListener != null) {
            this.controller.previewStatusChangedListener.onGyroData(gyroFields);
        }
    }

    @Override
    public void onExposureData(double exposure, long timestamp) {
        if (this.controller.previewStatus == BaseCamera.PreviewStatus.OPENED && this.controller.previewStatusChangedListener != null) {
            this.controller.previewStatusChangedListener.onExposureData(exposure, timestamp);
        }
    }
}
