// Stand-in for the camera SDK's FovDistanceUtils: field-of-view conversions.
package com.melsatra.insta360.basemedia.util;

public class FovDistanceUtils {
    /** The vertical field of view (radians) for a horizontal one and width / height. */
    public static float convertXFovToYFovRadius(double xFovRad, double widthHeightRatio) {
        return (float) (2 * Math.atan(Math.tan(xFovRad / 2) / widthHeightRatio));
    }

    /** The horizontal field of view (degrees) for a vertical one in a width x height view. */
    public static double convertYFovToXFovDegree(double yFovDeg, int width, int height) {
        return Math.toDegrees(2 * Math.atan(Math.tan(Math.toRadians(yFovDeg) / 2) * width / height));
    }

    /** The vertical field of view (degrees) for a horizontal one in a width x height view. */
    public static double convertXFovToYFovDegree(double xFovDeg, int width, int height) {
        return Math.toDegrees(2 * Math.atan(Math.tan(Math.toRadians(xFovDeg) / 2) * height / width));
    }

    /** Both renderers measure the camera distance the same way here (in sphere radii). */
    public static double convertBmgDistanceToRajawaliDistance(float distance) {
        return distance;
    }

    public static float convertRajawaliDistanceToBmgDistance(float distance) {
        return distance;
    }
}
