// Stand-in for the 360-camera SDK type SessionListener.
package media.player.base.core.view.render.session;

public interface SessionListener extends media.sdk.shared.core.player.impl.context.ContextListener {
}
