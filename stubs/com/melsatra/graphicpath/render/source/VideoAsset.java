// Stand-in for the camera SDK's VideoAsset: a video file; no engine, so its duration is unknown (0).
package com.melsatra.graphicpath.render.source;

public class VideoAsset extends Asset {
    private final long durationUs;

    public VideoAsset(String filePath, String cacheDir) {
        this(filePath, cacheDir, 0);
    }

    public VideoAsset(String filePath, String cacheDir, long durationUs) {
        super(filePath, cacheDir);
        this.durationUs = durationUs;
    }

    public double videoDurationS() {
        return durationUs / 1e6;
    }
    // used by VideoPlayerView
    public boolean isVideo() { return false; }
    public double videoFramerate() { return 0.0; }
    public boolean hasAudio() { return false; }
    public long getExtraInfoPos() { return 0L; }
    public int videoWidth() { return 0; }
    public int videoHeight() { return 0; }
}
