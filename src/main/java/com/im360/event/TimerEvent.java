/*
 * Timer event with a single kind, INTERVAL_REACHED at ordinal 0, and no data beyond Event's id and
 * message.
 */
package com.im360.event;

/*
 *
 * Specific Event Types
 *
 */

public class TimerEvent extends Event
{
    public enum EventId
    {
        INTERVAL_REACHED, // 0
    }

    /**
     * Owns the native event, since Event(long) passes true.
     */
    protected TimerEvent(long handle)
    {
        super( handle );
    }

    protected TimerEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    /*
     *
     * Internal jni methods
     *
     */
    private native void jniInit(long handle);

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }
}
