// Stand-in for the camera SDK's ProjectTrackList: maps project (media) time to source clip time; no engine holds a project here, so nothing maps.
package com.melsatra.graphicpath.insmedia.previewer2;

public class ProjectTrackList {
    /** A time within a source clip. */
    public static class SrcPosition {
        public double clipSrcTimeMs;
        public double clipSrcProgressTimeMs;
        // used by VideoPlayerView
        public int clipIndex;
        public double repeatMediaTimeOffsetMs;
    }

    /** A time within the project. */
    public static class MediaPosition {
        // used by VideoPlayerView
        public double mediaTimeMs;
    }

    public SrcPosition mapMediaTimeToSrcTime(double mediaTimeMs) {
        return null;
    }

    public MediaPosition mapSrcTimeToMediaTime(int srcIndex, double srcTimeMs) {
        return null;
    }
    // used by VideoPlayerView
    public double getDurationMs() { return 0.0; }
    public double getClipEndTimeMsExcludeEndCutscenes(int clipIndex) { return 0.0; }
    public void free() {}
    public com.melsatra.arvbmg.previewer.BMGPreviewerSource source;
    public void setSource(com.melsatra.arvbmg.previewer.BMGPreviewerSource source) { this.source = source; }
}
