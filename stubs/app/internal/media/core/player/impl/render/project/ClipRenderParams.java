// Stand-in for the 360-camera SDK type ClipRenderParams.
package app.internal.media.core.player.impl.render.project;

public interface ClipRenderParams {
    void setLTM2Enabled(boolean lTM2Enabled);
    void setLTMEnabled(boolean lTMEnabled);
}
