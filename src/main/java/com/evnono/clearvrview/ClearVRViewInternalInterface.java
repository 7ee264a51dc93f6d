/*
 * Declares what a player view must offer: creation and release with asynchronous replies, wiring
 * to the QuasaRioWrapper core, the Surface the player renders into, camera, stereo and sensor
 * inputs, and the current texture timestamp.
 */
package com.evnono.clearvrview;

import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.View;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;

public interface ClearVRViewInternalInterface {
    void create(@NonNull Object viewParameters, @NonNull ClearVRViewExternalInterface clearVRViewExternalInterface, @NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... args);

    /**
     * ClearVRTextureViewSimple requires this after create(), since it starts the frame loops.
     */
    void setQuasaRioWrapper(QuasaRioWrapper quasaRioWrapper);

    Surface getClearVRPlayerSurface();

    void updateCameraVerticalFieldOfView(float degree);

    void enableOrDisableStereoscopicRendering(boolean enable);

    // Basic mandatory methods:
    void release(@NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... args);

    View getView();
    void sendSensorData(ViewportAndDisplayObjectPose viewportAndDisplayObjectPose);

    // Get the current timestamp of active surface textures.
    long getRts();
}
