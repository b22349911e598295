package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorResolutionCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    public final int previousResolution;

    public SingleSensorResolutionCallback(BaseCameraController baseCameraController, int i, int i2) {
        this.controller = baseCameraController;
        this.sensorIndex = i;
        this.previousResolution = i2;
    }

    @Override
    public void onSensorSettingSet(int i) {
        // On failure the previous local resolution is restored. No listener is notified either
        // way, so failure shows only in the log.
        if (i != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorResolution failed, errorCode: " + i);
            this.controller.singleSensors.getSensor(this.sensorIndex).setResolution(this.previousResolution);
        }
    }
}
