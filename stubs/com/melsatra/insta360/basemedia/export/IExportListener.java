// Stand-in for the camera SDK's IExportListener: how an export ends, by event id.
package com.melsatra.insta360.basemedia.export;

public interface IExportListener {
    void onComplete(int taskId);

    void onCancel(int taskId);

    void onError(int taskId, int errorCode, String errorMsg);
}
