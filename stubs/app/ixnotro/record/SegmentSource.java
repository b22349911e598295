// Stand-in for the camera SDK's SegmentSource: a timed segment of a recording, bounded by its first and last point.
package app.ixnotro.record;

import app.lazy.state.ClipPoint;

public interface SegmentSource {
    /** Where a segment comes from. */
    enum Kind {VIEWFINDER}

    double getStartTime();

    double getEndTime();

    ClipPoint getFirstPoint();

    ClipPoint getLastPoint();

    Kind getSource();
}
