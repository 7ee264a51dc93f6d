/*
 * Combines sensor-driven orientation with touch drag and pinch input. It inherits motion tracking
 * and owns a gesture tracker that shares the same view and tracker manager interface. initialize
 * runs the motion setup first and then creates and initializes the gesture tracker. destroy and
 * updateOrientation forward to both trackers, and support requires both trackers to report it.
 */
package com.evnono.clearvrplayer;

import android.content.Context;

import com.evnono.clearvrparameters.ClearVRMotionAndGestureOrientationTrackerParameters;
import com.evnono.clearvrview.ClearVRViewInternalInterface;

public class ClearVRMotionAndGestureOrientationTracker extends ClearVRMotionOrientationTracker {

    private static final String TAG = "MAndGTracker";

    private final ClearVRMotionAndGestureOrientationTrackerParameters params;
    private ClearVRGestureOrientationTracker gestureTracker;

    public ClearVRMotionAndGestureOrientationTracker() {
        this(new ClearVRMotionAndGestureOrientationTrackerParameters());
    }


    public ClearVRMotionAndGestureOrientationTracker(ClearVRMotionAndGestureOrientationTrackerParameters params) {
        // params must not be null; its motion sub-parameters configure the inherited sensor
        // tracking, and the gesture sub-parameters are kept for initialize.
        super(params.clearVRMotionOrientationTrackerParameters);
        this.params = params;
    }

    @Override
    public void initialize(Context applicationContext, ClearVRViewInternalInterface clearVRViewInternalInterface, TrackerManagerExternalInterface trackerManagerExternalInterface) {
        super.initialize(applicationContext, clearVRViewInternalInterface, trackerManagerExternalInterface);
        // The gesture tracker is created only here, so the null checks in destroy and
        // updateOrientation cover calls made before initialize.
        gestureTracker = new ClearVRGestureOrientationTracker(params.clearVRGestureOrientationTrackerParameters);
        gestureTracker.initialize(applicationContext, clearVRViewInternalInterface, trackerManagerExternalInterface);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (gestureTracker != null) {
            gestureTracker.destroy();
        }
    }

    @Override
    public void updateOrientation() {
        super.updateOrientation();
        if (gestureTracker != null) {
            gestureTracker.updateOrientation();
        }
    }

    public static boolean getIsSupported(Context context) {
        return ClearVRMotionOrientationTracker.getIsSupported(context) &&
                ClearVRGestureOrientationTracker.getIsSupported(context);
    }
}
