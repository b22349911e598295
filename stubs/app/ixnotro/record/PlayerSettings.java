// Stand-in for the 360-camera SDK type PlayerSettings.
package app.ixnotro.record;

public interface PlayerSettings {
    public static class Info {
        public int[] screenRatio;
        public com.melsatra.graphicpath.render.engine.Transform cameraTransform;
    }
    public static class ViewState {
        public int[] screenRatio;
        public com.melsatra.graphicpath.render.engine.Transform cameraTransform;
    }
}
