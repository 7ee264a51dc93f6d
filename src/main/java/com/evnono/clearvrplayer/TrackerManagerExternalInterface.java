package com.evnono.clearvrplayer;

/**
 * Provided by the SDK to an orientation tracker: the tracker hands its input here and signals each
 * change.
 */
public interface TrackerManagerExternalInterface {
    /**
     * @param sensorMatrix the 4x4 rotation matrix of the device's orientation sensor.
     */
    void updateSensorMatrix(float[] sensorMatrix);

    void cbOrientationChanged();

    float getVerticalFieldOfViewInDegree();

    void setVerticalFieldOfViewInDegree(float verticalFieldOfViewInDegree);

    void cbCameraVerticalFieldOfViewChanged();

    /**
     * @return the pitch that drags have added up to, in degrees.
     */
    float getDeltaY();

    /**
     * Adds a drag's yaw, in degrees.
     */
    void setDeltaX(float deltaX);

    /**
     * Adds a drag's pitch, in degrees.
     */
    void setDeltaY(float deltaY);
}
