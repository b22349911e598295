// Stand-in for the 360-camera SDK type KeyframeController.
package media.internal.core.base.player.engine.clip;

public interface KeyframeController {
}
