/*
 * Passes events arriving through javaOnEvent to the overridable onEvent, which hands them to the
 * IEventResponder set with setEventResponder. The no-argument constructor creates and owns a new
 * native listener, whose handle an EventDispatcher registers.
 */
package com.im360.event;

public class EventListener extends com.im360.core.I3dObject implements IEventListener
{
    /*
     *
     *  Public Members
     *
     */
    public EventListener()
    {
        this( jniCreate() );
    }

    public EventListener(long handle)
    {
        this( handle, true );
    }

    public EventListener(long handle, boolean isMyHandle)
    {
        super( handle, isMyHandle );
    }

    /*
     *
     * Event Responder methods
     *
     */
    public void setEventResponder(IEventResponder eventResponder)
    {
        _eventResponder = eventResponder;
    }

    public IEventResponder getEventResponder()
    {
        return _eventResponder;
    }

    /*
     *
     *  "Private Methods"
     *
     */

    protected void onEvent(Event event )
    {
        // With no responder set the event is dropped; a subclass can override onEvent to handle
        // events without one.
        if ( _eventResponder != null )
        {
            _eventResponder.onEvent( event );
        }
    }

    /*
     *
     * Internal jni methods
     *
     * The underlying native code makes this call
     *
     */
    public void javaOnEvent(Event event)
    {
        onEvent( event );
    }

    @Override
    protected void jniInit()
    {
        jniInit( _handle );
    }

    private native static long jniCreate();

    private native void	jniInit(long handle);


    /*
     *
     *  Private Members
     *
     */

    private IEventResponder _eventResponder;
}
