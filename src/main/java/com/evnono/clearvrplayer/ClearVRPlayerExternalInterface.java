package com.evnono.clearvrplayer;

/**
 * Implemented by the SDK user to receive the events of the ClearVRPlayer that answer no request.
 * The ClearVRPlayer, which calls it, gives it its callback method.
 */
public interface ClearVRPlayerExternalInterface {
}
