// Stand-in for the 360-camera SDK type DeepTrackParams.
package app.media.lib.core.player.engine.video;

public class DeepTrackParams extends media.engine.player.core.ui.video.params.ClipSettings {
}
