// Stand-in for the 360-camera SDK type SourceLoader.
package media.sdk.shared.core.player.impl.source;

public interface SourceLoader {
}
