// Stand-in for the 360-camera SDK type ClipSettings.
package media.engine.player.core.ui.video.params;

public class ClipSettings {
    public com.melsatra.graphicpath.render.engine.Transform transform;
}
