// Stand-in for the 360-camera SDK type ExtraInfoItem.
package app.panorama.camera;

public class ExtraInfoItem {
    public app.panorama.camera.ExtraInfoItem.RecordSink recordSink;
    public Object recordState;
    public app.panorama.camera.ExtraInfoItem.MultiView multiView;
    public app.panorama.camera.ProjectPreviewer previewer;
    public media.sdk.engine.core.player.impl.HeadTracker clipSource;
    public app.player.camera.render.RenderTarget renderer;
    public Object sourceRef;
    public app.panorama.camera.ExtraInfoItem.InfoHolder infoHolder;
    public com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams;
    public com.melsatra.insta360.basemedia.model.viewconstraint.Constraint constraint;
    public com.melsatra.graphicpath.render.engine.Transform getTransform(double p0, boolean p1) { return null; }
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
    public void applyConstraint(com.melsatra.insta360.basemedia.model.viewconstraint.Constraint constraint) {}
    public com.melsatra.graphicpath.render.engine.Transform getTransform(double currentTime, double srcTimeMs, double dstTimeMs, double outputTimeMs, boolean p4, boolean p5) { return null; }
    public com.melsatra.graphicpath.render.engine.Transform getTransform(Double p0, Double p1, double dstTimeMs, Double p3, boolean p4, boolean p5) { return null; }
    public com.melsatra.graphicpath.render.engine.Transform getTransformAt(double x, boolean p1) { return null; }
    public void setConstraint(com.melsatra.insta360.basemedia.model.viewconstraint.Constraint constraint) { this.constraint = constraint; }
    public Object buildRecord(Object recordState) { return null; }
    public Object buildRenderInfo(Object clipSource) { return null; }
    public Object buildInfo(Object sourceRef) { return null; }
    public void init(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams videoParams, app.media.base.player.engine.core.transform.TransformBuilder.TransformAdjuster p1) {}
    public interface InfoHolder {
        void updateInfo(Object p0);
    }
    public interface MultiView {
        int getRectInfo(double p0, boolean p1, boolean p2);
    }
    public interface RecordSink {
        void submit(Object p0);
    }
    // used by VideoPlayerView
    public com.melsatra.graphicpath.render.engine.Transform getRenderTransform(double position, double timestamp, double mediaTimeMs, int sourceIndex, boolean p4, boolean p5) { return null; }
    public com.melsatra.graphicpath.render.engine.Transform getDefaultTransform() { return null; }
}
