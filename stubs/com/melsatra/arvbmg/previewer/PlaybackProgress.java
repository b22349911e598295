// Stand-in for the 360-camera SDK type PlaybackProgress.
package com.melsatra.arvbmg.previewer;

public interface PlaybackProgress {
    int getClipIndex();
    double getClipSrcTime();
    double getClockTime();
}
