/*
 * Tweens a camera Transform over one second. start records the wall-clock start and both
 * endpoints, getProgress turns elapsed time into a fraction, and interpolate blends each of the
 * five components by the interpolator's curve. A startTime of -1 means idle. Reaching 1 in either
 * getProgress or interpolate resets it, and the final interpolate also drops the endpoints and
 * interpolator.
 */
package app.panorama.camera;

import android.view.animation.Interpolator;

import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.log.MediaLogger;

public class TransformAnimator {
    public Interpolator interpolator;
    public Transform fromTransform;
    public Transform toTransform;
    /**
     * -1 means no animation is running.
     */
    public long startTime = -1;

    static {
        MediaLogger.getLogger(TransformAnimator.class);
    }

    public float getProgress() {
        if (startTime == -1) {
            return -1;
        }
        // Elapsed milliseconds divided by 1000, so 500 ms gives 0.5. The value is not capped, so
        // 1.2 can be returned once, after which calls return -1.
        float f = (1.0f * (System.currentTimeMillis() - startTime)) / 1000.0f;
        if (f >= 1) {
            startTime = -1;
        }
        return f;
    }

    public Transform interpolate(float progress) {

        if (progress < 1) {
            // The interpolator maps linear progress to an eased factor, and each component moves
            // that fraction of the way from start to end.
            float factor = interpolator.getInterpolation(progress);
            return new Transform(
                    /* yaw */ fromTransform.getYaw() + (toTransform.getYaw() - fromTransform.getYaw()) * factor,
                    /* pitch */ fromTransform.getPitch() + (toTransform.getPitch() - fromTransform.getPitch()) * factor,
                    /* roll */ fromTransform.getRoll() + (toTransform.getRoll() - fromTransform.getRoll()) * factor,
                    /* distance */ fromTransform.getDistance() + (toTransform.getDistance() - fromTransform.getDistance()) * factor,
                    /* fov */ fromTransform.getFov() + (toTransform.getFov() - fromTransform.getFov()) * factor
            );
        } else {
            // The end pose is copied before toTransform is cleared, so the result outlives the
            // reset.
            Transform transform = new Transform(toTransform.getYaw(), toTransform.getPitch(), toTransform.getRoll(), toTransform.getDistance(), toTransform.getFov());
            startTime = -1;
            fromTransform = null;
            toTransform = null;
            interpolator = null;
            return transform;
        }
    }

    public void start(Transform fromTransform, Transform toTransform, Interpolator interpolator) {
        this.startTime = System.currentTimeMillis();
        this.fromTransform = fromTransform;
        this.toTransform = toTransform;
        this.interpolator = interpolator;
    }

    // Plain stand-ins for members of the SDK that are missing here (VideoPlayerView reads them).
    public long lastUpdateTime;
}
