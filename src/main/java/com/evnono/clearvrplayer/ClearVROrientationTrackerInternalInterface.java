package com.evnono.clearvrplayer;

import android.content.Context;

import com.evnono.clearvrview.ClearVRViewInternalInterface;

/**
 * Lifecycle: initialize() once with a view and manager, then destroy(). The motion and gesture
 * trackers are driven by callbacks and only log a warning from updateOrientation().
 */
public interface ClearVROrientationTrackerInternalInterface {
    /**
     * Indicates that the tracker should be initialize and attach itself to view
     *
     * @param applicationContext               application context
     * @param clearVRViewInternalInterface     view interface
     * @param trackerManagerExternalInterface  external interface which is provided by ClearVRSDK
     */
    void initialize(Context applicationContext, ClearVRViewInternalInterface clearVRViewInternalInterface, TrackerManagerExternalInterface trackerManagerExternalInterface);


    /**
     * Indicate that the tracker should destroy itself
     */
    void destroy();

    /**
     * Update position changes.
     */
    void updateOrientation();
}
