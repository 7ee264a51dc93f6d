/*
 * Playback time event whose kinds cover changes to current time, duration and buffered start and
 * end times; getTime reads one float value from the native event.
 */
package com.im360.event;

/*
 *
 * Specific Event Types
 *
 */

public class TimeChangeEvent extends Event
{
    public enum EventId
    {
        TIME_CHANGED,
        DURATION_CHANGED,
        BUFFERED_START_TIME_CHANGED,
        BUFFERED_END_TIME_CHANGED,
    }

    /*
     *
     *  Private jni methods
     *
     */
    protected TimeChangeEvent(long handle)
    {
        // Owns the native event through Event(long).
        super( handle );
    }

    protected TimeChangeEvent(long handle, boolean takeOwnership)
    {
        super( handle, takeOwnership );
    }


    private native void  jniInit(long handle);
    private native float jniGetTime(long handle);

    public float getTime()
    {
        return jniGetTime(_handle);
    }

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }
}
