// Stand-in for the 360-camera SDK type PlayState.
package media.sdk.shared.core.player.impl.state;

public interface PlayState {
}
