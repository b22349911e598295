// Stand-in for the 360-camera SDK type CameraStateHelper.
package media.sdk.shared.core.player.impl.camera;

public interface CameraStateHelper {
}
