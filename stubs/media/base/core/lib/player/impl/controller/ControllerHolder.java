// Stand-in for the 360-camera SDK type ControllerHolder.
package media.base.core.lib.player.impl.controller;

public interface ControllerHolder {
    void bind(android.view.View view);
}
