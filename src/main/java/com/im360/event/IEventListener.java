/*
 * Contract for receivers of events delivered through javaOnEvent.
 */
package com.im360.event;

public interface IEventListener
{
    public void javaOnEvent( Event event );
}
