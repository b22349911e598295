// Stand-in for the camera SDK's AngleController: holds the preview's view angle; no renderer applies it.
package player.control;

public class AngleController {
    public double angle = -1.0;

    /** A negative angle means the default one. */
    public void setAngle(double angle, boolean animate) {
        this.angle = angle;
    }
}
