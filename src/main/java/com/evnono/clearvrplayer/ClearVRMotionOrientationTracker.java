/*
 * Feeds the device's rotation vector sensor into the tracker manager as a 4x4 rotation matrix.
 * initialize prepares a main-looper handler, records the window manager and registers this object
 * as the sensor listener on that handler, so readings arrive on the main thread. Each reliable
 * reading is converted, remapped for the current display rotation, stored in mSensorMatrix and
 * passed to updateSensorMatrix, followed by cbOrientationChanged. destroy stops processing and
 * unregisters. The conversion scratch buffers are static and shared by every instance, which
 * relies on all callbacks running on the main looper.
 */
package com.evnono.clearvrplayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;
import com.evnono.clearvrparameters.ClearVRMotionOrientationTrackerParameters;
import com.evnono.clearvrview.ClearVRViewInternalInterface;

public class ClearVRMotionOrientationTracker extends ClearVROrientationTrackerBase implements SensorEventListener {

    private static final String TAG = "MotionTracker";


    /**
     * Static and created lazily on the first initialize, so all instances deliver sensor callbacks
     * through the same main-looper handler.
     */
    private static Handler handler;

    static ViewportAndDisplayObjectPose.Quaternion staticRotationOffset = new ViewportAndDisplayObjectPose.Quaternion(.0, .0, 1., 0);

    // Cached result of the rotation vector sensor support check.
    private static Boolean mIsSupport;

    // Indicator whether is orientation sensor on or not.
    private boolean isOn;

    // Matrix variables of MotionSensorHelper
    private float[] mSensorMatrix = new float[16];

    /**
     * Keeps registerSensor and unregisterSensor idempotent, so repeated initialize or destroy
     * calls do not register the listener twice or unregister it twice.
     */
    private boolean mRegistered = false;

    private final Object mMatrixLock = new Object();

    private WindowManager windowManager;

    private final ClearVRMotionOrientationTrackerParameters clearVRMotionOrientationTrackerParameters;


    public ClearVRMotionOrientationTracker() {
        this(new ClearVRMotionOrientationTrackerParameters());
    }

    public ClearVRMotionOrientationTracker(ClearVRMotionOrientationTrackerParameters clearVRMotionOrientationTrackerParameters) {
        this.clearVRMotionOrientationTrackerParameters = clearVRMotionOrientationTrackerParameters;
    }

    @Override
    public void initialize(Context context, ClearVRViewInternalInterface clearVRViewInternalInterface, TrackerManagerExternalInterface trackerManagerExternalInterface) {
        super.initialize(context, clearVRViewInternalInterface, trackerManagerExternalInterface);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Set before registering so the very first reading is processed.
        isOn = true;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        registerSensor();
    }

    public static boolean getIsSupported(Context context) {
        // The result is cached in a static field after the first query. Later calls return it
        // without consulting the context they are given.
        if (mIsSupport == null) {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            mIsSupport = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null;
        }
        return mIsSupport;
    }

    protected void registerSensor() {
        if (mRegistered) {
            return;
        }
        SensorManager sm = (SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Without the sensor the tracker stays unregistered and sends no updates, but initialize
        // still completes.
        if (sensor == null) {
            Log.e(TAG, "TYPE_ROTATION_VECTOR sensor not support!");
            return;
        }
        // motionDelay is passed as the SensorManager sampling period, and the handler makes
        // onSensorChanged run on the main looper.
        sm.registerListener(this, sensor, clearVRMotionOrientationTrackerParameters.motionDelay, handler);
        mRegistered = true;
    }

    protected void unregisterSensor() {
        if (!mRegistered) {
            return;
        }
        SensorManager sm = (SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE);
        sm.unregisterListener(this);
        mRegistered = false;
    }

    /**
     * Puts the object in the de-activated state.
     * This can be used to clean up and do any final tasks before unintiializing/disposing the
     * object.
     */
    @Override
    public void destroy() {
        super.destroy();
        // Cleared before unregistering, so a reading already queued on the handler is dropped by
        // the isOn check in onSensorChanged.
        isOn = false;
        unregisterSensor();
    }

    @Override
    public void updateOrientation() {
        super.updateOrientation();
        Log.w(TAG, "[ClearVR] You should not call ClearVRMotionOrientationTracker.updateOrientation(). This makes no sense.");
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Ignore unreliable sensor readings.
        if (isOn && event.accuracy != SensorManager.SENSOR_STATUS_UNRELIABLE) {
            // categories of rotation vectors of SensorEvent.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ROTATION_VECTOR:
                    // The display rotation is read for each reading, so a screen rotation takes
                    // effect on the next sensor event. mSensorMatrix is overwritten in place every
                    // time.
                    sensorRotationVector2Matrix(event, windowManager.getDefaultDisplay().getRotation(), mSensorMatrix);
                    trackerManagerExternalInterface.updateSensorMatrix(mSensorMatrix);
                    trackerManagerExternalInterface.cbOrientationChanged();
                default:
                    break;
            }
        }
    }

    /**
     * Static scratch storage shared by all instances. sIsTruncated latches after the first failed
     * conversion and then applies to every later reading in the process.
     */
    private static float[] sUIThreadTmp = new float[16];
    private static float[] sTruncatedVector = new float[4];
    private static boolean sIsTruncated = false;

    /**
     * Convert the rotation vector to a 4x4 matrix, remapped for the current screen orientation.
     *
     * @param event       rotation vector.
     * @param orientation the screen orientation.
     * @param matrix      the 4x4 matrix.
     */
    private static void sensorRotationVector2Matrix(SensorEvent event, int orientation, float[] matrix) {
        // If converting the full value array throws, the flag switches this and all later readings
        // to a copy of the first four elements.
        if (!sIsTruncated) {
            try {
                SensorManager.getRotationMatrixFromVector(sUIThreadTmp, event.values);
            } catch (Exception e) {
                // The rotation vector could not be converted as-is; fall back to its first
                // four elements.
                sIsTruncated = true;
            }
        }
        if (sIsTruncated) {
            // Requires at least four values in the event.
            System.arraycopy(event.values, 0, sTruncatedVector, 0, 4);
            SensorManager.getRotationMatrixFromVector(sUIThreadTmp, sTruncatedVector);
        }

        final float[] values = sIsTruncated ? sTruncatedVector : event.values;
        switch (orientation) {
            case Surface.ROTATION_0:
                SensorManager.getRotationMatrixFromVector(matrix, values);
                break;
            case Surface.ROTATION_90:
                SensorManager.getRotationMatrixFromVector(sUIThreadTmp, values);
                // For a screen turned 90 degrees, the device Y axis becomes the screen X axis and
                // device minus X becomes the screen Y axis. The 180 and 270 cases below remap the
                // axes in the same way.
                SensorManager.remapCoordinateSystem(sUIThreadTmp, SensorManager.AXIS_Y,
                        SensorManager.AXIS_MINUS_X, matrix);
                break;
            case Surface.ROTATION_180:
                SensorManager.getRotationMatrixFromVector(sUIThreadTmp, values);
                SensorManager.remapCoordinateSystem(sUIThreadTmp, SensorManager.AXIS_MINUS_X,
                        SensorManager.AXIS_MINUS_Y, matrix);
                break;
            case Surface.ROTATION_270:
                SensorManager.getRotationMatrixFromVector(sUIThreadTmp, values);
                SensorManager.remapCoordinateSystem(sUIThreadTmp, SensorManager.AXIS_MINUS_Y,
                        SensorManager.AXIS_X, matrix);
                break;
        }
        // A 90-degree rotation about the x axis is post-multiplied onto the result for every
        // display rotation before the matrix is handed on.
        Matrix.rotateM(matrix, 0, 90, 1.0f, 0.0f, 0.0f);
    }

    /**
     * Unreliable readings are filtered per event in onSensorChanged, so accuracy changes need no
     * handling here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
