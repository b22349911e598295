// Stand-in for the 360-camera SDK type TransformBuilder.
package app.media.base.player.engine.core.transform;

public interface TransformBuilder {
    public interface TransformAdjuster {
        app.lazy.state.ClipPoint adjust(double p0, app.lazy.state.ClipPoint p1);
    }
}
