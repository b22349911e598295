// Stand-in for the 360-camera SDK type GestureLayer.
package app.player.camera;

public interface GestureLayer {
}
