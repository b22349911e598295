// Stand-in for the 360-camera SDK type ClipSource.
package lib.media.base.core.player.engine.clip;

public interface ClipSource {
}
