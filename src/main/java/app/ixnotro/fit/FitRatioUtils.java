// Stand-in for the camera SDK's FitRatioUtils: fits a content ratio to the screen (width or height first).
package app.ixnotro.fit;

import app.ixnotro.camera.info.CameraParams;

public class FitRatioUtils {
    /** Fit by width when the content is relatively wider than the screen. */
    public static boolean useWidth(CameraParams params) {
        return wider(params.getConstraintRatio(), params.getScreenRatio());
    }

    public static boolean useScreenWidth(CameraParams params) {
        return !wider(params.getScreenRatio(), params.getConstraintRatio());
    }

    /** The size of a ratio with its fitted side (width or height) set to 1000. */
    public static int[] toSize(int[] ratio, boolean useWidth) {
        if (ratio == null || ratio[0] <= 0 || ratio[1] <= 0) return new int[]{0, 0};
        return useWidth ? new int[]{1000, 1000 * ratio[1] / ratio[0]} : new int[]{1000 * ratio[0] / ratio[1], 1000};
    }

    /** No point-of-view mode turns the ratio here. */
    public static int[] applyPovMode(int[] ratio, int povMode) {
        return ratio;
    }

    private static boolean wider(int[] a, int[] b) {
        return a != null && b != null && (long) a[0] * b[1] >= (long) b[0] * a[1];
    }
}
