// Stand-in for the camera SDK's BMGSourceClip: one media file of a preview source.
package com.melsatra.arvbmg.previewer;

public class BMGSourceClip {
    private final String url;

    public BMGSourceClip(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
