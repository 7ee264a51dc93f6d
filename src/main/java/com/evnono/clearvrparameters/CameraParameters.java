package com.evnono.clearvrparameters;

/*
 * Camera related parameters.
 */
public class CameraParameters {
    /** Default vertical field of view in degrees. */
    static final float DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE = 60.0f;
    /** Default near Z-buffer value. */
    private static final float DEFAULT_Z_NEAR = 0.1f;
    /** Default far Z-buffer value. */
    private static final float DEFAULT_Z_FAR = 1000.f;
    /** Vertical field of view in degrees. */
    public float verticalFieldOfViewInDegree;
    /** Near Z-buffer value. */
    public float zNear;
    /** Far Z-buffer value. */
    public float zFar;

    /**
     * Constructor using the default values.
     */
    public CameraParameters() {
        // Defaults: 60 degree vertical field of view, near plane 0.1, far plane 1000.
        this(DEFAULT_VERTICAL_FIELD_OF_VIEW_IN_DEGREE, DEFAULT_Z_NEAR, DEFAULT_Z_FAR);
    }

    /**
     * Constructor using the default Z-buffer values.
     * @param vertical_field_of_view_in_degree vertical field of view in degrees.
     */
    public CameraParameters(float vertical_field_of_view_in_degree) {
        this(vertical_field_of_view_in_degree, DEFAULT_Z_NEAR, DEFAULT_Z_FAR);
    }

    /**
     * Constructor.
     * @param vertical_field_of_view_in_degree vertical field of view in degrees.
     * @param z_near near Z-buffer value.
     * @param z_far far Z-buffer value.
     */
    public CameraParameters(float vertical_field_of_view_in_degree, float z_near, float z_far) {
        // Nothing is checked; the caller must keep zNear below zFar and the field of view
        // positive.
        this.verticalFieldOfViewInDegree = vertical_field_of_view_in_degree;
        this.zNear = z_near;
        this.zFar = z_far;
    }
}
