/*
 * Finishes a request to switch one single sensor's flow state. On a non-zero error code it logs
 * and re-applies the earlier flow state to the sensor at sensorIndex. It then hands the error code
 * to the optional listener whether or not the request failed.
 */
package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorFlowStateCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    public final boolean previousFlowState;
    public final BaseCameraController.SensorSettingListener listener;

    public SingleSensorFlowStateCallback(BaseCameraController controller, int sensorIndex, boolean previousFlowState, BaseCameraController.SensorSettingListener listener) {
        this.controller = controller;
        this.sensorIndex = sensorIndex;
        this.previousFlowState = previousFlowState;
        this.listener = listener;
    }

    @Override
    public void onSensorSettingSet(int errorCode) {
        if (errorCode != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorFlowstate failed, errorCode: " + errorCode);
            // Restored before the listener is called, so after a failure the listener already sees
            // the sensor's earlier flow state.
            this.controller.singleSensors.getSensor(this.sensorIndex).enableFlowState(this.previousFlowState);
        }
        BaseCameraController.SensorSettingListener listener = this.listener;
        if (listener != null) {
            listener.onSensorSettingSet(errorCode);
        }
    }
}
