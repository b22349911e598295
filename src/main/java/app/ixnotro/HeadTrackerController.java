/*
 * Turns the rotation reported by a HeadTracker into a quaternion in GL coordinates, turned about
 * the Y axis by the screen orientation, for the renderer to use as a view rotation. The expected
 * order is to construct the controller, call setEnabled(true) to start the sensor, call
 * getOrientation once per frame, then call destroy. Each frame the sensor matrix is remapped and
 * converted to a quaternion, optionally rebuilt with fixed pitch and roll, and eased toward the
 * new value by slerp for a countdown of frames. The instance and enable counters are static, so
 * they are shared by every controller.
 */
package app.ixnotro;

import app.media.asset.MediaUtils;
import app.media.player.core.render.preview.video.PlayerOrientationSource;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import com.melsatra.insta360.basemedia.log.MediaLogger;

public class HeadTrackerController {

    public static final MediaLogger logger = MediaLogger.getLogger(HeadTrackerController.class);

    public Context context;
    public HeadTracker tracker;
    public OrientationEventListener orientationListener;
    public int defaultOrientation;
    public OrientationSource orientationSource;
    /**
     * Receives the tracker's 16-float matrix on each getOrientation call before it is loaded into
     * rotationMatrix; destroy sets it to null.
     */
    public float[] matrixBuffer = new float[16];
    public Matrix4f rotationMatrix = new Matrix4f();
    public Quaternionf orientation = new Quaternionf();
    /**
     * The value getOrientation returns: identity at start and after disabling, and the same object
     * as orientation whenever no smoothing frames remain.
     */
    public Quaternionf smoothedOrientation = new Quaternionf();
    public boolean tracking = false;
    public static int instanceCount = 0;
    public static int enableCount = 0;
    /**
     * Slerp weight per frame: each smoothed frame moves 10% of the way, so a 40° gap shrinks to
     * 36° after one frame.
     */
    public float smoothFactor = 0.1f;
    public int smoothFrames = 0;
    public boolean enabled = false;

    /**
     * lockYaw is checked before followYaw in both rebuild steps, so it wins when both are set.
     */
    public boolean lockYaw = false;
    public boolean followYaw = true;

    /**
     * Cast to float and passed to rotateYXZ as radians when a quaternion is rebuilt.
     */
    public double fixedPitch = -1.0;
    public double fixedRoll = -1.0;

    // number of smoothing frames applied after enabling or after a NaN reset
    public int resetSmoothFrames = -1;
    /**
     * Set from the Y-X-Z Euler Z angle as -(z - π/2), so z = π/2 gives 0; it holds radians unless
     * a smoothing frame converts it to degrees.
     */
    public double yaw;

    public HeadTrackerController(Context context, int defaultOrientation) {
        this.defaultOrientation = defaultOrientation;
        this.context = context;
        // The field is still null during construction, so each instance builds its own tracker
        // from the application context.
        if (tracker == null) {
            tracker = new HeadTracker(context.getApplicationContext());
        }
        instanceCount++;
    }

    /**
     * getOrientation casts any source to PlayerOrientationSource, so assigning any other
     * implementation throws ClassCastException.
     */
    public interface OrientationSource {
    }

    public void destroy() {
        try {
            // Both branches stop and drop this instance's tracker; they differ only in logging
            // when other controllers still exist.
            if (--instanceCount == 0) {
                if (tracker != null) {
                    tracker.stopTracking();
                    tracker = null;
                }
            } else {
                Log.e("oldtrack", "destroy when sInstanceCounter not 0");
                if (tracker != null) {
                    tracker.stopTracking();
                    tracker = null;
                }
            }
        } catch (Throwable e) {
            Log.e("HeadTrackerController", e.getMessage());
        }

        // getOrientation dereferences these fields, so it must not run with enabled still true
        // after destroy.
        orientation = null;
        rotationMatrix = null;
        matrixBuffer = null;
        if (orientationListener != null) {
            orientationListener.disable();
        }
        orientationListener = null;
    }

    public Quaternionf getOrientation() {
        if (enabled) {
            tracker.getRotationMatrix(matrixBuffer, 0);
            rotationMatrix.set(matrixBuffer);

            Matrix4f remapMatrix = new Matrix4f(
                    0, 0, 1, 0,
                    -1, 0, 0, 0,
                    0, -1, 0, 0,
                    0, 0, 0, 1).invert();

            // mulLocal premultiplies, so the result is the inverted remap matrix times the sensor
            // rotation.
            rotationMatrix.mulLocal(remapMatrix);

            // map this weird coordinate system to GL's
            Matrix4f glMatrix = new Matrix4f();
            // Elements are permuted and negated and the translation row is zeroed, so the result
            // stays a pure rotation, which setFromNormalized requires.
            glMatrix.m00(-rotationMatrix.m21());
            glMatrix.m01(rotationMatrix.m11());
            glMatrix.m02(rotationMatrix.m01());
            glMatrix.m03(0f);

            glMatrix.m10(rotationMatrix.m20());
            glMatrix.m11(-rotationMatrix.m10());
            glMatrix.m12(-rotationMatrix.m00());
            glMatrix.m13(0f);

            glMatrix.m20(-rotationMatrix.m22());
            glMatrix.m21(rotationMatrix.m12());
            glMatrix.m22(rotationMatrix.m02());
            glMatrix.m23(0f);

            glMatrix.m30(0f);
            glMatrix.m31(0f);
            glMatrix.m32(0f);
            glMatrix.m33(1f);
            rotationMatrix = glMatrix;
            orientation.setFromNormalized(rotationMatrix);

            // remap quaternion to render coordinate system
            int orientationDegrees = defaultOrientation;
            // A player-backed source overrides the constructor's defaultOrientation on every
            // frame.
            if (orientationSource != null) {
                orientationDegrees = ((PlayerOrientationSource) orientationSource).player.getHeadTrackerOrientation();
            }

            MediaUtils.quaternionToEulerYXZ(orientation);
            // Only 90, 180 and 270 add a local Y rotation; 0 and any other value leave the
            // quaternion as it is.
            switch (orientationDegrees) {
                case 90:
                    orientation.setFromNormalized(orientation.get(new Matrix4f()).rotate((float) Math.toRadians(90.0f), 0.0f, 1.0f, 0.0f));
                    break;
                case 180:
                    orientation.setFromNormalized(orientation.get(new Matrix4f()).rotate((float) Math.toRadians(180.0f), 0.0f, 1.0f, 0.0f));
                    break;
                case 270:
                    orientation.setFromNormalized(orientation.get(new Matrix4f()).rotate((float) Math.toRadians(270.0f), 0.0f, 1.0f, 0.0f));
                    break;
            }

            if (orientation != null) {
                Quaternionf quaternion = new Quaternionf();
                quaternion.set(this.orientation);
                //将四元数转为yxz欧拉角
                Vector3f v = quaternion.getEulerAnglesYXZ(new Vector3f());
                yaw = -(v.z - Math.PI / 2);
                // In lock mode the X angle is fixedPitch; in follow mode it is -(z - π/2) taken
                // from the measured rotation.
                if (this.lockYaw) {
                    quaternion = new Quaternionf().rotateYXZ(v.y(), (float) this.fixedPitch, (float) this.fixedRoll);
                } else if (this.followYaw) {
                    // follow mode
                    quaternion = new Quaternionf().rotateYXZ(v.y(), (float) -(v.z - Math.PI / 2), (float) this.fixedRoll);
                }
                this.orientation.set(quaternion);
            }
            // With the default resetSmoothFrames of -1 the countdown starts below 1, so this
            // branch is skipped.
            if (this.smoothFrames > 0) {
                --this.smoothFrames;
                Quaternionf obtRot = new Quaternionf().set(this.smoothedOrientation).slerp(this.orientation, this.smoothFactor);
                Vector3f v = obtRot.getEulerAnglesYXZ(new Vector3f());
                this.yaw = Math.toDegrees(-(v.z - Math.PI / 2));
                double p = Math.toDegrees(v.x);

                if (this.lockYaw) {
                    // Here the X angle is the smoothed value from yaw converted back to radians,
                    // not fixedPitch.
                    obtRot = new Quaternionf().rotateYXZ(v.y(), (float) Math.toRadians(this.yaw), (float) this.fixedRoll);
                } else if (this.followYaw) {
                    // follow mode
                    obtRot = new Quaternionf().rotateYXZ(v.y(), (float) -(v.z - Math.PI / 2), (float) this.fixedRoll);
                }

                this.smoothedOrientation = obtRot;
            } else {
                this.smoothedOrientation = this.orientation;
            }

            // Float.compare treats NaN as equal to itself, unlike ==, which is never true for NaN.
            if (Float.compare(Float.NaN, this.orientation.w) == 0 ||
                    Float.compare(Float.NaN, this.orientation.x) == 0 ||
                    Float.compare(Float.NaN, this.orientation.y) == 0 ||
                    Float.compare(Float.NaN, this.orientation.z) == 0) {
                logger.t(new Exception("HeadTracker obtain NaN, reset"));
                this.smoothFrames = this.resetSmoothFrames;
                if (this.tracker != null && this.tracking) {
                    this.tracker.stopTracking();
                }
                // The replacement tracker is built from the stored context, and it is restarted
                // only if tracking was on, so enableCount stays unchanged.
                HeadTracker t = new HeadTracker(context);
                this.tracker = t;
                if (this.tracking) {
                    t.startTracking();
                }
            }
        } else {
            Log.d("HeadTrackerController", "HeaderTrackerController is not enable");
        }
        // When the controller is disabled nothing is recomputed, and the last smoothed value is
        // returned.
        return this.smoothedOrientation;
    }

    /**
     * Enabling resets the smoothing count and starts the tracker at most once. Disabling stops this
     * controller's own tracker, and it resets smoothedOrientation to
     * identity.
     */
    public void setEnabled(boolean enabled) {
        // Acts only on a change of state, so repeated calls with the same value neither start the
        // sensor twice nor move the counters.
        if (enabled && !this.enabled) {
            this.smoothFrames = resetSmoothFrames;
            if (!tracking && tracker != null) {
                // 开启陀螺仪
                tracking = true;
                tracker.startTracking();
                ++enableCount;
            }
        } else if (this.enabled && !enabled && tracking) {
            if (tracker != null) {
                tracking = false;
                --enableCount;
                // enableCount is shared, so a nonzero value here means another controller still
                // has its sensor running.
                if (enableCount != 0) {
                    Log.e("oldtrack", "stopTracking sEnableCounter not 0");
                }
                if (tracker != null) {
                    // 关闭陀螺仪
                    tracker.stopTracking();
                }
                this.smoothedOrientation = new Quaternionf();
            }
        }
        this.enabled = enabled;
    }
}
