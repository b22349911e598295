/*
 * Represents a viewfinder segment whose clip points are not stored but generated from its start
 * time, end time, speed and scale. getFirstPoint and getLastPoint each build a fresh two-point
 * list, so editing a returned point has no lasting effect, and a later change to the fields shows
 * up on the next call.
 */
package app.ixnotro.record;

import app.lazy.state.ClipPoint;
import com.melsatra.insta360.basemedia.log.MediaLogger;

import java.util.ArrayList;
import java.util.List;

// 取景器记录：以固定的起止时间、速度和缩放生成首尾两个片段点
public class ViewfinderRecord implements SegmentSource {

    public double startTime;
    public double endTime;

    public float speed;
    public float scale;

    static {
        MediaLogger.getLogger("lIi\u4e28I");
    }

    public ViewfinderRecord() {

    }

    @Override
    public double getStartTime() {
        return startTime;
    }

    @Override
    public ClipPoint getLastPoint() {
        // Builds a whole new list on every call; the last element is always the point at endTime.
        List<ClipPoint> list = buildClipList();
        return list.get(list.size() - 1);
    }

    @Override
    public ClipPoint getFirstPoint() {
        List<ClipPoint> list = buildClipList();
        return list.get(0);
    }

    @Override
    public double getEndTime() {
        return endTime;
    }

    @Override
    public Kind getSource() {
        return Kind.VIEWFINDER;
    }

    /**
     * Always returns exactly two points, at startTime and at endTime, both carrying the same speed
     * and scale; nothing checks that startTime is before endTime.
     */
    public final List<ClipPoint> buildClipList() {
        List<ClipPoint> tempList = new ArrayList<>();

        ClipPoint speed0Clip = new ClipPoint();
        speed0Clip.time = startTime;
        speed0Clip.speed = this.speed;
        speed0Clip.scale = this.scale;
        tempList.add(speed0Clip);

        ClipPoint speed1Clip = new ClipPoint();
        speed1Clip.time = endTime;
        speed1Clip.speed = this.speed;
        speed1Clip.scale = this.scale;
        tempList.add(speed1Clip);
        return tempList;
    }
}
