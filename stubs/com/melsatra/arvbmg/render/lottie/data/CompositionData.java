// Stand-in for the camera SDK's CompositionData: a parsed Lottie composition; there is no Lottie evaluator, so it holds no animated data.
package com.melsatra.arvbmg.render.lottie.data;

import com.melsatra.arvbmg.render.lottie.data.bezierdata.PointBezierData;
import com.melsatra.arvbmg.render.lottie.data.bezierdata.ScaleBezierData;

public class CompositionData {
    public boolean containsTransformData() {
        return false;
    }

    public boolean containsEffectData() {
        return false;
    }

    public boolean containsMaskData() {
        return false;
    }

    public FloatBezierData getTransformOpacityByProgress(int layer, float progress) {
        return null;
    }

    public PointBezierData getTransformPositionByProgress(int layer, float progress) {
        return null;
    }

    public ScaleBezierData getTransformScaleByProgress(int layer, float progress) {
        return null;
    }

    public FloatBezierData getTransformRotationByProgress(int layer, float progress) {
        return null;
    }

    public FloatBezierData getEffectGaussianBlurriness(int layer, float progress) {
        return null;
    }

    public IntBezierData getEffectGaussianDimensions(int layer, float progress) {
        return null;
    }

    public FloatBezierData getEffectRadialAmount(int layer, float progress) {
        return null;
    }

    public PointBezierData getEffectRadialCenter(int layer, float progress) {
        return null;
    }

    public IntBezierData getEffectRadialType(int layer, float progress) {
        return null;
    }

    /** The mask path of a layer as x, y pairs. */
    public float[] getMaskShape(int layer, float progress) {
        return null;
    }

    public FloatBezierData getMaskOpacity(int layer, float progress) {
        return null;
    }
}
