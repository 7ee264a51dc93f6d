package com.evnono.clearvrplayer;

import android.content.Context;

import com.evnono.clearvrview.ClearVRViewInternalInterface;

/**
 * Provides no-op defaults; subclasses call super.initialize() first so the protected fields are
 * set before they use them.
 */
public abstract class ClearVROrientationTrackerBase implements ClearVROrientationTrackerInternalInterface {

    protected Context applicationContext;
    protected ClearVRViewInternalInterface clearVRViewInternalInterface;
    protected TrackerManagerExternalInterface trackerManagerExternalInterface;

    protected ClearVROrientationTrackerBase() {

    }


    @Override
    public void initialize(Context applicationContext, ClearVRViewInternalInterface clearVRViewInternalInterface, TrackerManagerExternalInterface trackerManagerExternalInterface) {
        // These fields stay null until initialize() runs.
        this.applicationContext = applicationContext;
        this.clearVRViewInternalInterface = clearVRViewInternalInterface;
        this.trackerManagerExternalInterface = trackerManagerExternalInterface;
    }

    /**
     * Static methods are hidden, not overridden, so callers must query the concrete tracker class;
     * the base class reports false.
     */
    public static boolean getIsSupported(Context context) {
        return false;
    }

    /**
     * Puts the object in the de-activated state.
     * This can be used to clean up and do any final tasks before uninitializing/disposing the
     * object.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void updateOrientation() {

    }
}
