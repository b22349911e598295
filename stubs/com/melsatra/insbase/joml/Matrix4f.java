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
    public Matrix4f() {
    }

    /** Elements column by column: mCR = column C, row R. */
    public Matrix4f(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13,
                    float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
        set(new float[]{m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33});
    }

    /** From 16 values in column-major order. */
    public Matrix4f set(float[] values) {
        System.arraycopy(values, 0, m, 0, 16);
        return this;
    }

    /** this = left * this */
    public Matrix4f mulLocal(Matrix4f left) {
        float[] r = new float[16];
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++)
                for (int k = 0; k < 4; k++)
                    r[col * 4 + row] += left.m[k * 4 + row] * m[col * 4 + k];
        return set(r);
    }

    /** this = this * rotation by angle (radians) about the unit axis (x, y, z) */
    public Matrix4f rotate(float angle, float x, float y, float z) {
        float s = (float) Math.sin(angle / 2);
        Matrix4f rotation = new Quaternionf(x * s, y * s, z * s, (float) Math.cos(angle / 2)).get(new Matrix4f());
        return set(rotation.mulLocal(this).m);
    }

    /** Inverts this in place (Gauss-Jordan); a singular matrix is left unchanged. */
    public Matrix4f invert() {
        double[][] a = new double[4][8];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) a[row][col] = m[col * 4 + row];
            a[row][4 + row] = 1;
        }
        for (int c = 0; c < 4; c++) {
            int pivot = c;
            for (int r = c + 1; r < 4; r++) if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) pivot = r;
            if (a[pivot][c] == 0) return this;
            double[] t = a[c]; a[c] = a[pivot]; a[pivot] = t;
            double d = a[c][c];
            for (int k = 0; k < 8; k++) a[c][k] /= d;
            for (int r = 0; r < 4; r++) {
                if (r == c) continue;
                double f = a[r][c];
                for (int k = 0; k < 8; k++) a[r][k] -= f * a[c][k];
            }
        }
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++) m[col * 4 + row] = (float) a[row][4 + col];
        return this;
    }

    public float m00() { return m[0]; }
    public float m01() { return m[1]; }
    public float m02() { return m[2]; }
    public float m10() { return m[4]; }
    public float m11() { return m[5]; }
    public float m12() { return m[6]; }
    public float m20() { return m[8]; }
    public float m21() { return m[9]; }
    public float m22() { return m[10]; }

    public Matrix4f m00(float v) { m[0] = v; return this; }
    public Matrix4f m01(float v) { m[1] = v; return this; }
    public Matrix4f m02(float v) { m[2] = v; return this; }
    public Matrix4f m03(float v) { m[3] = v; return this; }
    public Matrix4f m10(float v) { m[4] = v; return this; }
    public Matrix4f m11(float v) { m[5] = v; return this; }
    public Matrix4f m12(float v) { m[6] = v; return this; }
    public Matrix4f m13(float v) { m[7] = v; return this; }
    public Matrix4f m20(float v) { m[8] = v; return this; }
    public Matrix4f m21(float v) { m[9] = v; return this; }
    public Matrix4f m22(float v) { m[10] = v; return this; }
    public Matrix4f m23(float v) { m[11] = v; return this; }
    public Matrix4f m30(float v) { m[12] = v; return this; }
    public Matrix4f m31(float v) { m[13] = v; return this; }
    public Matrix4f m32(float v) { m[14] = v; return this; }
    public Matrix4f m33(float v) { m[15] = v; return this; }
}
