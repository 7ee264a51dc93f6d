/*
 * Base wrapper for native events, giving access to the event id and message and letting a handler
 * stop further propagation; the one-argument constructor takes ownership of the handle. Subclasses
 * add their own accessors and EventId enums.
 */
package com.im360.event;

import com.im360.core.I3dObject;

public class Event extends I3dObject
{
        /*
     *
     *  Event manipulation methods
     *
     */
    public void stopPropagation()
    {
        jniStopPropagation( _handle );
    }

    public int getEventId()
    {
        return jniGetEventId( _handle );
    }

    public String getMessage()
    {
        return jniGetMessage( _handle );
    }

    /*
     *
     *  "Private" Functions
     *
     */

    protected Event(long handle)
    {
        this( handle, true );
    }

    protected Event(long handle, boolean takeOwnership)
    {
        super( handle, takeOwnership );
    }

    private native void	  jniStopPropagation(long handle);
    private native long   jniGetSender(long handle);
    private native int    jniGetEventId(long handle);
    private native String jniGetMessage(long handle);
}
