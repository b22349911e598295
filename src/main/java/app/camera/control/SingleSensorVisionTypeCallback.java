package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorVisionTypeCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    public final int previousVisionType;

    public SingleSensorVisionTypeCallback(BaseCameraController baseCameraController, int i, int i2) {
        this.controller = baseCameraController;
        this.sensorIndex = i;
        this.previousVisionType = i2;
    }

    @Override
    public void onSensorSettingSet(int i) {
        // On failure the previous local vision type is restored. No listener is notified either
        // way, so failure shows only in the log.
        if (i != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorVisionType failed, errorCode: " + i);
            this.controller.singleSensors.getSensor(this.sensorIndex).setVisionType(this.previousVisionType);
        }
    }
}
