// Stand-in for the 360-camera SDK type DetectResultCallback.
package media.engine.player.core.ui.video.callback;

public interface DetectResultCallback extends media.internal.core.base.player.engine.detect.DetectResultListener {
}
