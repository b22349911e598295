// Stand-in for the camera SDK's FreezeClip: a clip frozen on a frame.
package app.ixnotro.cliptype;

public class FreezeClip extends ClipType {
    @Override
    public String getName() {
        return ClipTypeMapper.FREEZE.name();
    }
}
