// Stand-in for the 360-camera SDK type RectConvertUtil.
package com.melsatra.arvbmg.util;

public class RectConvertUtil {
    public static float[] convertRects(float[] rect, float[] q0, float ratio0, float fov0, float distance, float[] p5, float fov1, float p7, float p8) { return null; }
}
