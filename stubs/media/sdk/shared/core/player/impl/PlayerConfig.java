// Stand-in for the 360-camera SDK type PlayerConfig.
package media.sdk.shared.core.player.impl;

public interface PlayerConfig {
}
