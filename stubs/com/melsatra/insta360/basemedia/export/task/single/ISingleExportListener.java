// Stand-in for the camera SDK's ISingleExportListener: progress and end of one export.
package com.melsatra.insta360.basemedia.export.task.single;

import com.melsatra.insta360.basemedia.export.IExportListener;

public interface ISingleExportListener extends IExportListener {
    void onProgress(int taskId, float process);

    void onFileSizeChanged(int taskId, String filePath, long fileSize);
}
