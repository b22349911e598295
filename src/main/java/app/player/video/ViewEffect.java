/*
 * Cloneable view effect holding a type, name, mode, transform and field-of-view limits; the
 * three-argument constructor sets only type, name and mode.
 */
package app.player.video;

import com.melsatra.graphicpath.render.engine.Transform;

public class ViewEffect implements Cloneable {
    public int type;
    public String name;
    public Transform transform;
    public Integer order;
    public Integer level;
    public String label;
    /**
     * New effects start with a field of view of 36 and a cap of 80, and disabled.
     */
    public float fieldOfView = 36f;
    public float maxFieldOfView = 80f;
    public boolean enabled = false;

    static {
        new ViewEffect(2, "unknown", 2);
        new ViewEffect(2, "unknown", 1);
    }

    public int mode;

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so a clone shares the same Transform instance.
            return (ViewEffect) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ViewEffect() {
    }

    public ViewEffect(int type, String name, int mode) {
        this.type = type;
        this.name = name;
        this.mode = mode;
    }
}
