// Stand-in for the camera SDK's CutScene: a transition between two clips, lasting duration ms.
package app.panorama.media.player.edit.transition.cutscene;

public class CutScene {
    public long duration;

    public long getDuration() {
        return duration;
    }
}
