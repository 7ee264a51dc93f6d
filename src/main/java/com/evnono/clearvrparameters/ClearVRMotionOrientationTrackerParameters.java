package com.evnono.clearvrparameters;

/**
 * Motion-sensor controller configuration class.
 */
public class ClearVRMotionOrientationTrackerParameters {
    /** Motion delay the filter accounts for. */
    public int motionDelay = 1;

    public ClearVRMotionOrientationTrackerParameters(int motionDelay) {
        this.motionDelay = motionDelay;
    }

    public ClearVRMotionOrientationTrackerParameters() {
        // Default motion delay is 1, matching the field initializer.
        this(1);
    }
}
