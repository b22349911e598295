// Stand-in for the 360-camera SDK type HeadTracker.
package media.sdk.engine.core.player.impl;

public class HeadTracker {
    public int mode;
    public int currentMode;
    public HeadTracker(android.content.Context context, int p1) {}
}
