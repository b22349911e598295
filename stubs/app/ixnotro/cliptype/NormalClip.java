// Stand-in for the camera SDK's NormalClip: a clip played as recorded.
package app.ixnotro.cliptype;

public class NormalClip extends ClipType {
    @Override
    public String getName() {
        return ClipTypeMapper.NORMAL.name();
    }
}
