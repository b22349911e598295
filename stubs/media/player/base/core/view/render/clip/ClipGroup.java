// Stand-in for the 360-camera SDK type ClipGroup.
package media.player.base.core.view.render.clip;

public interface ClipGroup {
}
