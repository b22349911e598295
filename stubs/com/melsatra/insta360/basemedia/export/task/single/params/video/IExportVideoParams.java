// Stand-in for the camera SDK's IExportVideoParams: the settings of a video export.
package com.melsatra.insta360.basemedia.export.task.single.params.video;

public interface IExportVideoParams {
    boolean isStarrySkyEnabled();
}
