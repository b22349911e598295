// Stand-in for the 360-camera SDK type RenderTarget.
package app.player.camera.render;

public interface RenderTarget {
    void setScreenRatio(int[] screenRatio);
    void updateRenderInfo(Object p0);
    void setFlashDataList(java.util.List<app.ixnotro.record.PlayerSettings> flashDataList);
}
