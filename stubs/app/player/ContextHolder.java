// Stand-in for the 360-camera SDK type ContextHolder.
package app.player;

public interface ContextHolder {
    void detachListener(media.sdk.shared.core.player.impl.context.ContextListener contextListener);
    void attachListener(media.sdk.shared.core.player.impl.context.ContextListener contextListener);
}
