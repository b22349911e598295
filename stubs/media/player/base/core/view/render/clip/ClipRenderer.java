// Stand-in for the 360-camera SDK type ClipRenderer.
package media.player.base.core.view.render.clip;

public interface ClipRenderer {
}
