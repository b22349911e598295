// Stand-in for the 360-camera SDK type UnderwaterFilterFactory.
package lib.media.base.core.filter.underwater;

public class UnderwaterFilterFactory {
    public static lib.media.base.core.filter.underwater.UnderwaterColorRestorationFilter createDefaultUnderwaterFilter() { return null; }
}
