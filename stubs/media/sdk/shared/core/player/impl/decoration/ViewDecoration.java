// Stand-in for the 360-camera SDK type ViewDecoration.
package media.sdk.shared.core.player.impl.decoration;

public interface ViewDecoration {
    int prepare();
}
