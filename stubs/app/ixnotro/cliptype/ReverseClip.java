// Stand-in for the camera SDK's ReverseClip: a clip played backwards.
package app.ixnotro.cliptype;

public class ReverseClip extends ClipType {
    @Override
    public String getName() {
        return ClipTypeMapper.REVERSE.name();
    }
}
