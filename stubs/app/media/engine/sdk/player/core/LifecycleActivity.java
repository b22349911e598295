// Stand-in for the 360-camera SDK type LifecycleActivity.
package app.media.engine.sdk.player.core;

public interface LifecycleActivity {
    void addListener(media.sdk.shared.core.player.impl.context.ContextListener contextListener);
}
