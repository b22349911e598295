// Stand-in for the camera SDK's Quaternionf: a rotation quaternion (x, y, z, w), products taken as this * other.
package com.melsatra.insbase.joml;

public class Quaternionf {
    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternionf() {
    }

    public Quaternionf(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternionf set(Quaternionf q) {
        x = q.x;
        y = q.y;
        z = q.z;
        w = q.w;
        return this;
    }

    /** this = this * rotY(angleY) * rotX(angleX) * rotZ(angleZ) */
    public Quaternionf rotateYXZ(float angleY, float angleX, float angleZ) {
        mul(0, (float) Math.sin(angleY / 2), 0, (float) Math.cos(angleY / 2));
        mul((float) Math.sin(angleX / 2), 0, 0, (float) Math.cos(angleX / 2));
        return mul(0, 0, (float) Math.sin(angleZ / 2), (float) Math.cos(angleZ / 2));
    }

    private Quaternionf mul(float qx, float qy, float qz, float qw) {
        float nx = w * qx + x * qw + y * qz - z * qy;
        float ny = w * qy - x * qz + y * qw + z * qx;
        float nz = w * qz + x * qy - y * qx + z * qw;
        float nw = w * qw - x * qx - y * qy - z * qz;
        x = nx;
        y = ny;
        z = nz;
        w = nw;
        return this;
    }

    /** The angles (x about X, y about Y, z about Z) with this = rotY(y) * rotX(x) * rotZ(z). */
    public Vector3f getEulerAnglesYXZ(Vector3f eulerAngles) {
        float sinX = 2 * (w * x - y * z);
        eulerAngles.x = (float) Math.asin(Math.max(-1, Math.min(1, sinX)));
        eulerAngles.y = (float) Math.atan2(2 * (x * z + w * y), 1 - 2 * (x * x + y * y));
        eulerAngles.z = (float) Math.atan2(2 * (x * y + w * z), 1 - 2 * (x * x + z * z));
        return eulerAngles;
    }

    /** Rotates v in place by this (unit) quaternion. */
    public Vector3f transform(Vector3f v) {
        float tx = 2 * (y * v.z - z * v.y), ty = 2 * (z * v.x - x * v.z), tz = 2 * (x * v.y - y * v.x);
        float vx = v.x + w * tx + (y * tz - z * ty);
        float vy = v.y + w * ty + (z * tx - x * tz);
        float vz = v.z + w * tz + (x * ty - y * tx);
        v.x = vx;
        v.y = vy;
        v.z = vz;
        return v;
    }

    public Quaternionf invert() {
        float n = x * x + y * y + z * z + w * w;
        x = -x / n;
        y = -y / n;
        z = -z / n;
        w = w / n;
        return this;
    }

    public Quaternionf slerp(Quaternionf target, float alpha) {
        return slerp(target, alpha, this);
    }

    /** Spherical interpolation along the shorter arc from this (alpha 0) to target (alpha 1). */
    public Quaternionf slerp(Quaternionf target, float alpha, Quaternionf dest) {
        float cos = x * target.x + y * target.y + z * target.z + w * target.w;
        float sign = cos < 0 ? -1 : 1;
        cos *= sign;
        float a = 1 - alpha, b = alpha * sign;
        if (cos < 0.9999f) {
            float angle = (float) Math.acos(cos), sin = (float) Math.sin(angle);
            a = (float) Math.sin(a * angle) / sin;
            b = (float) Math.sin(alpha * angle) / sin * sign;
        }
        dest.set(new Quaternionf(a * x + b * target.x, a * y + b * target.y, a * z + b * target.z, a * w + b * target.w));
        return dest;
    }
    /** The rotation matrix of this unit quaternion. */
    public Matrix4f get(Matrix4f dest) {
        return dest.set(new float[]{
                1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0,
                2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0,
                2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0,
                0, 0, 0, 1});
    }

    /** Sets this from the rotation part of m (no scale). */
    public Quaternionf setFromNormalized(Matrix4f m) {
        float m00 = m.m00(), m11 = m.m11(), m22 = m.m22(), trace = m00 + m11 + m22;
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            return set(new Quaternionf((m.m12() - m.m21()) / s, (m.m20() - m.m02()) / s, (m.m01() - m.m10()) / s, s / 4));
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1 + m00 - m11 - m22) * 2;
            return set(new Quaternionf(s / 4, (m.m10() + m.m01()) / s, (m.m20() + m.m02()) / s, (m.m12() - m.m21()) / s));
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1 + m11 - m00 - m22) * 2;
            return set(new Quaternionf((m.m10() + m.m01()) / s, s / 4, (m.m21() + m.m12()) / s, (m.m20() - m.m02()) / s));
        }
        float s = (float) Math.sqrt(1 + m22 - m00 - m11) * 2;
        return set(new Quaternionf((m.m20() + m.m02()) / s, (m.m21() + m.m12()) / s, s / 4, (m.m01() - m.m10()) / s));
    }
}
