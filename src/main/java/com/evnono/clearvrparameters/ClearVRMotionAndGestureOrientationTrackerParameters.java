/*
 * Bundles a motion-sensor tracker configuration with a gesture tracker configuration; the
 * no-argument constructor fills both with their own defaults.
 */
package com.evnono.clearvrparameters;

public class ClearVRMotionAndGestureOrientationTrackerParameters {
    public final ClearVRGestureOrientationTrackerParameters clearVRGestureOrientationTrackerParameters;
    public final ClearVRMotionOrientationTrackerParameters clearVRMotionOrientationTrackerParameters;

    public ClearVRMotionAndGestureOrientationTrackerParameters() {
        this(new ClearVRMotionOrientationTrackerParameters(), new ClearVRGestureOrientationTrackerParameters());
    }

    /**
     * The motion parameters come first and the gesture parameters second, which is the reverse of
     * the field declaration order.
     */
    public ClearVRMotionAndGestureOrientationTrackerParameters(ClearVRMotionOrientationTrackerParameters clearVRMotionOrientationTrackerParameters, ClearVRGestureOrientationTrackerParameters clearVRGestureOrientationTrackerParameters) {
        this.clearVRGestureOrientationTrackerParameters = clearVRGestureOrientationTrackerParameters;
        this.clearVRMotionOrientationTrackerParameters = clearVRMotionOrientationTrackerParameters;
    }
}
