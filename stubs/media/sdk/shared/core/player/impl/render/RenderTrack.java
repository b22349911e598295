// Stand-in for the 360-camera SDK type RenderTrack.
package media.sdk.shared.core.player.impl.render;

public interface RenderTrack {
}
