// Stand-in for the camera SDK's IBleScanListener: Bluetooth scan events.
package com.melsatra.camera.listener;

import android.bluetooth.le.ScanResult;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public interface IBleScanListener {
    void onScanStarted(int result);

    void onScanning(BleDevice device);

    void onScanUpdate(List<BleDevice> devices);

    void onRawScanResult(int callbackType, ScanResult result);

    void onScanReject();

    void onScanFinished(List<BleDevice> devices);
}
