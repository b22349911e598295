// Stand-in for the 360-camera SDK type TrackItem.
package mediakit.player.base.core.video.engine.track;

public interface TrackItem {
}
