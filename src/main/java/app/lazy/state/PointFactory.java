/*
 * Builds ClipPoints from a StateSource at two stored positions: create asks the source for a point
 * at rightValue and createLeft at leftValue, while the four-argument create builds a point from
 * the source's current record, copying only its speed and scale. release and recycle do nothing.
 */
package app.lazy.state;

import app.ixnotro.record.StateSource;
import app.ixnotro.record.StateTable;
import app.ixnotro.record.ViewfinderRecord;

public class PointFactory implements PointProvider
{
    public transient StateSource       source;
    public transient double            leftValue, rightValue;
    
    public PointFactory(StateSource source, double leftValue, double rightValue)
    {
        this.source = source;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }
    
    @Override
    public ClipPoint create()
    {
        return source.createPoint(rightValue);
    }
    
    @Override
    public ClipPoint create(double time, double value1, double value2, double value3)
    {
        // Throws ClassCastException if the source is not a StateTable; value1, value2 and value3
        // are not used.
        StateTable table = (StateTable)source;
        //使用当前状态记录和时间值create
        ClipPoint point = new ClipPoint();
        point.time = time;
        ViewfinderRecord record = table.record;
        point.speed = record.speed;
        point.scale = record.scale;
        return point;
    }
    
    @Override
    public ClipPoint createLeft()
    {
        return source.createPoint(leftValue);
    }

    @Override
    public void release()
    {
    }

    @Override
    public void recycle(ClipPoint cp)
    {
    }
}
