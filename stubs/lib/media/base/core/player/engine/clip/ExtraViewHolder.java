// Stand-in for the 360-camera SDK type ExtraViewHolder.
package lib.media.base.core.player.engine.clip;

public interface ExtraViewHolder {
}
