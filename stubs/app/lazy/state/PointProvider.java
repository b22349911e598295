// Stand-in for the camera SDK's PointProvider: makes the points of a lazily resolved state.
package app.lazy.state;

public interface PointProvider {
    ClipPoint create();

    ClipPoint create(double time, double value1, double value2, double value3);

    ClipPoint createLeft();

    void release();

    void recycle(ClipPoint point);
}
