// Stand-in for the camera SDK's ProjectTrackList: maps project (media) time to source clip time; no engine holds a project here, so nothing maps.
package com.melsatra.graphicpath.insmedia.previewer2;

public class ProjectTrackList {
    /** A time within a source clip. */
    public static class SrcPosition {
        public double clipSrcTimeMs;
        public double clipSrcProgressTimeMs;
    }

    /** A time within the project. */
    public static class MediaPosition {
    }

    public SrcPosition mapMediaTimeToSrcTime(double mediaTimeMs) {
        return null;
    }

    public MediaPosition mapSrcTimeToMediaTime(int srcIndex, double srcTimeMs) {
        return null;
    }
}
