// Stand-in for the 360-camera SDK type LutDefaults.
package media.base.core.lib.filter.lut;

public class LutDefaults {
    public static media.base.core.lib.filter.lut.LutFilter createDefault() { return null; }
}
