// Stand-in for the 360-camera SDK type BMGPreviewerSource.
package com.melsatra.arvbmg.previewer;

public interface BMGPreviewerSource {
    void setEnableBGMCache(boolean enableBGMCache);
    void setBgmClipBuildConfigs(Object bgmClipBuildConfigs);
    // used by VideoPlayerView
    static BMGPreviewerSource create(com.melsatra.graphicpath.insmedia.previewer2.ProjectTrackList trackList) { return null; }
}
