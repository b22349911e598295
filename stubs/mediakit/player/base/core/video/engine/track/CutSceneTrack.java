// Stand-in for the 360-camera SDK type CutSceneTrack.
package mediakit.player.base.core.video.engine.track;

public class CutSceneTrack implements mediakit.player.base.core.video.engine.track.TrackItem {
    public Object kind;
    public static enum Kind {
        NONE;
    }
}
