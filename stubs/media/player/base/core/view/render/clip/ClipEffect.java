// Stand-in for the 360-camera SDK type ClipEffect.
package media.player.base.core.view.render.clip;

public interface ClipEffect {
}
