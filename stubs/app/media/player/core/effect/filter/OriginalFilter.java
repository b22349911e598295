// Stand-in for the camera SDK's OriginalFilter: the 'no filter' colour filter.
package app.media.player.core.effect.filter;

import app.motion.base.MotionBase;

public class OriginalFilter extends MotionBase {
    private static final OriginalFilter INSTANCE = new OriginalFilter();

    public static OriginalFilter getInstance() {
        return INSTANCE;
    }
}
