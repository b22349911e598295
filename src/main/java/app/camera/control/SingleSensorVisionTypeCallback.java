/*
 * Handles the result of setting one single sensor's vision type. A non-zero error code is logged
 * and the sensor at sensorIndex gets its earlier vision type back. Success changes nothing, and no
 * listener is notified.
 */
package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorVisionTypeCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    /**
     * Vision type read before the request and written back only when the error code is non-zero.
     */
    public final int previousVisionType;

    public SingleSensorVisionTypeCallback(BaseCameraController controller, int sensorIndex, int previousVisionType) {
        this.controller = controller;
        this.sensorIndex = sensorIndex;
        this.previousVisionType = previousVisionType;
    }

    @Override
    public void onSensorSettingSet(int errorCode) {
        if (errorCode != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorVisionType failed, errorCode: " + errorCode);
            this.controller.singleSensors.getSensor(this.sensorIndex).setVisionType(this.previousVisionType);
        }
    }
}
