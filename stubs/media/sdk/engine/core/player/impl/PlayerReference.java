// Stand-in for the 360-camera SDK type PlayerReference.
package media.sdk.engine.core.player.impl;

public class PlayerReference implements media.sdk.shared.core.model.timeline.reference.ClipReference {
    public PlayerReference(String name, media.sdk.engine.core.player.impl.playback.PlayerReferenceCallback callback) {}
}
