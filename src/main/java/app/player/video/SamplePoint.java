/*
 * Mutable sample at a frame holding up to three coordinates, compared by frame and coordinates
 * with matching equals and hashCode.
 */
package app.player.video;

import java.util.Objects;

public class SamplePoint {

    public int frame;

    public double x;

    public double y;

    public double z;

    /**
     * One-value form: SamplePoint(5, 1.5) gives frame 5, x 1.5, y 0, z 0.
     */
    public SamplePoint(int frame, double v) {
        this(frame, v, 0, 0);
    }

    public SamplePoint(int frame, double x, double y, double z) {
        this.frame = frame;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || SamplePoint.class != obj.getClass()) return false;
        SamplePoint other = (SamplePoint) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as unlike -0.0, which agrees with the
        // hashing below.
        return frame == other.frame && Double.compare(other.x, x) == 0 && Double.compare(other.y, y) == 0 && Double.compare(other.z, z) == 0;
    }

    @Override
    public int hashCode() {
        // All fields are public and mutable, so a point changed while in a hash set or map key can
        // no longer be found.
        return Objects.hash(frame, x, y, z);
    }

    // Plain stand-ins for members of the SDK that are missing here (VideoPlayerView reads them).
    public int clipIndex;
    /**
     * These fields play no part in equals or hashCode.
     */
    public int index;
    public int sourceIndex;
    public double position;
    public double timestamp;
}
