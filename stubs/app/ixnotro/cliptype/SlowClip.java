// Stand-in for the camera SDK's SlowClip: a clip played slowed down.
package app.ixnotro.cliptype;

public class SlowClip extends ClipType {
    @Override
    public String getName() {
        return ClipTypeMapper.SLOW.name();
    }
}
