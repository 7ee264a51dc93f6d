package com.evnono.clearvrdecoder.util;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

/**
 * Implemented by the owner of DRM sessions.
 */
public interface DRMSessionInterface {
    /**
     * The session failed and cannot continue.
     */
    void cbEmergencyExit(String sdkEventId, ClearVRMessage clearVRMessage);

    void cbSignalSDKEvent(String sdkEventId, ClearVRMessage clearVRMessage);
}
