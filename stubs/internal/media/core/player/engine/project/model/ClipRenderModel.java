// Stand-in for the 360-camera SDK type ClipRenderModel.
package internal.media.core.player.engine.project.model;

public interface ClipRenderModel {
    com.melsatra.graphicpath.render.rendermodel.RenderModel getRenderModel(Object renderModelType);
}
