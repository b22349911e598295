// Stand-in for the 360-camera SDK type PlayClip.
package media.player.base.core.view.render.clip;

public interface PlayClip {
}
