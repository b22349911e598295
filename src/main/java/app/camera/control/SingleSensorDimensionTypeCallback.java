package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorDimensionTypeCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    public final int previousDimensionType;
    public final BaseCameraController.SensorSettingListener listener;

    public SingleSensorDimensionTypeCallback(BaseCameraController baseCameraController, int i, int i2, BaseCameraController.SensorSettingListener sensorSettingListener) {
        this.controller = baseCameraController;
        this.sensorIndex = i;
        this.previousDimensionType = i2;
        this.listener = sensorSettingListener;
    }

    @Override
    public void onSensorSettingSet(int i) {
        // A nonzero code means the setting failed. The sensor's local dimension type is restored
        // to its value before the request.
        if (i != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorDimensionType failed, errorCode: " + i);
            this.controller.singleSensors.getSensor(this.sensorIndex).setDimensionType(this.previousDimensionType);
        }
        // The listener is called after the rollback, so it sees the restored value along with the
        // code.
        BaseCameraController.SensorSettingListener sensorSettingListener = this.listener;
        if (sensorSettingListener != null) {
            sensorSettingListener.onSensorSettingSet(i);
        }
    }
}
