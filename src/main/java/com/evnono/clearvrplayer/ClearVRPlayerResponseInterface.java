package com.evnono.clearvrplayer;

/**
 * Implemented by the SDK user to receive the response to a request passed to the ClearVRPlayer.
 * The ClearVRPlayer, which calls it, gives it its callback method.
 */
public interface ClearVRPlayerResponseInterface {
}
