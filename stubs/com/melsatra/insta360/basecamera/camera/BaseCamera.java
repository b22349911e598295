// Stand-in for the camera SDK's BaseCamera: a camera device; none is ever connected here.
package com.melsatra.insta360.basecamera.camera;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public class BaseCamera {
    public enum BleScanState {IDLE, STARTING}

    public enum PreviewStatus {IDLE, OPENED}

    public enum ConnectType {WIFI}

    /** Bluetooth scan events as the camera code passes them on. */
    public interface ScanBleListener {
        void onScanStartSuccess();

        void onScanStartFail();

        void onScanning(BleDevice device);

        void onScanFinish(List<BleDevice> devices);
    }

    public BleScanState bleScanState = BleScanState.IDLE;
    public ScanBleListener scanBleListener;

    /** No camera: no connection. */
    public ConnectType getConnectType() {
        return null;
    }

    public String getCameraHost() {
        return "";
    }

    public String getPort() {
        return "";
    }

    public String getFirmwareUploadPath() {
        return "";
    }
}
