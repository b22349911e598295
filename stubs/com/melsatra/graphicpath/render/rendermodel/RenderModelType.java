// Stand-in for the 360-camera SDK type RenderModelType.
package com.melsatra.graphicpath.render.rendermodel;

public interface RenderModelType {
    int getType();
}
