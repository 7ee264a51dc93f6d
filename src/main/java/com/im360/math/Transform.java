package com.im360.math;

import com.im360.event.EventDispatcher;

/**
 * 3D transform object.
 */
public class Transform extends EventDispatcher {

    public Transform() {
        this(jniCreate());
    }

    public Transform(long nhandle) {
        this(nhandle, true);
    }

    public Transform(long nhandle, boolean created) {
        super(nhandle, created);
    }

    /**
     * gets the global x position of the transform
     * <p>
     * note this is a local copy, any changes made to this value won't
     * reflect in the transform until its set with setX
     *
     * @return global x transform value
     */
    public float getX() {
        return jniGetX(_handle);
    }

    /**
     * sets the global x position of the transform
     *
     * @param value x transform value
     */
    public void setX(float value) {
        jniSetX(_handle, value);
    }

    /**
     * gets the global y position of the transform
     * <p>
     * note this is a local copy, any changes made to this value won't
     * reflect in the transform until its set with setY
     *
     * @return global y transform value
     */
    public float getY() {
        return jniGetY(_handle);
    }

    /**
     * sets the global Y position of the transform
     *
     * @param value y transform value
     */
    public void setY(float value) {
        jniSetY(_handle, value);
    }

    /**
     * gets the global z position of the transform
     * <p>
     * note this is a local copy, any changes made to this value won't
     * reflect in the transform until its set with setZ
     *
     * @return global z transform value
     */
    public float getZ() {
        return jniGetZ(_handle);
    }

    /**
     * sets the global z position of the transform
     *
     * @param value z transform value
     */
    public void setZ(float value) {
        jniSetZ(_handle, value);
    }

    /**
     * sets the 3d position of the transform
     *
     * @param x x position of the transform
     * @param y y position of the transform
     * @param z z position of the transform
     */
    public void setPosition(float x, float y, float z) {
        jniSetPosition(_handle, x, y, z);
    }

    /**
     * gets the global X rotation angle of the transform in degrees
     *
     * @return global x rotation value
     */
    public float getRotationX() {
        return jniGetRotationX(_handle);
    }

    /**
     * sets the global X rotation angle of the transform in degrees
     *
     * @param value rotation around the x axis in degrees
     */
    public void setRotationX(float value) {
        jniSetRotationX(_handle, value);
    }

    /**
     * gets the global Y rotation angle of the transform in degrees
     *
     * @return global y rotation value
     */
    public float getRotationY() {
        return jniGetRotationY(_handle);
    }

    /**
     * sets the global Y rotation angle of the transform in degrees
     *
     * @param value rotation around the y axis in degrees
     */
    public void setRotationY(float value) {
        jniSetRotationY(_handle, value);
    }

    /**
     * gets the global Z rotation angle of the transform
     *
     * @return global z rotation value
     */
    public float getRotationZ() {
        return jniGetRotationZ(_handle);
    }

    /**
     * sets the global z rotation angle of the transform in degrees
     *
     * @param value rotation around the z axis in degrees
     */
    public void setRotationZ(float value) {
        jniSetRotationZ(_handle, value);
    }

    /**
     * sets the global rotation of the transform in degrees
     *
     * @param x x angle rotation in degrees
     * @param y y angle rotation in degrees
     * @param z z angle rotation in degrees
     */
    public void setRotation(float x, float y, float z) {
        jniSetRotation(_handle, x, y, z);
    }

    /**
     * gets the x axis scaling factor of the transform
     *
     * @return global x scale value
     */
    public float getScaleX() {
        return jniGetScaleX(_handle);
    }

    /**
     * sets the x axis scaling factor of the transform
     *
     * @param value scale factor of the x axis
     */
    public void setScaleX(float value) {
        jniSetScaleX(_handle, value);
    }

    /**
     * gets the y axis scaling factor of the transform
     *
     * @return global y scale value
     */
    public float getScaleY() {
        return jniGetScaleY(_handle);
    }

    /**
     * sets the y axis scaling factor of the transform
     *
     * @param value scale factor of the y axis
     */
    public void setScaleY(float value) {
        jniSetScaleY(_handle, value);
    }

    /**
     * gets the z axis scaling factor of the transform
     *
     * @return global z scale value
     */
    public float getScaleZ() {
        return jniGetScaleZ(_handle);
    }

    /**
     * sets the z axis scaling factor of the transform
     *
     * @param value scale factor of the z axis
     */
    public void setScaleZ(float value) {
        jniSetScaleZ(_handle, value);
    }

    /**
     * sets the scaling factor of all axis
     *
     * @param x global scale factor of the x axis
     * @param y global scale factor of the y axis
     * @param z global scale factor of the z axis
     */
    public void setScale(float x, float y, float z) {
        jniSetScale(_handle, x, y, z);
    }

    /**
     * sets the scaling factor of all axis equaly
     *
     * @param value global scale factor of all axis
     */
    public void setUniformScale(float value) {
        jniSetUniformScale(_handle, value);
    }

    /**
     * gets the euler angles of the transform for the given order
     * <p>
     * euler angles are defined as the rotation around each axis in the
     * given order with respect to each of the axis identified by the enumerated value.
     * <p>
     * order can only be one of the following.
     * <p>
     * XYZ X angle, Y angle, Z angle
     * XZY X angle, Z angle, Y angle
     * YZX Y angle, Z angle, X angle
     * YXZ Y angle, X angle, Z angle
     * ZXY Z angle, X angle, Y angle
     * ZYX Z angle, Y angle, X angle
     */
    public Vec3 getEulerAngles(EulerOrder order) {
        float[] eulerAngles = jniGetEulerAngles(_handle, order.ordinal());

        if (eulerAngles == null) {
            return null;
        }

        return new Vec3(eulerAngles[0], eulerAngles[1], eulerAngles[2]);
    }

    @Override
    protected void jniInit() {
        jniInit(_handle);
    }

    private static native long jniCreate();

    private native void jniInit(long nhandle);

    private native float jniGetX(long nhandle);

    private native void jniSetX(long nhandle, float value);

    private native float jniGetY(long nhandle);

    private native void jniSetY(long nhandle, float value);

    private native float jniGetZ(long nhandle);

    private native void jniSetZ(long nhandle, float value);

    private native void jniSetPosition(long nhandle, float x, float y, float z);

    private native float jniGetRotationX(long nhandle);

    private native void jniSetRotationX(long nhandle, float value);

    private native float jniGetRotationY(long nhandle);

    private native void jniSetRotationY(long nhandle, float value);

    private native float jniGetRotationZ(long nhandle);

    private native void jniSetRotationZ(long nhandle, float value);

    private native void jniSetRotation(long nhandle, float x, float y, float z);

    private native float jniGetScaleX(long nhandle);

    private native void jniSetScaleX(long nhandle, float value);

    private native float jniGetScaleY(long nhandle);

    private native void jniSetScaleY(long nhandle, float value);

    private native float jniGetScaleZ(long nhandle);

    private native void jniSetScaleZ(long nhandle, float value);

    private native void jniSetScale(long nhandle, float x, float y, float z);

    private native void jniSetUniformScale(long _handle, float value);

    private native float[] jniGetEulerAngles(long nhandle, int order);
}
