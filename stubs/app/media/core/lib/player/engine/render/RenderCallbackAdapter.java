// Stand-in for the 360-camera SDK type RenderCallbackAdapter.
package app.media.core.lib.player.engine.render;

public class RenderCallbackAdapter {
    public RenderCallbackAdapter(com.melsatra.arvbmg.previewer.BMGSessionRender.PreviewerRenderCallback renderCallback) {}
}
