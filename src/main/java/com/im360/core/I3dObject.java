/*
 * Base wrapper for a native object known by a long handle. Construction records the handle and
 * whether this wrapper owns it, then, for a non-zero handle, calls the subclass's jniInit override
 * to bind native state. release(), also run from finalize(), destroys the native object only when
 * owned and always zeroes the handle, so a second release does nothing; subclasses treat a zero
 * handle as no object.
 */
package com.im360.core;

import android.app.Activity;
import android.util.Log;

public class I3dObject
{
    protected long _handle = 0;

    protected I3dObject( long handle )
    {
        init( handle, true );
    }

    protected I3dObject( long handle, boolean isMyHandle )
    {
        init( handle, isMyHandle );
    }

    private void init( long handle, boolean isMyHandle )
    {
        Log.d( Config.TAG, toString() + ": " + getClass().getName() + "::init, handle: " + handle + ", takeOwnership: " + isMyHandle );
        if ( _handle != 0 )
        {
            return;
        }

        _handle = handle;
        _myHandle = isMyHandle;

        if ( _handle == 0 )
        {
            return;
        }

        // This runs inside the base constructor, before any subclass field initializers, so
        // overrides may rely on _handle only.
        jniInit();

    }

    protected void jniInit()
    {
        Log.wtf( Config.TAG, toString() + ": jniInit must be overridden by subclass." );
    }

    protected void finalize()  throws Throwable
    {
        release();
        super.finalize();
    }

    public void release()
    {
        if ( _handle != 0 && _myHandle )
        {
            jniDestroy( _handle );
        }
        _handle = 0;
    }

    private native long jniDestroy(long handle);


    public long getNativeHandle()
    {
        return _handle;
    }

    public boolean getIsNativeOwner()
    {
        return _myHandle;
    }

    public void takeOwnership()
    {
        _myHandle = true;
    }

    public void setActivity(Activity activity)
    {
        jniSetActivity( _handle, activity );
    }

    private native void jniSetActivity(long handle, Activity activity);

    /*
     *
     *  "Private" Members
     *
     */

    private boolean _myHandle;
}
