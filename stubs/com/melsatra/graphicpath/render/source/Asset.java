// Stand-in for the camera SDK's Asset: a media file as the media engine sees it; there is no engine here, so nothing parses.
package com.melsatra.graphicpath.render.source;

public abstract class Asset {
    public final String filePath;
    public final String cacheDir;

    protected Asset(String filePath, String cacheDir) {
        this.filePath = filePath;
        this.cacheDir = cacheDir;
    }

    /** No media engine: the file is never parsed. */
    public boolean parse() {
        return false;
    }

    public boolean parse(int flags) {
        return false;
    }

    public boolean hasMetadata(String key) {
        return false;
    }

    public MetadataValue getExtraMetadata(String key) {
        return null;
    }

    public void save() {
    }
}
