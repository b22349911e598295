// Stand-in for the 360-camera SDK type HeadTrackerRegistry.
package app.media.core.lib.player.engine;

public class HeadTrackerRegistry {
    public static void releaseTracker(int activeIndex) {}
    public static void release(int activeIndex) {}
}
