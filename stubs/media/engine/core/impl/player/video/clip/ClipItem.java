// Stand-in for the 360-camera SDK type ClipItem.
package media.engine.core.impl.player.video.clip;

public interface ClipItem {
}
