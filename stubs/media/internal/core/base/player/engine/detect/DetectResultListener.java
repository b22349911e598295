// Stand-in for the 360-camera SDK type DetectResultListener.
package media.internal.core.base.player.engine.detect;

public interface DetectResultListener {
    void onDetectResult(int picId, com.melsatra.algorithm.RoiDetect.DetectResult detectResult);

    /** A result stamped with the frame's time: delivered as the result of that picture. */
    default void onDetectResult(long timestamp, com.melsatra.algorithm.RoiDetect.DetectResult detectResult) {
        onDetectResult((int) timestamp, detectResult);
    }
}
