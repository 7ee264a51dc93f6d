/*
 * Screen event with one kind, SCREEN_SET, and no data beyond Event's id and message.
 */
package com.im360.event;

/*
 *
 * Specific Event Types
 *
 */
public class ScreenEvent extends Event
{
    public enum EventId
    {
        SCREEN_SET,
    }

    /*
     *
     * Internal jni methods
     *
     */
    protected ScreenEvent(long handle)
    {
        super( handle );
    }

    /**
     * takeOwnership decides whether release() destroys the native event; the one-argument form
     * passes true.
     */
    protected ScreenEvent(long handle, boolean takeOwnership)
    {
        super( handle, takeOwnership );
    }

    /*
     *
     * Internal native jni methods
     *
     */
    private native void	  jniInit(long handle);
    protected void jniInit()
    {
        jniInit( _handle );
    }
}
