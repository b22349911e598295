// Stand-in for the 360-camera SDK type ClipSetting.
package app.media.core.lib.player.engine.camera;

public interface ClipSetting {
}
