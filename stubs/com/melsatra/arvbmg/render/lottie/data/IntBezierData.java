// Stand-in for the camera SDK's IntBezierData: one animated int value of a Lottie layer at some progress.
package com.melsatra.arvbmg.render.lottie.data;

public class IntBezierData {
    private final int value;

    public IntBezierData(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
