// Stand-in for the camera SDK's Gyro: gyroscope samples of the camera stream.
package com.melsatra.onestream;

public class Gyro {
    /** One gyroscope sample. */
    public static class OneGyroField {
    }
}
