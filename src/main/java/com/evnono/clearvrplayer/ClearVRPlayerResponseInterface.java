package com.evnono.clearvrplayer;

/**
 * Implemented by the SDK user to receive the response to a request passed to the ClearVRPlayer.
 */
public interface ClearVRPlayerResponseInterface {
    /**
     * Called once per request, on the main thread.
     */
    void cbResponse(ClearVREvent clearVREvent, ClearVRPlayer clearVRPlayer);
}
