/*
 * Event from a time sequence manager when a sequence is added (0) or removed (1); it adds nothing
 * to Event's accessors.
 */
package com.im360.event;

public class TimeSequenceManagerEvent extends Event
{
    public enum EventId
    {
        SEQUENCE_ADDED,
        SEQUENCE_REMOVED,
    }

    /**
     * Takes ownership of the native event through Event(long).
     */
    protected TimeSequenceManagerEvent(long handle)
    {
        super( handle );
    }

    protected TimeSequenceManagerEvent(long handle, boolean isMyHandle)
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
