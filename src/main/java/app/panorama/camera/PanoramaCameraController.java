/*
 * Drives a render camera controller from camera parameters. Yaw and pitch are stored without
 * offsets; each write adds the horizontal and vertical offsets and clamps the result to optional
 * ranges before pushing it to the controller. Field of view and distance can be clamped to the
 * parameters' constraint, and for wide-angle or selfie files in fit mode 3 the field of view is
 * also rescaled between aspect ratios. Most setters do nothing unless params are set and panoramic
 * and a controller is attached. For that reason setParams must come before setCameraController,
 * which applies constraint defaults and scale.
 */
package app.panorama.camera;

import app.ixnotro.fit.FitRatioUtils;
import gesture.touch.PlaybackController;
import app.ixnotro.camera.info.CameraParams;
import com.melsatra.graphicpath.render.base.BaseCameraController;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.log.MediaLogger;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;
import com.melsatra.insta360.basemedia.ui.player.capture.ICaptureParams;
import com.melsatra.insta360.basemedia.ui.player.image.IImageParams;
import com.melsatra.insta360.basemedia.ui.player.video.IVideoParams;

import java.util.Arrays;

public class PanoramaCameraController {
    public static final MediaLogger logger = MediaLogger.getLogger(PanoramaCameraController.class);

    public CameraParams params;
    public BaseCameraController controller;
    /**
     * When true and the params carry a constraint, setFovDistance clamps fov and distance into the
     * constraint's min/max bounds.
     */
    public boolean constrained = false;
    /**
     * These hold the angles before offsets. The controller receives them plus horizontalOffset or
     * verticalOffset, clamped.
     */
    public float yaw = 0;
    public float pitch = 0;
    public float horizontalOffset = 0;
    public float verticalOffset = 0;
    /**
     * Read as {min, max}; null turns clamping off for that axis.
     */
    public float[] pitchRange = null;
    public float[] yawRange = null;
    /**
     * When set, getTransform reports this fov instead of the controller's own; reset clears it.
     */
    public Float fovOverride = null;

    public void applyParams(PlaybackController gyroController) {
        if (!isAvailable() || this.controller == null || gyroController == null) return;

        gyroController.applyDelta(new float[]{0, 0});

        Transform transform = getTransform();
        // Raw angles are recovered before updateHorizontalVerticalRoll replaces the offsets. For
        // example, controller yaw 40 with offset 10 gives raw 30, and a new offset of 15 then puts
        // the controller at 45.
        float rawYaw = transform.getYaw() - this.horizontalOffset;
        float rawPitch = transform.getPitch() - this.verticalOffset;
        this.setFovDistance(gyroController.fov, gyroController.distance);
        this.updateHorizontalVerticalRoll(gyroController.angleOffset[0], gyroController.angleOffset[1], false);
        this.setYawPitchRoll(rawYaw, rawPitch, transform.getRoll());
    }

    public void replay() {
        if (this.controller != null) {
            this.controller.startReplay();
        }
    }

    /**
     * Returns pitchRange[0] below the range, pitchRange[1] above it, and the input unchanged
     * otherwise or when no range is set.
     */
    public final float clampPitch(float pitch) {
        if (this.pitchRange != null) {
            if (pitch < this.pitchRange[0]) {
                return this.pitchRange[0];
            }
            if (pitch > this.pitchRange[1]) {
                return this.pitchRange[1];
            }
        }
        return pitch;
    }

    /**
     * Reports the controller's pose with offsets included; returns null when unavailable or when
     * no controller is attached.
     */
    public Transform getTransform() {
        if (isAvailable() && this.controller != null) {
            if (fovOverride != null) {
                return new Transform(controller.getYaw(), controller.getPitch(), controller.getRoll(), controller.getDistance(), fovOverride);
            } else {
                return new Transform(controller.getYaw(), controller.getPitch(), controller.getRoll(), controller.getDistance(), controller.getFov());
            }
        }
        return null;
    }

    public void setFovDistance(float fov, float distance) {

        if (!isAvailable() || this.controller == null) {
            logger.d("setFovDistance, but camera is not available or mCameraController is null");
            return;
        }

        // Only wide-angle and special-selfie files get the aspect rescale; other types pass fov
        // straight to the clamp below.
        if (this.params.getFileType() == FileType.WIDE_ANGLE || params.getFileType() == FileType.SPECIAL_SELFIE) {
            boolean isWidth = FitRatioUtils.useWidth(this.params);
            // In fit mode 3, width is preferred for the screen size only when the constraint ratio
            // equals the screen ratio.
            boolean preferWidth = this.params.getFitMode() != 3 ? FitRatioUtils.useWidth(this.params) : FitRatioUtils.useScreenWidth(this.params) && Arrays.equals(this.params.getConstraintRatio(), this.params.getScreenRatio());
            int[] screenSize = FitRatioUtils.toSize(this.params.getScreenRatio(), preferWidth);
            // vRatio is the screen's width/height and hRatio is the constraint's width/height.
            float vRatio = (screenSize[0] * 1.0F) / screenSize[1];
            int[] constraintSize = FitRatioUtils.toSize(this.params.getConstraintRatio(), isWidth);
            float hRatio = (constraintSize[0] * 1.0F) / constraintSize[1];
            // fit mode 3: rescale the fov from the screen aspect to the constraint aspect
            if ((this.params.getFitMode() == 3) && vRatio >= hRatio) {
                // Math.tan treats fov as radians here. Example: vRatio 2, hRatio 1, fov π/2 gives
                // tan(π/4) = 1, then 1 × 0.5 → atan(0.5) ≈ 0.464, doubled ≈ 0.927.
                fov = (float) (2 * Math.atan(1 * hRatio / vRatio * Math.tan(fov / 2f)));
            }
        }

        if (this.constrained && this.params.getConstraint() != null) {
            // The max is applied first and the min second, so if minFov exceeds maxFov the result
            // is maxFov.
            this.controller.setFov(Math.min(Math.max(fov, this.params.getConstraint().getMinFov()), this.params.getConstraint().getMaxFov()));
            this.controller.setDistance(Math.min(Math.max(distance, this.params.getConstraint().getMinDistance()), this.params.getConstraint().getMaxDistance()));
        } else {
            this.controller.setFov(fov);
            this.controller.setDistance(distance);
        }
    }

    /**
     * Set camera angle; yaw and pitch are applied with their offsets and clamped to the configured ranges
     *
     * @param yaw   yaw
     * @param pitch pitch
     * @param roll  roll
     */
    public void setYawPitchRoll(float yaw, float pitch, float roll) {
        if (!this.isAvailable() || this.controller == null) {
            logger.d("setYawPitchRoll, but camera is not available or mCameraController is null");
            return;
        }
        this.yaw = yaw;
        this.pitch = pitch;
        // Example: yaw 170, offset 20 and yawRange {-180, 180} gives 190, clamped to 180, while
        // this.yaw keeps 170.
        this.controller.setYaw(this.clampYaw(this.yaw + this.horizontalOffset));
        this.controller.setPitch(this.clampPitch(this.pitch + this.verticalOffset));
        this.controller.setRoll(roll);
    }

    public final float clampYaw(float yaw) {
        if (this.yawRange != null) {
            if (yaw < this.yawRange[0]) {
                return this.yawRange[0];
            }
            if (yaw > this.yawRange[1]) {
                return this.yawRange[1];
            }
        }
        return yaw;
    }

    /**
     * Set horizontal angle and vertical angle offset
     *
     * @param horizontalAngle horizontal offset
     * @param verticalAngle   vertical offset
     * @param flipHorizontal  Whether to flip horizontal direction
     */
    public void updateHorizontalVerticalRoll(float horizontalAngle, float verticalAngle, boolean flipHorizontal) {
        if (!this.isAvailable() || this.controller == null) {
            logger.d("updateHorizontalVerticalRoll, but camera is not available or mCameraController is null");
            return;
        }
        // The flipped value is what gets stored, so later yaw writes add the negated offset.
        if (flipHorizontal) horizontalAngle = -horizontalAngle;
        this.horizontalOffset = horizontalAngle;
        this.verticalOffset = verticalAngle;

        // Re-pushes the stored raw angles so the new offsets take effect without the caller
        // resending them; roll is left as it is.
        this.controller.setYaw(this.clampYaw(this.yaw + this.horizontalOffset));
        this.controller.setPitch(this.clampPitch(this.pitch + this.verticalOffset));
    }

    /**
     * Only stores params; nothing reaches the controller here, so constraint defaults and scale
     * are applied by setCameraController.
     */
    public void setParams(CameraParams params) {
        this.params = params;
        if (isAvailable() && this.params.getConstraint() == null) {
            if (this.params instanceof IImageParams) {
            }
            if (this.params instanceof IVideoParams) {
            }
            if (this.params instanceof ICaptureParams) {
            }
        }
    }

    public void setCameraController(BaseCameraController controller) {
        this.controller = controller;
        if (this.isAvailable()) {
            Constraint constraint = this.params.getConstraint();
            if (constraint != null) {
                // Constraint defaults overwrite whatever fov and distance the controller had
                // before.
                this.controller.setFov(constraint.getDefaultFov());
                this.controller.setDistance(constraint.getDefaultDistance());
            }
        }
        // Runs even when unavailable, in which case it only logs.
        this.applyScale();
    }

    public void setTransform(Transform transform) {
        // The transform's yaw and pitch are treated as raw, so offsets, clamps and constraint
        // limits apply and the controller may end up with different values.
        this.setFovDistance(transform.getFov(), transform.getDistance());
        this.setYawPitchRoll(transform.getYaw(), transform.getPitch(), transform.getRoll());
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setPitchRange(float[] pitchRange) {
        this.pitchRange = pitchRange;
        if (this.controller != null) {
            // The current angles are re-applied so the new range takes effect immediately.
            this.setYawPitchRoll(this.yaw, this.pitch, this.controller.getRoll());
        }
    }

    public boolean isModeSupported(int mode) {
        return params != null && params.getCameraFacing() != -1 && (mode == 2 || mode == 3 || mode == 11);
    }

    /**
     * Angles, offsets, ranges and the constrained flag are kept and carry over to the next params
     * and controller.
     */
    public void reset() {
        this.params = null;
        this.controller = null;
        this.fovOverride = null;
    }

    public void setYawRange(float[] yawRange) {
        this.yawRange = yawRange;
        if (this.controller != null) {
            // Same re-apply as setPitchRange. Roll is read back from the controller so this call
            // leaves it unchanged.
            this.setYawPitchRoll(this.yaw, this.pitch, this.controller.getRoll());
        }
    }

    public void updateAspect() {
        if (isAvailable() && this.params.getConstraint() != null) {
            // The constraint ratio is first adjusted for the constraint's pov mode, then turned
            // into a width/height pair.
            int[] size = FitRatioUtils.toSize(FitRatioUtils.applyPovMode(this.params.getConstraintRatio(), this.params.getConstraint().getPovMode()), FitRatioUtils.useWidth(this.params));
            // Zero sizes are skipped so the aspect division never divides by zero.
            if (this.isAvailable() && this.controller != null && size[0] > 0 && size[1] > 0) {
                this.controller.setAspect(1F * size[0] / size[1]);
            }
        }
    }

    /**
     * This is the gate most methods check: params must be set, the file must be panoramic, and
     * power-pano mode must be off.
     */
    public boolean isAvailable() {
        return this.params != null && this.params.getFileType() != FileType.UNPANORAMA && !params.isPowerPanoMode();
    }

    public void applyScale() {
        if (!this.isAvailable() || this.controller == null) {
            logger.d("setScale, but camera is not available or mCameraController is null");
            return;
        }
        Constraint constraint = this.params.getConstraint();
        if (constraint != null) {
            // A 90 or 270 degree rotation swaps the frame's axes, so the X and Y scales are
            // exchanged.
            if (this.params.getRotateDegree() == 90 || this.params.getRotateDegree() == 270) {
                this.controller.setXScale(constraint.getYScale());
                this.controller.setYScale(constraint.getXScale());
            } else {
                this.controller.setXScale(constraint.getXScale());
                this.controller.setYScale(constraint.getYScale());
            }
        }
    }

    // Plain stand-ins for members of the SDK that are missing here (VideoPlayerView reads them).
    public boolean isVR360Project() {
        return false;
    }

    public boolean isTransitionReady() {
        return isAvailable();
    }

    public void setYawPitch(float yaw, float pitch, boolean pitchEnabled) {
        // With pitchEnabled false the stored raw pitch is kept; roll is forced to 0.
        setYawPitchRoll(yaw, pitchEnabled ? pitch : this.pitch, 0);
    }

    public void applyParams(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams) {
    }

    public void syncGesture(PlaybackController gestureController) {
    }

    public void apply() {
    }
}
