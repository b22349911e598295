// Stand-in for the 360-camera SDK type ExtraViewController.
package media.base.core.lib.player.impl.extra;

public interface ExtraViewController {
}
