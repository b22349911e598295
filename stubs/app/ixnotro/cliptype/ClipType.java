// Stand-in for the camera SDK's ClipType: how a clip is played (normal, reversed, frozen, slowed, looped).
package app.ixnotro.cliptype;

public abstract class ClipType {
    public abstract String getName();

    /** Clip types are equal by kind. */
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
