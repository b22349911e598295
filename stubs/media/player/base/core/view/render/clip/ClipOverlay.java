// Stand-in for the 360-camera SDK type ClipOverlay.
package media.player.base.core.view.render.clip;

public interface ClipOverlay {
}
