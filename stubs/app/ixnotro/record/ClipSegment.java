// Stand-in for the camera SDK's ClipSegment: one clip of a multi-view recording, with its own view records.
package app.ixnotro.record;

import java.util.List;

public class ClipSegment {
    public double startTime;
    public double endTime;
    /** Records of the clip's own camera path (null: the project's are used). */
    public List<RecordSegment> recordList;
    public List<media.sdk.shared.core.player.impl.clip.RecordCallback> recordCallbackList;
    /** Records of the clip's cropping. */
    public List<RecordSegment> clipRecords;
    public List<ViewfinderRecord> clipCallbacks;
    // used by VideoPlayerView
    public java.util.List<media.sdk.shared.core.player.impl.clip.RecordCallback> extraRecordCallbackList;
}
