package com.evnono.clearvrplayer;

/**
 * Implemented by the SDK user to receive the events of the ClearVRPlayer that answer no request:
 * state changes, content format and render mode changes, and the core's messages.
 */
public interface ClearVRPlayerExternalInterface {
    /**
     * Called on the main thread.
     */
    void cbClearVREvent(ClearVREvent clearVREvent, ClearVRPlayer clearVRPlayer);
}
