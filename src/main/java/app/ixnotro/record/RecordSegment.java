/*
 * Models one recorded segment as an ordered list of ClipPoint entries, and reads its start and end
 * times from the first and last points. Its clip type object is transient and is rebuilt on demand
 * from the stored typeName, which setClipType keeps in step. Segments sort by the midpoint of
 * their time span, and clone copies every point so the copy's point list can be edited on its own.
 */
package app.ixnotro.record;

import app.ixnotro.cliptype.ClipType;
import app.ixnotro.cliptype.ClipTypeMapper;
import app.ixnotro.cliptype.FreezeClip;
import app.ixnotro.cliptype.LoopClip;
import app.ixnotro.cliptype.NormalClip;
import app.ixnotro.cliptype.ReverseClip;
import app.ixnotro.cliptype.SlowClip;
import app.lazy.state.ClipPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RecordSegment implements SegmentSource, Comparable, Cloneable {
    /**
     * Being transient, this is not written by Java serialization; getClipType rebuilds it from
     * typeName when it is null.
     */
    public transient ClipType clipType;

    public String typeName;

    public boolean flipped = true;

    public int facing;

    public String name;
    public List<ClipPoint> clipList;
    public int[] screenRatio;

    public SegmentSource.Kind multiViewConfig;

    public boolean enabled = true;
    public boolean mirrored = true;
    public int sortKey = -1;

    public boolean stable = true;
    public int repeatCount = 0;

    public float startOffset = 0.f;
    public float endOffset = 0.f;

    // 按类型名延迟创建片段类型
    public ClipType getClipType() {
        if (clipType == null) {
            // Uses the ordinal of the value fromName returns: ordinals 1 to 4 pick Reverse,
            // Freeze, Slow and Loop, and any other ordinal, 0 included, falls back to NormalClip.
            switch (ClipTypeMapper.fromName(typeName).ordinal()) {
                case 1:
                    clipType = new ReverseClip();
                    break;
                case 2:
                    clipType = new FreezeClip();
                    break;
                case 3:
                    clipType = new SlowClip();
                    break;
                case 4:
                    clipType = new LoopClip();
                    break;
                default:
                    clipType = new NormalClip();
                    break;
            }
        }
        return clipType;
    }

    // 按片段中点时间排序
    @Override
    public int compareTo(Object o) {
        // A null argument compares as equal (0), and any non-null argument that is not a
        // RecordSegment throws ClassCastException.
        RecordSegment ret = null == o ? null : (RecordSegment) o;
        // The midpoint difference is cast to int, so it truncates toward zero: a 0–4 span
        // (midpoint 2) against a 1–2 span (midpoint 1.5) gives 0.5, which becomes 0, so the two
        // sort as equal.
        return ret == null ? 0 : (int) ((getStartTime() + getEndTime()) / 2.0 - (ret.getStartTime() + ret.getEndTime()) / 2.0);
    }

    public RecordSegment(int facing,
                         SegmentSource.Kind multiViewConfig,
                         int[] screenRatio,
                         String name,
                         List<ClipPoint> clipList,
                         ClipType clipType,
                         boolean enabled,
                         boolean flipped,
                         int repeatCount

    ) {

        // mirrored, sortKey and stable keep their field defaults here, and both offsets are reset
        // to 0, so clone must copy those five afterwards.
        setSubCameraFacing(facing);
        this.setMultiViewConfig(multiViewConfig);
        setScreenRatio(screenRatio);
        setName(name);

        // The list is stored by reference, and the time and point getters call size() on it, so it
        // must not be null.
        setClipList(clipList);

        setClipType(clipType);
        setEnabled(enabled);
        setFlipped(flipped);
        setRepeatCount(repeatCount);
        setStartOffset(0);
        setEndOffset(0);
    }

    @Override
    public double getStartTime() {
        ClipPoint lastSpeedClip = getFirstPoint();

        // An empty clip list yields -1 instead of a real time.
        return lastSpeedClip != null ? lastSpeedClip.getTime() : -1;
    }

    @Override
    public ClipPoint getLastPoint() {
        ClipPoint lastSpeedClip = null;
        if (clipList.size() > 0) {
            lastSpeedClip = clipList.get(clipList.size() - 1);
        }
        return lastSpeedClip;
    }

    public void setEndOffset(float endOffset) {
        this.endOffset = endOffset;
    }

    public void setScreenRatio(int[] screenRatio) {
        this.screenRatio = screenRatio;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setClipList(List<ClipPoint> clipList) {
        this.clipList = clipList;
    }

    public void setMultiViewConfig(Kind multiViewConfig) {
        this.multiViewConfig = multiViewConfig;
    }

    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubCameraFacing(int facing) {
        this.facing = facing;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // 为空时使用默认片段类型
    public void setClipType(ClipType clipType) {
        // A null type becomes NormalClip, and typeName is always taken from the stored type, so
        // the two fields never disagree after this call.
        if (clipType == null) {
            clipType = new NormalClip();
        }

        this.clipType = clipType;
        this.typeName = clipType.getName();
    }

    @Override
    public double getEndTime() {
        ClipPoint lastSpeedClip = getLastPoint();
        return lastSpeedClip != null ? lastSpeedClip.getTime() : -1;
    }

    @Override
    public ClipPoint getFirstPoint() {
        ClipPoint ret = null;
        if (clipList.size() > 0) {
            ret = clipList.get(0);
        }
        return ret;
    }

    @Override
    public SegmentSource.Kind getSource() {
        return multiViewConfig;
    }

    @Override
    public RecordSegment clone() {
        // Each point is cloned into a new list, but screenRatio and the clip type instance are
        // passed as they are, so the copy shares them with the original.
        List<ClipPoint> clips = new ArrayList<>(clipList);
        ArrayList<ClipPoint> clonedClips = new ArrayList<>();
        for (ClipPoint clipPoint : clips) {
            clonedClips.add(clipPoint.clone());
        }
        RecordSegment copy = new RecordSegment(facing, multiViewConfig, screenRatio, name, clonedClips, getClipType(), enabled, flipped, repeatCount);
        // These are the fields the constructor does not accept or resets, so they are copied
        // directly to make the clone match.
        copy.mirrored = mirrored;
        copy.sortKey = sortKey;
        copy.stable = stable;
        copy.startOffset = startOffset;
        copy.endOffset = endOffset;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != RecordSegment.class) return false;
        RecordSegment that = (RecordSegment) o;
        // Forces both lazy clip types to exist so that typeName and clipType are set on both sides
        // before they are compared.
        getClipType();
        that.getClipType();
        // Clip points are compared element by element in order, and all fields are compared,
        // including mirrored, sortKey and stable.
        return facing == that.facing && multiViewConfig == that.multiViewConfig && Arrays.equals(screenRatio, that.screenRatio) && Objects.equals(name, that.name) && Arrays.deepEquals(clipList.toArray(), that.clipList.toArray())
                && Objects.equals(typeName, that.typeName) && Objects.equals(getClipType(), that.getClipType())
                && enabled == that.enabled && mirrored == that.mirrored && sortKey == that.sortKey
                && flipped == that.flipped && stable == that.stable
                && repeatCount == that.repeatCount && startOffset == that.startOffset && endOffset == that.endOffset;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares, leaving out mirrored, sortKey and stable,
        // so segments that are equal still get the same hash.
        return Objects.hash(facing, multiViewConfig, Arrays.hashCode(screenRatio), name, clipList, typeName, getClipType(),
                enabled, flipped, repeatCount, startOffset, endOffset);
    }
}
