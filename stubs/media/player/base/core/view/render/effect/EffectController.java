// Stand-in for the 360-camera SDK type EffectController.
package media.player.base.core.view.render.effect;

public interface EffectController {
}
