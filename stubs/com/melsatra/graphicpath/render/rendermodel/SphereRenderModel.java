// Stand-in for the 360-camera SDK type SphereRenderModel.
package com.melsatra.graphicpath.render.rendermodel;

public class SphereRenderModel extends com.melsatra.graphicpath.render.rendermodel.RenderModel {
}
