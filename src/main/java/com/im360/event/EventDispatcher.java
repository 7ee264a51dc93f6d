/*
 * Java face of a native event dispatcher: listeners are registered and removed by their native
 * handles, and dispatching can be switched on or off. Each of these methods returns early, with
 * false for the getter, when the dispatcher's handle is zero, and add and remove also skip a null
 * listener, so calls after release() are ignored. The no-argument constructor creates and owns a
 * new native dispatcher; PermissionManager subclasses it to wrap a shared one without ownership.
 */
package com.im360.event;

public class EventDispatcher extends com.im360.core.I3dObject implements IEventDispatcher
{
    /***************************************************
     *
     *  Public Methods
     *
     ***************************************************/

    /*
     *
     *  Event Listener Methods
     *
     */
    public void addEventListener(EventListener listener)
    {
        if ( listener == null || _handle == 0 )
        {
            return;
        }

        // Only the listener's native handle crosses to native code; a released listener's handle
        // is 0, and that zero is what gets passed.
        jniAddEventListener( _handle, listener.getNativeHandle() );
    }

    public void removeEventListener(EventListener listener)
    {
        if ( listener == null || _handle == 0 )
        {
            return;
        }

        jniRemoveEventListener( _handle, listener.getNativeHandle() );
    }

    public void setDispatchingEnabled(boolean value)
    {
        if ( _handle == 0 )
        {
            return;
        }
        jniSetDispatchingEnabled( _handle, value );
    }

    public boolean getDispatchingEnabled()
    {
        if ( _handle == 0 )
        {
            return false;
        }
        return jniGetDispatchingEnabled( _handle );
    }

    /***************************************************
     *
     *  Private Methods
     *
     ***************************************************/
    protected void jniInit()
    {
        jniInit( _handle );
    }

    public EventDispatcher()
    {
        this( jniCreate() );
    }

    public EventDispatcher( long handle )
    {
        this( handle, true );
    }

    public EventDispatcher( long handle, boolean isMyHandle )
    {
        super( handle, isMyHandle );
    }

    private native static long jniCreate();

    private native void jniAddEventListener  (long handle, long eventListenerHandle);
    private native void jniRemoveEventListener(long handle, long eventListenerHandle);
    private native void jniSetDispatchingEnabled(long handle, boolean value);
    private native boolean jniGetDispatchingEnabled(long handle);
    private native void jniInit(long handle);
}
