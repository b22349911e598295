/*
 * Defines the recording information a camera component exposes, as get/set pairs for the screen
 * ratio, the list of record segments, the record callbacks and the multi-view clip list, plus
 * read-only speed factor, sub-camera facing, file type and a multi-view resolver. Nested
 * TrackState and ClipRegion are plain mutable holders whose equality is field by field.
 * MultiViewResolver turns an int array and a ClipSegment into start and end records, points and
 * track states.
 */
package app.ixnotro.camera.info;

import app.ixnotro.record.ClipSegment;
import app.ixnotro.record.RecordSegment;
import app.ixnotro.record.ViewfinderRecord;
import app.lazy.state.ClipPoint;
import com.melsatra.insta360.basemedia.model.FileType;
import media.sdk.shared.core.player.impl.clip.RecordCallback;

import java.util.List;
import java.util.Objects;

public interface RecordInfo {
    /**
     * Equality looks only at count, muted, startInfo and endInfo, so two states that differ only
     * in volume, durationMs, mainRegion or subRegion compare equal.
     */
    static class TrackState {
        public int count = 0;
        public boolean muted = false;
        public ClipRegion startInfo;
        public ClipRegion endInfo;

        public float volume;

        public long durationMs;

        // Plain stand-ins for members of the SDK that are missing here (VideoPlayerView reads them).
        public ClipRegion mainRegion;
        public ClipRegion subRegion;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The exact-class check means a subclass instance never equals a TrackState, even with
            // identical fields.
            if (o == null || o.getClass() != TrackState.class) return false;
            TrackState that = (TrackState) o;
            return that.count == count && that.muted == muted && Objects.equals(endInfo, that.endInfo)
                    && Objects.equals(startInfo, that.startInfo) && Objects.equals(null, null);
        }

    }

    /**
     * A fresh region has unit scale on both axes, starts at 0,0 and has sourceIndex -1; equality
     * covers all five fields.
     */
    static class ClipRegion {

        public float startY = 0f;
        public float startX = 0f;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public int sourceIndex = -1;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || o.getClass() != ClipRegion.class) return false;
            ClipRegion that = (ClipRegion) o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the == operator.
            return Float.compare(that.startX, startX) == 0 && Float.compare(that.startY, startY) == 0
                    && Float.compare(that.scaleX, scaleX) == 0 && Float.compare(that.scaleY, scaleY) == 0
                    && Integer.compare(that.sourceIndex, sourceIndex) == 0;
        }
    }

    interface MultiViewResolver {

        RecordSegment resolveEndRecord(RecordSegment recordSegment, int[] ints, ClipSegment clipSegment);

        ClipPoint resolveEndPoint(int[] ints, ClipSegment segment);

        RecordSegment resolveStartRecord(RecordSegment recordSegment, int[] ints, ClipSegment clipSegment);

        ClipPoint resolveStartPoint(int[] ints, ClipSegment segment, ClipPoint clipPoint);

        List<TrackState> resolveStartTracks(int[] ints, ClipSegment segment);

        String getIdenticalKey();

    }

    int[] getScreenRatio();

    void setScreenRatio(int[] mScreenRatio);

    List<RecordSegment> getRecordList();

    void setRecordList(List<RecordSegment> mRecordList);

    List<RecordCallback> getRecordCallbackList();

    void setRecordCallbackList(List<RecordCallback> mRecordCallbackList);


    double getSpeedFactor();

    int getSubCameraFacing();

    FileType getFileType();


    MultiViewResolver getMultiViewConfig();

    List<ClipSegment> getMultiViewClipList();

    void setMultiViewClipList(List<ClipSegment> multiViewClipList);


}
