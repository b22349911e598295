// Stand-in for the camera SDK's FloatBezierData: one animated float value of a Lottie layer at some progress.
package com.melsatra.arvbmg.render.lottie.data;

public class FloatBezierData {
    private final float value;

    public FloatBezierData(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
