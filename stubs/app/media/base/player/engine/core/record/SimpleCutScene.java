// Stand-in for the 360-camera SDK type SimpleCutScene.
package app.media.base.player.engine.core.record;

public class SimpleCutScene extends media.base.core.lib.player.impl.cutscene.CutScene {
    public SimpleCutScene(app.media.base.player.engine.core.record.SimpleCutScene.Type type, int p1) {}
    public static enum Type {
        NONE;
    }
}
