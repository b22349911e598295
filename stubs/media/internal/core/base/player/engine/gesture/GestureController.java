// Stand-in for the 360-camera SDK type GestureController.
package media.internal.core.base.player.engine.gesture;

public interface GestureController {
}
