// Stand-in for the camera SDK's ClipTransform: the view of a camera path at one point.
package app.lazy.state;

public class ClipTransform {
    public final ClipPoint point;

    public ClipTransform(ClipPoint point) {
        this.point = point;
    }
}
