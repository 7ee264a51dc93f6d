/*
 * Transform event for position (0), rotation (1) and scale (2) changes, with no accessors beyond
 * Event.
 */
package com.im360.event;

public class TransformEvent extends Event
{
    public enum EventId
    {
        POSITION_CHANGED,
        ROTATION_CHANGED,
        SCALE_CHANGED,
    }

    /**
     * Wraps and owns the native event through Event(long).
     */
    protected TransformEvent(long handle)
    {
        super( handle );
    }

    protected TransformEvent(long handle, boolean isMyHandle)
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
