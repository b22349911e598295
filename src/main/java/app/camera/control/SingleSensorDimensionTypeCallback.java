/*
 * Finishes a request to set one single sensor's dimension type. A non-zero error code is logged
 * and the sensor at sensorIndex gets its previous dimension type back. The error code is then
 * passed to the optional listener whether the request failed or succeeded.
 */
package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorDimensionTypeCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    public final int previousDimensionType;
    public final BaseCameraController.SensorSettingListener listener;

    public SingleSensorDimensionTypeCallback(BaseCameraController controller, int sensorIndex, int previousDimensionType, BaseCameraController.SensorSettingListener listener) {
        this.controller = controller;
        this.sensorIndex = sensorIndex;
        this.previousDimensionType = previousDimensionType;
        this.listener = listener;
    }

    @Override
    public void onSensorSettingSet(int errorCode) {
        if (errorCode != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorDimensionType failed, errorCode: " + errorCode);
            // The rollback runs before the listener, so a listener that reads the sensor after a
            // failure sees the earlier dimension type.
            this.controller.singleSensors.getSensor(this.sensorIndex).setDimensionType(this.previousDimensionType);
        }
        BaseCameraController.SensorSettingListener listener = this.listener;
        if (listener != null) {
            listener.onSensorSettingSet(errorCode);
        }
    }
}
