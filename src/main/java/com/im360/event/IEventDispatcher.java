/*
 * Contract for objects that accept and drop EventListener registrations.
 */
package com.im360.event;

public interface IEventDispatcher
{
    public void addEventListener( EventListener listener );
    public void removeEventListener( EventListener listener );
}
