// Stand-in for the 360-camera SDK type ReferenceCounter.
package media.sdk.engine.core.resource.ref;

public interface ReferenceCounter {
}
