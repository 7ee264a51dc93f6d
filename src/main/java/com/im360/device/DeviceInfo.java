/*
 * Wraps a native device-state object holding screen rotation, device orientation and whether a VR
 * headset is in use. The no-argument constructor creates a new native object that this wrapper
 * owns, while the other constructors wrap an existing handle. Once the handle is zero, the
 * orientation and headset setters do nothing and the headset getter returns false.
 */
package com.im360.device;

import android.util.Log;

import com.im360.core.I3dObject;

public class DeviceInfo extends I3dObject
{
    public float get2DScreenRotation() {
        Log.i("im360", "DeviceInfo() get screen rotation ");
        return jniGet2DScreenRotation( _handle );
    }

    public void setOrientationFromDeviceMatrix(float[] matrix)
    {
        if ( _handle == 0 )
        {
            return;
        }

        jniSetOrientationFromDeviceMatrix( _handle, matrix );
    }

    public boolean getIsUsingVrHeadset()
    {
        if ( _handle == 0 )
        {
            return false;
        }

        return jniGetIsUsingVrHeadset( _handle );
    }

    public void setIsUsingVrHeadset(boolean value)
    {
        if ( _handle == 0 )
        {
            return;
        }

        jniSetIsUsingVrHeadset( _handle, value );
    }

    /*
     *
     *  "Private" Members
     *
     */

    protected void jniInit()
    {
        jniInit( _handle );
    }

    public DeviceInfo()
    {
        // jniCreate runs before the base constructor, and the one-argument chain then passes
        // ownership true, so release() destroys the created native object.
        this( jniCreate() );
    }

    public DeviceInfo(long handle)
    {
        this( handle, true );
    }

    public DeviceInfo(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    private native static long jniCreate();

    private native void jniInit(long handle);

    private native float jniGet2DScreenRotation(long handle);
    private native void jniSetOrientationFromDeviceMatrix(long handle, float[] matrix);
    private native boolean jniGetIsUsingVrHeadset(long handle);
    private native void jniSetIsUsingVrHeadset(long handle, boolean value);

    private static DeviceInfo _instance;
}
