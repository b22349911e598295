// Stand-in for the camera SDK's CameraRecord: a camera path as transforms in time order, sampled by time.
package app.lazy.state;

import java.util.ArrayList;
import java.util.List;

public class CameraRecord {
    private List<ClipTransform> transforms = new ArrayList<>();

    public void setTransforms(List<ClipTransform> transforms) {
        this.transforms = transforms;
    }

    /** The point at exactly this time, or null; x, y, z (a view position) do not select here. */
    public ClipPoint sampleExact(double time, double x, double y, double z, boolean copy) {
        for (ClipTransform transform : transforms) {
            if (transform.point.getTime() == time) return copy ? transform.point.clone() : transform.point;
        }
        return null;
    }

    /** The point nearest in time, or null when the path is empty. */
    public ClipPoint sampleNearest(double time, double x, double y, double z, boolean copy) {
        ClipPoint nearest = null;
        for (ClipTransform transform : transforms) {
            if (nearest == null || Math.abs(transform.point.getTime() - time) < Math.abs(nearest.getTime() - time)) nearest = transform.point;
        }
        return nearest == null || !copy ? nearest : nearest.clone();
    }
}
