// Stand-in for the 360-camera SDK type RecordCallback.
package media.sdk.shared.core.player.impl.clip;

public interface RecordCallback {
}
