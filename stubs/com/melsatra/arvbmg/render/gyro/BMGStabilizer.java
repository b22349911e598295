// Stand-in for the camera SDK's BMGStabilizer: the native gyro stabilizer; there is no gyro engine, so nothing is loaded or corrected.
package com.melsatra.arvbmg.render.gyro;

public class BMGStabilizer {
    public int stabType;

    public void updateStabType(int stabType) {
        this.stabType = stabType;
    }

    /** 0 = loaded; there is no gyro data to load. */
    public int startLoadData() {
        return 0;
    }
}
