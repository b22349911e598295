// Stand-in for the 360-camera SDK type RenderHolder.
package media.sdk.shared.core.player.impl.render;

public interface RenderHolder {
}
