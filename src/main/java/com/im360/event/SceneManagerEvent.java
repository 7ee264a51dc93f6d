/*
 * Scene manager event signalling that a scene was activated (0) or deactivated (1), with no
 * accessors beyond Event.
 */
package com.im360.event;

public class SceneManagerEvent extends Event
{
    public enum EventId
    {
        SCENE_ACTIVATED,
        SCENE_DEACTIVATED,
    }

    /**
     * Owns the wrapped native event, since Event(long) passes true.
     */
    protected SceneManagerEvent(long handle)
    {
        super( handle );
    }

    protected SceneManagerEvent(long handle, boolean isMyHandle)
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
