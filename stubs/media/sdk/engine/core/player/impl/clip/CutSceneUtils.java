// Stand-in for the 360-camera SDK type CutSceneUtils.
package media.sdk.engine.core.player.impl.clip;

public class CutSceneUtils {
    public static long getCutSceneDuration(media.base.core.lib.player.impl.cutscene.CutScene cutScene) { return cutScene == null ? 0 : cutScene.getDuration(); }
}
