// Stand-in for the camera SDK's IVideoParams: the parameters of a video player.
package com.melsatra.insta360.basemedia.ui.player.video;

import app.ixnotro.record.SpeedSegment;

import com.melsatra.insta360.basemedia.model.FileType;

import java.util.List;

public interface IVideoParams {
    boolean isVideo();

    double getTrimStart();

    double getTrimEnd();

    double getDurationInMs();

    double getSpeedFactor();

    FileType getFileType();

    int[] getConstraintRatio();

    int getWidthOrigin();

    int getHeightOrigin();

    boolean isRotateEnabled();

    int getRotateDegree();

    boolean isMotionBlur();

    List<SpeedSegment> getSpeedSectionList();
}
