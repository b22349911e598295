// Stand-in for the camera SDK's HeadTracker: the phone's orientation from its game rotation vector sensor.
package app.ixnotro;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

public class HeadTracker implements SensorEventListener {
    private final SensorManager sensorManager;
    private final float[] rotation = new float[16];

    public HeadTracker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Matrix.setIdentityM(rotation, 0);
    }

    public void startTracking() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stopTracking() {
        sensorManager.unregisterListener(this);
    }

    /** The latest rotation as a 4x4 column-major matrix (identity before the first reading). */
    public void getRotationMatrix(float[] matrix, int offset) {
        synchronized (rotation) {
            System.arraycopy(rotation, 0, matrix, offset, 16);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (rotation) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
