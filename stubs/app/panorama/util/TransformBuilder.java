// Stand-in for the camera SDK's TransformBuilder: a clip's camera path from the view records that fall inside it.
package app.panorama.util;

import app.ixnotro.record.RecordSegment;
import app.ixnotro.record.SegmentSource;
import app.lazy.state.ClipPoint;
import app.lazy.state.ClipTransform;

import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransformBuilder {
    /** Changes a point of the path at a time; null drops it. */
    public interface TransformAdjuster {
        ClipPoint adjust(double time, ClipPoint point);
    }

    /** Fits a record to the screen ratio and view limits. */
    public interface RecordResolver {
        RecordSegment resolve(RecordSegment record, int[] screenRatio, Constraint constraint);
    }

    /**
     * The points of every source between startTime and endTime (records through the resolver,
     * other sources by their first and last point), each passed through the adjuster.
     */
    public static List<ClipTransform> buildTransforms(List<SegmentSource> sources, double startTime, double endTime, double speedFactor,
                                                      int[] screenRatio, Constraint constraint, RecordResolver resolver, TransformAdjuster adjuster) {
        List<ClipTransform> transforms = new ArrayList<>();
        for (SegmentSource source : sources) {
            List<ClipPoint> points = source instanceof RecordSegment
                    ? resolver.resolve((RecordSegment) source, screenRatio, constraint).clipList
                    : Arrays.asList(source.getFirstPoint(), source.getLastPoint());
            for (ClipPoint point : points) {
                if (point.getTime() < startTime || point.getTime() > endTime) continue;
                ClipPoint adjusted = adjuster.adjust(point.getTime(), point);
                if (adjusted != null) transforms.add(new ClipTransform(adjusted));
            }
        }
        return transforms;
    }
}
