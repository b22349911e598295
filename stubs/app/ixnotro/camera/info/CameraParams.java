// Stand-in for the camera SDK's CameraParams: what the panorama camera needs to know of a media file and the screen.
package app.ixnotro.camera.info;

import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;

public interface CameraParams {
    FileType getFileType();

    boolean isPowerPanoMode();

    int getFitMode();

    int[] getConstraintRatio();

    int[] getScreenRatio();

    Constraint getConstraint();

    int getCameraFacing();

    int getRotateDegree();
    void setScreenRatio(int[] ratio);

    void setConstraintRatio(int[] ratio);

    CameraParams clone();
}
