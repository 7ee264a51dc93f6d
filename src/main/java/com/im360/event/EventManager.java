/*
 * Singleton wrapper around the native event manager from jniGetHandle; dispatchEvents forwards a
 * dispatch request for that manager to native code.
 */
package com.im360.event;

public class EventManager extends com.im360.core.I3dObject
{
    public static synchronized EventManager instance()
    {
        if ( _instance == null )
        {
            _instance = new EventManager();
        }
        return _instance;
    }

    public void dispatchEvents()
    {
        jniDispatchEvents( _handle );
    }

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }

    private native void jniDispatchEvents(long handle);

    private native void jniInit(long handle);

    private native static long jniGetHandle();

    private EventManager()
    {
        // The one-argument base constructor marks this wrapper as owner, so release() would
        // destroy the shared native manager.
        super( jniGetHandle() );
    }

    private static EventManager _instance;
}
