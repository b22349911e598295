// Stand-in for the camera SDK's PlaybackController: the view angles and zoom that touch gestures set.
package gesture.touch;

public class PlaybackController {
    public float fov, distance;
    public float[] angleOffset = new float[2];

    /** Adds a (horizontal, vertical) angle change. */
    public void applyDelta(float[] delta) {
        angleOffset[0] += delta[0];
        angleOffset[1] += delta[1];
    }
}
