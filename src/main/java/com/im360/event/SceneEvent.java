/*
 * Scene event with one kind, SCENE_RESET at ordinal 0, and no accessors beyond Event.
 */
package com.im360.event;

public class SceneEvent extends Event
{
    public enum EventId
    {
        SCENE_RESET,
    }

    /**
     * Takes ownership of the native event through Event(long).
     */
    protected SceneEvent(long handle)
    {
        super( handle );
    }

    protected SceneEvent(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    /*
     *
     * Private jni methods
     *
     */
    private native void jniInit(long handle);

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }
}
