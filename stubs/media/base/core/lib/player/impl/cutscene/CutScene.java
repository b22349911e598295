// Stand-in for the 360-camera SDK type CutScene.
package media.base.core.lib.player.impl.cutscene;

public class CutScene extends app.panorama.media.player.edit.transition.cutscene.CutScene {
}
