/*
 * Turns touch drags on the player's view into orientation deltas and, when pinch zoom is enabled,
 * pinches into vertical field-of-view changes. initialize installs a touch listener on the view
 * that hands every event to a GestureDetector and, if enabled, a ScaleGestureDetector; both
 * detectors report to the one GesturesListener. That listener writes its results through the
 * tracker manager interface and then fires the matching change callback. initialize must run
 * before any touch arrives, and destroy detaches the listener and drops the detectors.
 */
package com.evnono.clearvrplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.evnono.clearvrparameters.ClearVRGestureOrientationTrackerParameters;
import com.evnono.clearvrview.ClearVRViewInternalInterface;

public class ClearVRGestureOrientationTracker extends ClearVROrientationTrackerBase {

    private static final String TAG = "GestureTracker";

    private final ClearVRGestureOrientationTrackerParameters clearVRGestureOrientationTrackerParameters;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector pinchDetector;
    /**
     * A single listener instance serves both detectors, so isInScaleMode and prevScale set during
     * a pinch are visible to the scroll handling.
     */
    private GesturesListener gesturesListener = new GesturesListener();


    /**
     * Read once from the system display metrics when the class loads. onScroll uses them to turn
     * pixel scroll distances into angle deltas.
     */
    private static final float Y_DPI = Resources.getSystem().getDisplayMetrics().ydpi;
    private static final float SCREEN_DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public ClearVRGestureOrientationTracker() {
        this(new ClearVRGestureOrientationTrackerParameters());
    }

    public ClearVRGestureOrientationTracker(@NonNull ClearVRGestureOrientationTrackerParameters clearVRGestureOrientationTrackerParameters) {
        this.clearVRGestureOrientationTrackerParameters = clearVRGestureOrientationTrackerParameters;
    }

    @Override
    public void initialize(Context applicationContext, ClearVRViewInternalInterface clearVRViewInternalInterface, TrackerManagerExternalInterface trackerManagerExternalInterface) {
        super.initialize(applicationContext, clearVRViewInternalInterface, trackerManagerExternalInterface);
        // The touch listener needs a view to attach to, so initialization fails outright rather
        // than leaving a tracker that never receives input.
        if (this.clearVRViewInternalInterface.getView() == null) {
            throw new RuntimeException("[ClearVR] Cannot attach GestureOrientationTracker. No View specified.");
        }
        gestureDetector = new GestureDetector(this.applicationContext, gesturesListener);
        // The pinch detector exists only when pinch zoom is enabled, and onTouch checks the same
        // flag, so the null detector is never called.
        if (clearVRGestureOrientationTrackerParameters.isPinchZoomEnabled) {
            pinchDetector = new ScaleGestureDetector(this.applicationContext, gesturesListener);
        }
        this.clearVRViewInternalInterface.getView().setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                if (clearVRGestureOrientationTrackerParameters.isPinchZoomEnabled) {
                    pinchDetector.onTouchEvent(event);
                }
                // Returning true consumes every touch on the view, which also keeps the view
                // receiving the rest of each gesture after ACTION_DOWN.
                return true;
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The listener is detached before the detectors are cleared, so later touch events cannot
        // reach the nulled fields.
        this.clearVRViewInternalInterface.getView().setOnTouchListener(null);
        gestureDetector = null;
        pinchDetector = null;
    }

    @Override
    public void updateOrientation() {
        super.updateOrientation();
        // Orientation here changes only through touch callbacks, so a polled update has nothing to
        // do and just logs.
        Log.w(TAG, "[ClearVR] You should not call ClearVRGestureOrientationTracker.updateOrientation(). This makes no sense.");

    }

    /**
     * No hardware is needed for touch input, so this always reports support.
     */
    public static boolean getIsSupported(Context context) {
        return true;
    }

    private class GesturesListener implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
        /**
         * True between onScaleBegin and onScaleEnd; onScroll ignores drags then, so a pinch does
         * not also pan the view.
         */
        private boolean isInScaleMode;

        /**
         * -1 marks "not yet read": the first scroll or pinch seeds it from the current field of
         * view, and afterwards only onScale changes it.
         */
        private float prevScale = -1.0f;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isInScaleMode) {
                return true;
            }
            if (prevScale == -1.0f) {
                prevScale = trackerManagerExternalInterface.getVerticalFieldOfViewInDegree();
            }
            // Invert horizontal movement when the view is upside down.
            float multiplierX = Math.abs((trackerManagerExternalInterface.getDeltaY()) % 360.0d) > 90 && Math.abs((trackerManagerExternalInterface.getDeltaY()) % 360.0d) < 270 ? -1 : 1;
            // With isSensitivityConstantWithZoom the live field of view is used; otherwise the
            // cached prevScale, which was seeded at the first gesture or set by the last pinch.
            float validScale = clearVRGestureOrientationTrackerParameters.isSensitivityConstantWithZoom ? trackerManagerExternalInterface.getVerticalFieldOfViewInDegree() : prevScale;
            // Example: a field of view of 60, sensitivity 1 and ydpi 480 give 0.125; a distanceX
            // of 30 px at density 3 then yields -30 / 3 * 0.125 = -1.25 for totalMoveX.
            // GestureDetector reports distance as previous minus current position, so the negation
            // makes the view follow the finger.
            float sensitivity = (validScale * clearVRGestureOrientationTrackerParameters.sensitivity) / Y_DPI;
            float totalMoveX = ((-multiplierX * distanceX) / SCREEN_DENSITY) * sensitivity;
            float totalMoveY = ((-distanceY) / SCREEN_DENSITY) * sensitivity;

            // Both deltas are set before the single callback, so the receiver sees the X and Y
            // parts of the same scroll step.
            trackerManagerExternalInterface.setDeltaX(totalMoveX);
            trackerManagerExternalInterface.setDeltaY(totalMoveY);
            trackerManagerExternalInterface.cbOrientationChanged();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Without pinch zoom the detector is never created, so this guard only covers a
            // listener reached some other way.
            if (!clearVRGestureOrientationTrackerParameters.isPinchZoomEnabled) {
                return true;
            }
            if (prevScale == -1.0f) {
                prevScale = trackerManagerExternalInterface.getVerticalFieldOfViewInDegree();
            }
            // Example: with a range of 30 to 90 (span 60), prevScale 60 and a scale factor of 1.1
            // (fingers moving apart), the result is 60 - 0.1 * 60 = 54, a narrower field of view.
            // A factor of 0.9 gives 66.
            float newScale = prevScale + (-(detector.getScaleFactor() - 1) * (clearVRGestureOrientationTrackerParameters.verticalFieldOfViewInDegreeRange.getUpper() - clearVRGestureOrientationTrackerParameters.verticalFieldOfViewInDegreeRange.getLower()));
            newScale = validateScale(newScale);
            trackerManagerExternalInterface.setVerticalFieldOfViewInDegree(newScale);
            trackerManagerExternalInterface.cbCameraVerticalFieldOfViewChanged();

            // getScaleFactor is relative to the previous scale event, so storing the clamped
            // result makes successive steps accumulate from the last applied value.
            prevScale = newScale;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            isInScaleMode = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            isInScaleMode = false;
        }

        /**
         * Clamps to the configured range: with an upper bound of 90, an input of 95 returns 90,
         * and values inside the range pass through unchanged.
         */
        private float validateScale(float value) {
            if (value < clearVRGestureOrientationTrackerParameters.verticalFieldOfViewInDegreeRange.getLower()) {
                value = clearVRGestureOrientationTrackerParameters.verticalFieldOfViewInDegreeRange.getLower();
            } else if (value > clearVRGestureOrientationTrackerParameters.verticalFieldOfViewInDegreeRange.getUpper()) {
                value = clearVRGestureOrientationTrackerParameters.verticalFieldOfViewInDegreeRange.getUpper();
            }
            return value;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

}
