// Stand-in for the camera SDK's BaseCameraController: the camera's settings; no camera answers, so every request fails.
package com.melsatra.insta360.basecamera.camera;

import com.melsatra.insta360.basecamera.log.CameraLogger;
import com.melsatra.onecamera.MultiPhotoOptions;
import com.melsatra.onestream.Gyro.OneGyroField;

import java.util.ArrayList;
import java.util.List;

public class BaseCameraController {
    /** Error code for a request no camera answered. */
    public static final int NO_CAMERA = -1;
    public static final CameraLogger sLogger = CameraLogger.getLogger(BaseCameraController.class);

    public interface OptionsFetchCallback {
        void onOptionsFetched(int errorCode, MultiPhotoOptions options);
    }

    public interface IFetchOptionsListener {
        void onFetchOptionsResult(int errorCode);
    }

    public interface MultiVideoModeListener {
        void onMultiVideoModeSet(int errorCode);
    }

    public interface SensorSettingListener {
        void onSensorSettingSet(int errorCode);
    }

    /** Preview data as passed on to the app. */
    public interface PreviewStatusChangedListener {
        void onVideoData(byte[] data, int offset, int size, long timestamp);

        void onGyroData(List<OneGyroField> gyro);

        void onExposureData(double exposure, long timestamp);
    }

    /** The settings of one sensor. */
    public static class Sensor {
        public int resolution, dimensionType, visionType;
        public boolean flowState;

        public void setResolution(int resolution) {
            this.resolution = resolution;
        }

        public void setDimensionType(int dimensionType) {
            this.dimensionType = dimensionType;
        }

        public void setVisionType(int visionType) {
            this.visionType = visionType;
        }

        public void enableFlowState(boolean flowState) {
            this.flowState = flowState;
        }
    }

    /** The camera's sensors, by index. */
    public static class Sensors {
        private final List<Sensor> sensors = new ArrayList<>();

        public Sensor getSensor(int index) {
            while (sensors.size() <= index) sensors.add(new Sensor());
            return sensors.get(index);
        }
    }

    public BaseCamera camera;
    public int multiVideoMode;
    public BaseCamera.PreviewStatus previewStatus = BaseCamera.PreviewStatus.IDLE;
    public PreviewStatusChangedListener previewStatusChangedListener;
    public IBaseCameraChangedCallback cameraChangedCallback;
    public final Sensors singleSensors = new Sensors();

    /** No camera to ask: the callback hears a failure. */
    public void fetchOptions(int mode, int multiVideoMode, List options, OptionsFetchCallback callback) {
        callback.onOptionsFetched(NO_CAMERA, null);
    }
}
