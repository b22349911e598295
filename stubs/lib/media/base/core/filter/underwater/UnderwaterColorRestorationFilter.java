// Stand-in for the 360-camera SDK type UnderwaterColorRestorationFilter.
package lib.media.base.core.filter.underwater;

public interface UnderwaterColorRestorationFilter {
}
