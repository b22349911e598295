// Stand-in for the camera SDK's Matrix4f: a 4x4 float matrix (column-major).
package com.melsatra.insbase.joml;

public class Matrix4f {
    /** m[col * 4 + row] */
    private final float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    /** dest = this * scale(x, y, z) */
    public Matrix4f scale(float x, float y, float z, Matrix4f dest) {
        float[] s = {x, y, z};
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++)
                dest.m[col * 4 + row] = m[col * 4 + row] * (col < 3 ? s[col] : 1);
        return dest;
    }

    /** this = this * rotationZ(angle) */
    public Matrix4f rotateZ(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        for (int row = 0; row < 4; row++) {
            float c0 = m[row], c1 = m[4 + row];
            m[row] = c0 * c + c1 * s;
            m[4 + row] = c1 * c - c0 * s;
        }
        return this;
    }
}
