// Stand-in for the 360-camera SDK type ClipSourceFactory.
package media.sdk.engine.core.player.impl.source;

public class ClipSourceFactory {
    public static com.melsatra.arvbmg.previewer.BMGSourceClip createSourceClip(String[] urls, boolean isVideo, double fps, double duration, boolean hasAudio, float sourceVolume, java.util.List<app.ixnotro.record.SpeedSegment> speedSegmentList, double speedFactor, double trimStart, double trimEnd, long cutSceneDurationMs, float muteBgmWhenSpeedMoreThan, long[] extraInfo, boolean p13, int videoWidth, int videoHeight, boolean p16, int audioMode, Object p18) { return null; }
}
