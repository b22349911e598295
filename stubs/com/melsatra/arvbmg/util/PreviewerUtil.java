// Stand-in for the 360-camera SDK type PreviewerUtil.
package com.melsatra.arvbmg.util;

public interface PreviewerUtil {
    // used by VideoPlayerView
    static com.melsatra.arvbmg.previewer.BMGPreviewerSource getPreviewerSource(com.melsatra.arvbmg.previewer.BMGPreviewerSource source) { return source; }
}
