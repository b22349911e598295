// Stand-in for the camera SDK's ScaleBezierData: one animated scale of a Lottie layer at some progress.
package com.melsatra.arvbmg.render.lottie.data.bezierdata;

public class ScaleBezierData {
    private final float xScale, yScale;

    public ScaleBezierData(float xScale, float yScale) {
        this.xScale = xScale;
        this.yScale = yScale;
    }

    public float getXScale() {
        return xScale;
    }

    public float getYScale() {
        return yScale;
    }
}
