// Stand-in for the 360-camera SDK type TimeConverter.
package app.media.core.lib.player.engine.render;

public class TimeConverter {
    public static double toSrcTime(app.player.video.ProjectParams mediaSource, int prevClipIndex, double prevMediaTime) { return 0.0; }
}
