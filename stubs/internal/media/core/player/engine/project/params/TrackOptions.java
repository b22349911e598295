// Stand-in for the 360-camera SDK type TrackOptions.
package internal.media.core.player.engine.project.params;

public class TrackOptions {
    public Integer width;
    public Integer level;
    public int fieldOfView;
    public int maxFieldOfView;
    public Object name;
    public Object type;
    public int mode;
    public Object label;
    public boolean enabled;
}
