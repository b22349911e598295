// Stand-in for the 360-camera SDK type ContextListener.
package media.sdk.shared.core.player.impl.context;

public interface ContextListener {
}
