// Stand-in for the 360-camera SDK type DetectResultListener.
package media.internal.core.base.player.engine.detect;

public interface DetectResultListener {
    void onDetectResult(int picId, com.melsatra.algorithm.RoiDetect.DetectResult detectResult);
}
