// Stand-in for the camera SDK's PointBezierData: one animated point of a Lottie layer at some progress.
package com.melsatra.arvbmg.render.lottie.data.bezierdata;

public class PointBezierData {
    private final float[] point;

    public PointBezierData(float x, float y) {
        point = new float[]{x, y};
    }

    public float[] getPoint() {
        return point;
    }
}
