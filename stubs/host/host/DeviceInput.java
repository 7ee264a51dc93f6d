package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Host stand-in for a device's rotation vector sensor and touch screen (Robolectric has neither
 * sensor nor fingers): the sensor, once installed, reports the device's rotation to its listeners;
 * a finger drags across a view, two fingers spread on it.
 */
public class DeviceInput {
    private static Sensor rotationVectorSensor;

    /** Lists the rotation vector sensor on the host. */
    public static void install(Context context) {
        rotationVectorSensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(rotationVectorSensor);
    }

    /**
     * The device turned by the given angle about its y axis (up, when held upright).
     */
    public static void rotate(Context context, double angleInDegrees) {
        double halfAngle = Math.toRadians(angleInDegrees) / 2;
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotationVectorSensor).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(SystemClock.elapsedRealtimeNanos())
                .setValues(new float[]{0, (float) Math.sin(halfAngle), 0, (float) Math.cos(halfAngle)}).build());
    }

    /**
     * One finger from the view's centre by (dx, dy) pixels, in ten moves.
     */
    public static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long downTime = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * Two fingers on the view's centre line, their distance going from one span to the other in
     * ten moves.
     */
    public static void pinch(View view, float fromSpan, float toSpan) {
        long downTime = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(twoFingers(view, downTime, downTime, MotionEvent.ACTION_DOWN, 1, fromSpan));
        view.dispatchTouchEvent(twoFingers(view, downTime, downTime, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fromSpan));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(twoFingers(view, downTime, downTime + 10 * i, MotionEvent.ACTION_MOVE, 2, fromSpan + (toSpan - fromSpan) * i / 10));
        }
        view.dispatchTouchEvent(twoFingers(view, downTime, downTime + 110, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, toSpan));
        view.dispatchTouchEvent(twoFingers(view, downTime, downTime + 110, MotionEvent.ACTION_UP, 1, toSpan));
    }

    private static MotionEvent twoFingers(View view, long downTime, long eventTime, int action, int pointerCount, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointerCount];
        MotionEvent.PointerCoords[] coordinates = new MotionEvent.PointerCoords[pointerCount];
        for (int i = 0; i < pointerCount; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coordinates[i] = new MotionEvent.PointerCoords();
            coordinates[i].x = view.getWidth() / 2f + (i == 0 ? -span : span) / 2;
            coordinates[i].y = view.getHeight() / 2f;
            coordinates[i].pressure = 1;
            coordinates[i].size = 1;
        }
        return MotionEvent.obtain(downTime, eventTime, action, pointerCount, properties, coordinates, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
