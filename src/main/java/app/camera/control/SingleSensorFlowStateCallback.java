package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;

public class SingleSensorFlowStateCallback implements BaseCameraController.SensorSettingListener {
    public final BaseCameraController controller;
    public final int sensorIndex;
    public final boolean previousFlowState;
    public final BaseCameraController.SensorSettingListener listener;

    public SingleSensorFlowStateCallback(BaseCameraController baseCameraController, int i, boolean z, BaseCameraController.SensorSettingListener sensorSettingListener) {
        this.controller = baseCameraController;
        this.sensorIndex = i;
        this.previousFlowState = z;
        this.listener = sensorSettingListener;
    }

    @Override
    public void onSensorSettingSet(int i) {
        // A nonzero code means the setting failed. The sensor's local flow state is restored to
        // its value before the request.
        if (i != 0) {
            BaseCameraController.sLogger.sw("setCameraSingleSensorFlowstate failed, errorCode: " + i);
            this.controller.singleSensors.getSensor(this.sensorIndex).enableFlowState(this.previousFlowState);
        }
        // The listener is called after the rollback, so it sees the restored state along with the
        // code.
        BaseCameraController.SensorSettingListener sensorSettingListener = this.listener;
        if (sensorSettingListener != null) {
            sensorSettingListener.onSensorSettingSet(i);
        }
    }
}
