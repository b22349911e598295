// Stand-in for the camera SDK's BMGSingleGyroStabilizer: a stabilizer fed by one gyro record; no engine.
package com.melsatra.arvbmg.render.gyro;

public class BMGSingleGyroStabilizer extends BMGStabilizer {
}
