// Stand-in for the 360-camera SDK type AudioHolder.
package app.media.player.internal.engine.core.camera;

public interface AudioHolder {
}
