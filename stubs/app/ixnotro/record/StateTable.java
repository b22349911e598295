// Stand-in for the camera SDK's StateTable: the states of a viewfinder record: each point carries the record's speed and scale.
package app.ixnotro.record;

import app.lazy.state.ClipPoint;

public class StateTable implements StateSource {
    public ViewfinderRecord record;

    public StateTable(ViewfinderRecord record) {
        this.record = record;
    }

    @Override
    public ClipPoint createPoint(double time) {
        ClipPoint point = new ClipPoint();
        point.time = time;
        point.speed = record.speed;
        point.scale = record.scale;
        return point;
    }
}
