// Stand-in for the 360-camera SDK type OrientationProvider.
package media.internal.core.base.player.engine;

public interface OrientationProvider {
    org.joml.Quaternionf getOrientation();
}
