// Stand-in for the 360-camera SDK type PlayRange.
package media.player.base.core.view.render.params;

public class PlayRange {
    public PlayRange(double start, double end) {}
}
