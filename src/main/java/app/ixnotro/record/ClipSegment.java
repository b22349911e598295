// Stand-in for the camera SDK's ClipSegment: one clip of a multi-view recording.
package app.ixnotro.record;

public class ClipSegment {
}
