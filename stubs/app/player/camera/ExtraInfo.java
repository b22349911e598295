// Stand-in for the 360-camera SDK type ExtraInfo.
package app.player.camera;

public interface ExtraInfo {
}
