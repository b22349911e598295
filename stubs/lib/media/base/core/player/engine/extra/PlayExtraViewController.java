// Stand-in for the 360-camera SDK type PlayExtraViewController.
package lib.media.base.core.player.engine.extra;

public interface PlayExtraViewController {
}
