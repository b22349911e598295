// Stand-in for the 360-camera SDK type HeadTracker: the player's head tracker, a HeadTrackerController with its mode.
package media.sdk.engine.core.player.impl;

public class HeadTracker extends app.ixnotro.HeadTrackerController {
    public int mode;
    public int currentMode;
    public HeadTracker(android.content.Context context, int defaultOrientation) {
        super(context, defaultOrientation);
    }
    // used by VideoPlayerView
    public media.sdk.engine.core.player.impl.playback.HeadTrackerCallback callback;
    public boolean viewFinderEnabled;
    public void release() { destroy(); }
}
