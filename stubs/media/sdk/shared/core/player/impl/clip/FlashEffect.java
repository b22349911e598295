// Stand-in for the 360-camera SDK type FlashEffect.
package media.sdk.shared.core.player.impl.clip;

public interface FlashEffect {
    boolean init();
}
