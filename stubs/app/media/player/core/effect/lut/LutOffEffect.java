// Stand-in for the camera SDK's LutOffEffect: the 'no look-up table' effect.
package app.media.player.core.effect.lut;

public class LutOffEffect extends LutEffect {
    private static final LutOffEffect INSTANCE = new LutOffEffect();

    public static LutOffEffect getInstance() {
        return INSTANCE;
    }
}
