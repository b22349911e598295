// Stand-in for the 360-camera SDK type PanoramaTrack.
package app.player.camera;

public interface PanoramaTrack {
    void release();
}
