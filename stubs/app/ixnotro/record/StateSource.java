// Stand-in for the camera SDK's StateSource: gives the state point at a time.
package app.ixnotro.record;

import app.lazy.state.ClipPoint;

public interface StateSource {
    ClipPoint createPoint(double time);
}
