// Stand-in for the 360-camera SDK type RenderState.
package media.player.base.core.view.render;

public interface RenderState {
}
