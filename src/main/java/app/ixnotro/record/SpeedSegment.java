/*
 * Describes a time span played at a speed, where kind decides whether duration is derived from
 * speed or speed from duration when recomputeDerived runs. Ordering uses the start time, and
 * equality uses the times, the speed and the reversed flag.
 */
package app.ixnotro.record;

public class SpeedSegment implements Comparable, Cloneable {
    // 0：由速度推算时长；1：由时长推算速度
    public int kind;

    public boolean enabled = true;
    public double startTime;
    public double endTime;

    public double speed;
    public double duration;

    public boolean reversed = true;

    public Integer index =null;

    public boolean isConstantSpeed() {
        // Kind 1 is the mode where recomputeDerived computes speed from duration.
        return kind == 1;
    }

    @Override
    public SpeedSegment clone() {
        SpeedSegment segment = new SpeedSegment();
        segment.kind = kind;
        segment.startTime = startTime;
        segment.endTime = endTime;
        segment.speed = speed;
        segment.duration = duration;
        segment.enabled = enabled;
        segment.reversed = reversed;
        segment.index = index;
        return segment;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (!(obj instanceof SpeedSegment)) {
            return false;
        }
        SpeedSegment segment = (SpeedSegment) obj;
        // kind, duration, enabled and index are ignored, so segments that differ only in those
        // fields are equal.
        return startTime == segment.startTime && endTime == segment.endTime && speed == segment.speed && reversed == segment.reversed;
    }

    @Override
    public int compareTo(Object o) {
        SpeedSegment other = (SpeedSegment) o;
        // The difference is truncated to int, so starts of 1.2 and 1.9 give 0 and sort as equal.
        int startTimeDiff = (int) (startTime - other.startTime);
        return startTimeDiff;
    }

    @Override
    public String toString() {
        return describe();
    }

    public String describe() {
        return "{" +
                "mStartTime: " + startTime +
                ", mEndTime: " + endTime +
                ", mSpeed: " + speed +
                '}';
    }

    // 根据类型由时长推算速度，或由速度推算时长
    public final void recomputeDerived() {
        switch (kind) {
            case 1:
                // A zero duration leaves the previous speed in place; with start 2, end 6 and
                // duration 2, the speed becomes 4 / 2 = 2, and abs makes the order of start and
                // end irrelevant.
                if (duration != 0) {
                    speed = Math.abs(startTime - endTime) / duration;
                }
                break;
            case 0:
                // A zero speed leaves the previous duration in place, and kinds other than 0 and 1
                // change nothing.
                if (speed != 0) {
                    duration = Math.abs(startTime - endTime) / speed;
                }
                break;
        }
    }

}
