// Stand-in for the 360-camera SDK type ClipReference.
package media.sdk.shared.core.model.timeline.reference;

public interface ClipReference {
}
