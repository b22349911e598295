// Stand-in for the 360-camera SDK type OverlayTrack.
package app.media.core.lib.player.engine.cutscene;

public interface OverlayTrack {
}
