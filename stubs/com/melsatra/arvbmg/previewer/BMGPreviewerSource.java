// Stand-in for the 360-camera SDK type BMGPreviewerSource.
package com.melsatra.arvbmg.previewer;

public interface BMGPreviewerSource {
    void setEnableBGMCache(boolean enableBGMCache);
    void setBgmClipBuildConfigs(Object bgmClipBuildConfigs);
}
