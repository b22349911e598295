// Stand-in for the 360-camera SDK type TrackManager.
package app.media.core.lib.player.engine.camera;

public interface TrackManager {
}
