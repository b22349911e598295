// Stand-in for the camera SDK's FitRatioUtils: fits a content ratio to the screen (width or height first).
package app.ixnotro.fit;

import app.ixnotro.camera.info.CameraParams;
import app.ixnotro.record.RecordSegment;
import app.ixnotro.record.SegmentSource;
import app.ixnotro.record.ViewfinderRecord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

    /** The picture is turned a quarter (90 or 270 degrees). */
    public static boolean isRotated(CameraParams params) {
        return params.getRotateDegree() % 180 != 0;
    }

    /** The ratio turned a quarter (width and height swapped) when rotated. */
    public static int[] rotateRatio(int[] ratio, boolean rotated) {
        return rotated ? new int[]{ratio[1], ratio[0]} : ratio;
    }

    /** The ratio in lowest terms, e.g. 1920:1080 gives 16:9. */
    public static int[] simplifyRatio(int[] ratio) {
        int a = Math.abs(ratio[0]), b = Math.abs(ratio[1]);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? ratio : new int[]{ratio[0] / a, ratio[1] / a};
    }
    /** Records and viewfinder records together, by start time; null lists count as empty. */
    public static List<SegmentSource> mergeLists(List<RecordSegment> records, List<ViewfinderRecord> viewfinderRecords) {
        List<SegmentSource> merged = new ArrayList<>();
        if (records != null) merged.addAll(records);
        if (viewfinderRecords != null) merged.addAll(viewfinderRecords);
        merged.sort(Comparator.comparingDouble(SegmentSource::getStartTime));
        return merged;
    }
}
