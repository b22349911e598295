// Stand-in for the camera SDK's LoopClip: a clip played in a loop.
package app.ixnotro.cliptype;

public class LoopClip extends ClipType {
    @Override
    public String getName() {
        return ClipTypeMapper.LOOP.name();
    }
}
