package com.evnono.clearvrparameters;

import android.util.Range;

/*
 * Gesture-based camera controller configuration.
 */
public class ClearVRGestureOrientationTrackerParameters {
    /** Default allowed vertical field of view range in degrees. */
    private static final Range<Float> DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE_RANGE = new Range<>(20.0f, 60.0f);
    /** Default orientation sensitivity. */
    private static final float DEFAULT_SENSITIVITY = 1.0f;
    /** Default for keeping the sensitivity constant with zoom. */
    private static final boolean DEFAULT_IS_SENSITIVITY_CONSTANT_WITH_ZOOM = true;

    /** Flag that allows pinch zooming. */
    public final boolean isPinchZoomEnabled;
    /** Allowed vertical field of view range in degrees. */
    public final Range<Float> verticalFieldOfViewInDegreeRange;
    /** Virtual camera orientation sensitivity. */
    public final float sensitivity;
    /** When enabled, the sensitivity stays constant when zooming. */
    public final boolean isSensitivityConstantWithZoom;

    /**
     * Default enables pinch zoom between 20 and 60 degrees, with sensitivity 1.0 kept constant
     * while zooming. The upper bound 60 equals the default field of view in CameraParameters.
     */
    public ClearVRGestureOrientationTrackerParameters() {
        this(
                true,
                DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE_RANGE,
                DEFAULT_SENSITIVITY,
                DEFAULT_IS_SENSITIVITY_CONSTANT_WITH_ZOOM
        );
    }

    /**
     * Nothing is validated; the range and sensitivity are stored as given.
     */
    public ClearVRGestureOrientationTrackerParameters(boolean is_pinch_zoom_enabled, Range<Float> vertical_field_of_view_in_degree_range, float sensitivity, boolean is_sensitivity_constant_with_zoom) {
        this.isPinchZoomEnabled = is_pinch_zoom_enabled;
        this.verticalFieldOfViewInDegreeRange = vertical_field_of_view_in_degree_range;
        this.sensitivity = sensitivity;
        this.isSensitivityConstantWithZoom = is_sensitivity_constant_with_zoom;
    }
}
