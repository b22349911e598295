// Stand-in for the camera SDK's TransState: a camera state of a transition (degrees; distance in sphere radii).
package com.melsatra.arvbmg.transition;

public class TransState {
    public double distance;
    public double fov;
    public double yaw;
    public double pitch;
    public double roll;
}
