// Stand-in for the camera SDK's ICameraPreviewListener: the preview stream's data.
package com.melsatra.camera.listener;

import com.melsatra.onestream.Gyro.OneGyroField;

import java.util.List;

public interface ICameraPreviewListener {
    void onVideoData(byte[] data, int offset, int size, long timestamp);

    void onGyroData(List<OneGyroField> gyro);

    void onExposureData(double exposure, long timestamp);
}
