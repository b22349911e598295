// Stand-in for the 360-camera SDK type ModelTypeProvider.
package media.base.core.lib.player.impl.controller;

public interface ModelTypeProvider {
    com.melsatra.graphicpath.render.rendermodel.RenderModelType getModelType(int p0);
}
