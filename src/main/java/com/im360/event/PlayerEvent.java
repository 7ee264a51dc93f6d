/*
 * Player event with kinds for a scene manager being set (0) and a snapshot being saved (1); it
 * adds no accessors to Event.
 */
package com.im360.event;

public class PlayerEvent extends Event
{
    public enum EventId
    {
        SCENE_MANAGER_SET,
        SNAPSHOT_SAVED,
    }

    protected PlayerEvent(long handle)
    {
        super( handle );
    }

    protected PlayerEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    /*
     *
     *  Private JNI methods
     *
     */
    private native void jniInit(long handle);

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }
}
