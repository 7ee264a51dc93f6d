/*
 * Time sequence event for frames added (0) or removed (1), with no accessors beyond Event.
 */
package com.im360.event;

public class TimeSequenceEvent extends Event
{
    public enum EventId
    {
        FRAME_ADDED,
        FRAME_REMOVED,
    }

    /**
     * Owns the wrapped native event through Event(long)'s ownership flag of true.
     */
    protected TimeSequenceEvent(long handle)
    {
        super( handle );
    }

    protected TimeSequenceEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    /*
     *
     * Private JNI methods
     *
     */
    private native void jniInit(long handle);

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }

}
