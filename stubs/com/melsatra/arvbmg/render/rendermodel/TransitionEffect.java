// Stand-in for the camera SDK's TransitionEffect: blur and radial effects of the two layers of a transition.
package com.melsatra.arvbmg.render.rendermodel;

public class TransitionEffect {
    /** Per layer: gaussian blurriness, gaussian dimensions, radial amount, radial center x, y, radial type. */
    public final float[] layer0, layer1;

    public TransitionEffect(float blurriness0, float dimensions0, float radialAmount0, float radialCenterX0, float radialCenterY0, float radialType0,
                            float blurriness1, float dimensions1, float radialAmount1, float radialCenterX1, float radialCenterY1, float radialType1) {
        layer0 = new float[]{blurriness0, dimensions0, radialAmount0, radialCenterX0, radialCenterY0, radialType0};
        layer1 = new float[]{blurriness1, dimensions1, radialAmount1, radialCenterX1, radialCenterY1, radialType1};
    }
}
