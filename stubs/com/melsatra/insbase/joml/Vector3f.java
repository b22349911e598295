// Stand-in for the camera SDK's Vector3f: a 3-component float vector.
package com.melsatra.insbase.joml;

public class Vector3f {
    public float x;
    public float y;
    public float z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float y() {
        return y;
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }
}
