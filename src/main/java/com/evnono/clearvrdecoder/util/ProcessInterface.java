package com.evnono.clearvrdecoder.util;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

/**
 * Implemented by the owner of a process (decoder, playback engine, DRM manager, core) to learn what
 * the process does.
 */
public interface ProcessInterface {
    enum ProcessTypes {
        TM_PROCESS_CLEAR_VR_CORE_WRAPPER,
        TM_PROCESS_CLEAR_VR_CORE,
        TM_PROCESS_AUDIO_PLAYBACK_ENGINE,
        TM_PROCESS_AUDIO_DECODER,
        TM_PROCESS_VIDEO_DECODER,
        TM_PROCESS_DRM_MANAGER
    }

    void cbProcessIsInitialized(ProcessTypes processType, ClearVRMessage clearVRMessage);

    void cbProcessIsRunning(ProcessTypes processType, ClearVRMessage clearVRMessage);

    void cbProcessIsStopped(ProcessTypes processType, ClearVRMessage clearVRMessage);

    /**
     * The process failed and cannot continue; the owner must stop.
     */
    void cbProcessEmergencyExit(ProcessTypes processType, String sdkEventId, ClearVRMessage clearVRMessage);

    void cbProcessSignalSDKEvent(ProcessTypes processType, String sdkEventId, ClearVRMessage clearVRMessage);

    void cbProcessGenericMessage(ProcessTypes processType, ClearVRMessage clearVRMessage);

    void cbProcessHandleQuasaRioException(ProcessTypes processType, Exception exception, boolean isFatal);
}
