/*
 * Scene-node event for parent and component changes, with no data beyond what Event provides.
 */
package com.im360.event;

public class NodeEvent extends Event
{
    public enum EventId
    {
        ADDED_TO_PARENT,
        REMOVED_FROM_PARENT,
        COMPONENT_ADDED,
        COMPONENT_REMOVED,
    }

    /*
     *
     *  Private Members
     *
     */
    protected NodeEvent(long handle)
    {
        // Chains to the two-argument form with ownership true, matching Event(long).
        this( handle, true );
    }

    protected NodeEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    private native void jniInit(long handle);


    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }

}
