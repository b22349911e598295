/*
 * Defers building a real ClipPoint until a member is first read or written, then forwards every
 * getter and setter to it. Each accessor calls ensureResolved first, which asks the factory for a
 * point and, if one comes back, replays any values written while no delegate existed. While the
 * factory returns null, writes go into the inherited fields and set a matching flag, so later
 * resolution or cloning can tell a written value from an untouched one.
 */
package app.lazy.state;

//LazyStatePoint不直接持有点的数据；获取或设置成员时，LazyStatePoint会调用ensureResolved()通过factory现场构造一个真实的ClipPoint进行代理。
//代理构造出来之前写入的值暂存在自身字段中，并由对应的标记记录。
public class LazyStatePoint extends ClipPoint
{
    /**
     * Null until the factory first returns a point; once set it is never replaced, and from then
     * on reads and writes bypass the inherited fields.
     */
    public ClipPoint           delegate;
    /**
     * Each flag is set only while delegate is null and is never cleared; hasDoubleValue marks the
     * time value. No flag covers the matrix because no matrix setter is overridden here.
     */
    public boolean hasDoubleValue, hasAlphaValue, hasRotationValue, hasCenterYValue, hasCenterXValue, hasSpeedValue, hasScaleValue;

    /**
     * Must be non-null before the first accessor call, since ensureResolved dereferences it
     * without a check.
     */
    public StateFactory factory;

    public interface StateFactory
    {
        ClipPoint create();
    }
    public LazyStatePoint(StateFactory factory)
    {
        this.factory = factory;
    }

    @Override
    public float getRotation()
    {
        ensureResolved();
        // Without a delegate this returns whatever the inherited field holds, either a buffered
        // write or its untouched value.
        if (delegate != null) {
            return delegate.getRotation();
        }
        return rotation;
    }

    @Override
    public float getScale()
    {
        ensureResolved();
        if (delegate != null) {
            return delegate.getScale();
        }
        return scale;
    }

    @Override
    public float getSpeed()
    {
        ensureResolved();
        if (delegate != null) {
            return delegate.getSpeed();
        }
        return speed;
    }

    @Override
    public float getCenterX()
    {
        ensureResolved();
        if (delegate != null) {
            return delegate.getCenterX();
        }
        return centerX;
    }

    @Override
    public double[] getMatrix()
    {
        ensureResolved();
        if (delegate != null) {
            return delegate.getMatrix();
        }
        // Nothing here writes the matrix, so without a delegate this is whatever the inherited
        // field holds.
        return matrix;
    }

    @Override
    public float getAlpha()
    {
        ensureResolved();
        if (delegate != null) {
            return delegate.getAlpha();
        }
        return alpha;
    }

    @Override
    public double getTime()
    {
        ensureResolved();
        if (delegate != null) {
            return delegate.getTime();
        }
        return time;
    }

    @Override
    public float getCenterY()
    {
        ensureResolved();
        if (delegate != null) {
            return delegate.getCenterY();
        }
        return centerY;
    }

    @Override
    public void setRotation(float value)
    {
        // Resolving first means a write made after the delegate exists goes straight to it and is
        // not buffered.
        ensureResolved();
        if (delegate != null) {
            delegate.setRotation(value);
        }
        else {
            rotation = value;
            hasRotationValue = true;
        }
    }

    @Override
    public void setScale(float value)
    {
        ensureResolved();
        if (delegate != null) {
            delegate.setScale(value);
        }
        else {
            scale = value;
            hasScaleValue = true;
        }
    }

    @Override
    public void setSpeed(float value)
    {
        ensureResolved();
        if (delegate != null) {
            delegate.setSpeed(value);
        }
        else {
            speed = value;
            hasSpeedValue = true;
        }
    }

    @Override
    public void setCenterY(float value)
    {
        ensureResolved();
        if (delegate != null) {
            delegate.setCenterY(value);
        }
        else {
            centerY = value;
            hasCenterYValue = true;
        }
    }

    @Override
    public void setCenterX(float value)
    {
        ensureResolved();
        if (delegate != null) {
            delegate.setCenterX(value);
        }
        else {
            centerX = value;
            hasCenterXValue = true;
        }
    }

    @Override
    public void setAlpha(float value)
    {
        ensureResolved();
        if (delegate != null) {
            delegate.setAlpha(value);
        }
        else {
            alpha = value;
            hasAlphaValue = true;
        }
    }

    @Override
    public void setTime(double value)
    {
        ensureResolved();
        if (delegate != null) {
            delegate.setTime(value);
        }
        else {
            time = value;
            hasDoubleValue = true;
        }
    }

    //通过factory构造一个真实的ClipPoint进行代理
    public final void ensureResolved()
    {
        // A null result from the factory leaves delegate null, so the factory is called again on
        // the next accessor.
        if (delegate == null) {
            ClipPoint point = factory.create();
            // The flagged values are copied onto the new delegate from the buffered fields.
            delegate = point;
            if (delegate != null) {
                if (hasDoubleValue) {
                    delegate.setTime(time);
                }
                if (hasAlphaValue) {
                    delegate.setAlpha(alpha);
                }
                if (hasRotationValue) {
                    delegate.setRotation(rotation);
                }
                if (hasCenterYValue) {
                    delegate.setCenterY(centerY);
                }
                if (hasCenterXValue) {
                    delegate.setCenterX(centerX);
                }
                if (hasSpeedValue) {
                    delegate.setSpeed(speed);
                }
                if (hasScaleValue) {
                    delegate.setScale(scale);
                }
            }
        }
    }

    @Override
    public ClipPoint clone()
    {
        // With a delegate the copy is the delegate's own clone, not a LazyStatePoint.
        ensureResolved();
        if (delegate != null) {
            return delegate.clone();
        }
        // The copy shares this factory and gets only the flagged values; each getter here and each
        // setter on the copy calls the factory again, so the copy may resolve at once.
        LazyStatePoint point = new LazyStatePoint(factory);
        if (hasDoubleValue) {
            point.setTime(getTime());
        }
        if (hasAlphaValue) {
            point.setAlpha(getAlpha());
        }
        if (hasRotationValue) {
            point.setRotation(getRotation());
        }
        if (hasCenterYValue) {
            point.setCenterY(getCenterY());
        }
        if (hasCenterXValue) {
            point.setCenterX(getCenterX());
        }
        if (hasSpeedValue) {
            point.setSpeed(getSpeed());
        }
        if (hasScaleValue) {
            point.setScale(getScale());
        }
        return point;
    }

    @Override
    public String toString()
    {
        ensureResolved();
        // When unresolved, the text falls back to the inherited toString.
        return "lazyStatePoint" + (delegate != null? ": " + delegate.toString() : " not get: " + super.toString());
    }
}
