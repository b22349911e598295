// Stand-in for the 360-camera SDK type ProjectParamsCorrector.
package app.media.player.internal.engine.core.params;

public class ProjectParamsCorrector {
    public static void correct(app.player.video.ProjectParams mediaSource, app.player.video.ProjectParams p1) {}
}
