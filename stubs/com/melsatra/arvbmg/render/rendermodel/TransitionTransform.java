// Stand-in for the camera SDK's TransitionTransform: opacity, position, anchor, scale and rotation of the two layers of a transition.
package com.melsatra.arvbmg.render.rendermodel;

public class TransitionTransform {
    /** Per layer: opacity, x, y, anchorX, anchorY, scaleX, scaleY, rotationZ. */
    public final float[] layer0, layer1;

    public TransitionTransform(float opacity0, float x0, float y0, float anchorX0, float anchorY0, float scaleX0, float scaleY0, float rotationZ0,
                               float opacity1, float x1, float y1, float anchorX1, float anchorY1, float scaleX1, float scaleY1, float rotationZ1) {
        layer0 = new float[]{opacity0, x0, y0, anchorX0, anchorY0, scaleX0, scaleY0, rotationZ0};
        layer1 = new float[]{opacity1, x1, y1, anchorX1, anchorY1, scaleX1, scaleY1, rotationZ1};
    }
}
