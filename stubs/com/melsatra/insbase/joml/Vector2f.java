// Stand-in for the 360-camera SDK type Vector2f.
package com.melsatra.insbase.joml;

public class Vector2f {
    public double x;
    public double y;
    public Vector2f() {}
    public Vector2f(float p0, float p1) {}
}
