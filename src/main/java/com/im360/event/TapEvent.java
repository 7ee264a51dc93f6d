/*
 * Tap event reporting the screen coordinates of a tap, read from the native event through the
 * wrapper's handle.
 */
package com.im360.event;

/*
 *
 * Specific Event Types
 *
 */
public class TapEvent extends Event
{
    public enum EventId
    {
        Tapped
    }

    /*
     *
     * Internal jni methods
     *
     */
    protected TapEvent(long handle)
    {
        super( handle );
    }

    protected TapEvent(long handle, boolean takeOwnership)
    {
        super( handle, takeOwnership );
    }

    /*
     *
     * shared event methods
     *
     */
    public float getScreenX()
    {
        // After release() the handle is zero, and -1.0 is returned as a sentinel instead of
        // calling native code.
        if ( getNativeHandle() == 0 )
        {
            return -1.0f;
        }
        return jniGetScreenX( getNativeHandle() );
    }

    public float getScreenY()
    {
        // Same zero-handle rule as getScreenX.
        if ( getNativeHandle() == 0 )
        {
            return -1.0f;
        }
        return jniGetScreenY( getNativeHandle() );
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

    private native float jniGetScreenX(long handle);
    private native float jniGetScreenY(long handle);

}
