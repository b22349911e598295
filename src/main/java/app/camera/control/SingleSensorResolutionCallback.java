/*
 * Handles the result of setting one single sensor's resolution. A non-zero error code is logged
 * and the sensor at sensorIndex is given back its previous resolution, while success needs no
 * action. No listener is notified in either case.
 */
package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorResolutionCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    public final int previousResolution;

    public SingleSensorResolutionCallback(BaseCameraController controller, int sensorIndex, int previousResolution) {
        this.controller = controller;
        this.sensorIndex = sensorIndex;
        this.previousResolution = previousResolution;
    }

    @Override
    public void onSensorSettingSet(int errorCode) {
        if (errorCode != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorResolution failed, errorCode: " + errorCode);
            this.controller.singleSensors.getSensor(this.sensorIndex).setResolution(this.previousResolution);
        }
    }
}
