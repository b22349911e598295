// Stand-in for the 360-camera SDK type PlayerReferenceCallback.
package media.sdk.engine.core.player.impl.playback;

public class PlayerReferenceCallback {
    public PlayerReferenceCallback(android.view.View view) {}
}
