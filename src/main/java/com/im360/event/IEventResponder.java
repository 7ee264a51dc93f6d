package com.im360.event;

/**
 * Receives the events an EventListener hears from native code.
 */
public interface IEventResponder
{
    public void onEvent( Event event );
}
