/*
 * Keeps the latest sensor rotation matrix and the summed drag angles under the object's lock. On
 * each orientation change it composes them into a viewport pose and hands that pose to the
 * internal interface outside the lock. The vertical field of view is only stored by its setter and
 * is forwarded when cbCameraVerticalFieldOfViewChanged() fires, so a new value takes effect after
 * setter and callback are called in that order.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;

/**
 * The SDK's tracker manager: combines the sensor orientation and the drags of the orientation
 * trackers into the viewport pose, and passes it and field of view changes on to the player.
 */
class TrackerManager implements TrackerManagerExternalInterface {
    private final InternalInterface internal;
    private final float[] sensorMatrix = new float[16];
    private boolean isSensorMatrixSet = false;
    private float deltaX = 0;
    private float deltaY = 0;
    private float verticalFieldOfViewInDegree;

    TrackerManager(InternalInterface internal, float verticalFieldOfViewInDegree) {
        this.internal = internal;
        this.verticalFieldOfViewInDegree = verticalFieldOfViewInDegree;
    }

    @Override
    public synchronized void updateSensorMatrix(float[] sensorMatrix) {
        // Copies exactly 16 floats, so the caller's array needs at least 16 entries; later writes
        // to the caller's array leave the stored matrix unchanged.
        System.arraycopy(sensorMatrix, 0, this.sensorMatrix, 0, 16);
        isSensorMatrixSet = true;
    }

    @Override
    public void cbOrientationChanged() {
        ViewportAndDisplayObjectPose viewportAndDisplayObjectPose;
        synchronized (this) {
            // Drags turn the viewport by yaw (deltaX) and pitch (deltaY), in degrees.
            viewportAndDisplayObjectPose = ViewportAndDisplayObjectPose.obtain(deltaY, 0, deltaX, 0);
            if (isSensorMatrixSet) {
                ViewportAndDisplayObjectPose.Quaternion sensorOrientation = ViewportAndDisplayObjectPose.Quaternion.getQuaternionFromMatrix(sensorMatrix)
                        .multiplyRightHanded(ClearVRMotionOrientationTracker.staticRotationOffset);
                viewportAndDisplayObjectPose.viewportPose.orientation = sensorOrientation.multiplyRightHanded(viewportAndDisplayObjectPose.viewportPose.orientation);
            }
        }
        // Sent after leaving the synchronized block, so the call into the player does not hold
        // this lock.
        internal.sendSensorInfo(viewportAndDisplayObjectPose);
    }

    @Override
    public synchronized float getVerticalFieldOfViewInDegree() {
        return verticalFieldOfViewInDegree;
    }

    @Override
    public synchronized void setVerticalFieldOfViewInDegree(float verticalFieldOfViewInDegree) {
        this.verticalFieldOfViewInDegree = verticalFieldOfViewInDegree;
    }

    @Override
    public void cbCameraVerticalFieldOfViewChanged() {
        internal.updateCameraVerticalFieldOfView(getVerticalFieldOfViewInDegree());
    }

    @Override
    public synchronized float getDeltaY() {
        return deltaY;
    }

    @Override
    public synchronized void setDeltaX(float deltaX) {
        // Accumulates rather than replaces: calls with 5 and then -2 leave deltaX at 3.
        this.deltaX += deltaX;
    }

    @Override
    public synchronized void setDeltaY(float deltaY) {
        this.deltaY += deltaY;
    }
}
