// Stand-in for the 360-camera SDK type VideoPlayerAnalyser.
package lib.media.base.core.player.engine;

public class VideoPlayerAnalyser {
    public static void recordEventId(int activeIndex) {}
}
