// Stand-in for the 360-camera SDK type SessionCallbackAdapter.
package app.media.core.lib.player.engine.render;

public class SessionCallbackAdapter {
    public SessionCallbackAdapter(com.melsatra.arvbmg.previewer.BMGSessionRender.Callbacks sessionCallbacks) {}
}
