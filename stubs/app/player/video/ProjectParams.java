// Stand-in for the 360-camera SDK type ProjectParams.
package app.player.video;

public interface ProjectParams {
}
