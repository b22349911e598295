// Stand-in for the 360-camera SDK type ProjectSource.
package media.sdk.shared.core.player.impl.source;

public interface ProjectSource {
    void notifyTrackUpdate();
    void onSingleTargetStop(int errorCode);
    void onTrackStopped();
    void onTrackStart(String typeName, boolean isBackgroundMatting);
    void onTrackStart(Object p0, boolean p1);
}
