// Stand-in for the 360-camera SDK type StyleFilterFactory.
package lib.media.base.core.filter.style;

public class StyleFilterFactory {
    public static app.motion.base.MotionBase createDefaultStyleFilter() { return null; }
}
