// Stand-in for the 360-camera SDK type RenderInfoProvider.
package app.media.base.player.engine.core.detect;

public class RenderInfoProvider {
}
