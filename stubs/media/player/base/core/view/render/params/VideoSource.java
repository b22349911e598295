// Stand-in for the 360-camera SDK type VideoSource.
package media.player.base.core.view.render.params;

public interface VideoSource {
}
