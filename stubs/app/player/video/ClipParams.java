// Stand-in for the 360-camera SDK type ClipParams.
package app.player.video;

public class ClipParams {
    public ClipParams(android.view.View view, app.panorama.camera.PanoramaCameraController camera) {}
}
