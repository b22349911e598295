// Stand-in for the 360-camera SDK type UnderwaterFilter.
package app.motion.underwater;

public interface UnderwaterFilter {
}
