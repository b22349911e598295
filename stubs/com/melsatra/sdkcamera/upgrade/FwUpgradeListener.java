// Stand-in for the camera SDK's FwUpgradeListener: progress and outcome of a firmware upload.
package com.melsatra.sdkcamera.upgrade;

public interface FwUpgradeListener {
    void onUpgradeProgress(double progress);

    void onUpgradeSuccess();

    void onUpgradeFail(int errorCode, String message);

    void onUpgradeCancel();
}
