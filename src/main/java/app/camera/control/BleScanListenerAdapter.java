/*
 * Translates scan events from the BLE scanning library into the camera's scan state and its
 * optional scan listener. A start result of 0 moves the camera's bleScanState to STARTING. Any
 * other start result, and the end of a scan, return it to IDLE. Each state change is followed by
 * the matching call on scanBleListener when one is set, while batch updates, raw results and
 * rejections are ignored.
 */
package app.camera.control;

import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.melsatra.camera.listener.IBleScanListener;
import com.melsatra.insta360.basecamera.camera.BaseCamera;
import com.clj.fastble.data.BleDevice;

import java.util.List;

public class BleScanListenerAdapter implements IBleScanListener {
    /**
     * Camera whose scan state and scan listener every handled event reads or writes.
     */
    public final BaseCamera camera;

    public BleScanListenerAdapter(BaseCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onScanStarted(int result) {
        // Only 0 counts as a successful start; any other value, for example 1, falls through to
        // IDLE and onScanStartFail.
        if (result == 0) {
            this.camera.bleScanState = BaseCamera.BleScanState.STARTING;
            if (this.camera.scanBleListener != null) {
                this.camera.scanBleListener.onScanStartSuccess();
                return;
            }
            return;
        }
        this.camera.bleScanState = BaseCamera.BleScanState.IDLE;
        if (this.camera.scanBleListener != null) {
            this.camera.scanBleListener.onScanStartFail();
        }
    }

    @Override
    public void onScanning(BleDevice bleDevice) {
        // Only devices with both a name and a MAC address are reported
        if (!TextUtils.isEmpty(bleDevice.getName()) && !TextUtils.isEmpty(bleDevice.getMac()) && this.camera.scanBleListener != null) {
            this.camera.scanBleListener.onScanning(bleDevice);
        }
    }

    @Override
    public void onScanUpdate(List<BleDevice> devices) {
    }

    @Override
    public void onRawScanResult(int callbackType, ScanResult scanResult) {
    }

    @Override
    public void onScanReject() {
    }

    @Override
    public void onScanFinished(List<BleDevice> devices) {
        // The state is reset before the listener runs, so code inside onScanFinish already sees
        // IDLE.
        this.camera.bleScanState = BaseCamera.BleScanState.IDLE;
        if (this.camera.scanBleListener != null) {
            this.camera.scanBleListener.onScanFinish(devices);
        }
    }
}
