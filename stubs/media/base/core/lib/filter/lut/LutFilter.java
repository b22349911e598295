// Stand-in for the 360-camera SDK type LutFilter.
package media.base.core.lib.filter.lut;

public interface LutFilter {
}
