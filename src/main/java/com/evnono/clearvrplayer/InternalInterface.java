/*
 * Package-private contract for player-internal operations, implemented by Internal, so code
 * outside com.evnono.clearvrplayer cannot use it.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;

interface InternalInterface {
    void destroy();

    void cleanUpAfterStopped();

    void updateContentFormat();

    void sendSensorInfo(ViewportAndDisplayObjectPose sensorData);

    boolean getIsPauseAllowed();

    void updateCameraVerticalFieldOfView(float verticalFovInDegrees);
}
