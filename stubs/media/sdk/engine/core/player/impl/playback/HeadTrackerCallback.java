// Stand-in for the 360-camera SDK type HeadTrackerCallback.
package media.sdk.engine.core.player.impl.playback;

public class HeadTrackerCallback {
    public HeadTrackerCallback(android.view.View view) {}
}
