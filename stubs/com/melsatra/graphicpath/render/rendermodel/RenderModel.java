// Stand-in for the 360-camera SDK type RenderModel.
package com.melsatra.graphicpath.render.rendermodel;

public class RenderModel {
    public int type;
    public int getType() { return type; }
}
