// Stand-in for the camera SDK's LutEffect: a colour look-up-table effect.
package app.media.player.core.effect.lut;

public class LutEffect {
}
