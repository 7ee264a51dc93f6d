package com.evnono.clearvrcorewrapper;

/**
 * Interface defining external methods available to and implemented by client implementations
 */
public interface QuasaRioWrapperExternalInterface {

    /**
     * Callback for the completion of an async operation.
     * @param clearVRAsyncRequestResponse - the original (async) request, its id and its response
     */
    void cbQuasaRioWrapperRequestCompleted(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse);

    /**
     * Callback method triggered by the Core wrapper for message communication back to the calling party.
     * @param message - the message sent back to the application
     */
    void cbQuasaRioWrapperMessage(ClearVRMessage message);

    /** Audio render configuration constants */
    String TM_AUDIO_CODEC_AAC            = "aac_lc_adts";

    /**
     * DEFAULT is the same value as MEDIA_CODEC, so the two cannot be told apart.
     */
    int    TM_AUDIO_DECODER_TYPE_DEFAULT       = 0x1;
    int    TM_AUDIO_DECODER_TYPE_MEDIA_CODEC   = 0x1;

    /**
     * DEFAULT is the same value as AUDIO_TRACK.
     */
    int TM_AUDIO_PLAYBACK_ENGINE_TYPE_DEFAULT          = 0x1;
    int TM_AUDIO_PLAYBACK_ENGINE_TYPE_AUDIO_TRACK      = 0x1;
    int TM_AUDIO_PLAYBACK_ENGINE_TYPE_OPEN_SL          = 0x2;

    /**
     * Track types are grouped by hundreds, and each _SOL variant is its base value plus 1.
     */
    int TM_AUDIO_TRACK_TYPE_NON_SPATIAL = 100;
    int TM_AUDIO_TRACK_TYPE_FOA = 200;
    int TM_AUDIO_TRACK_TYPE_FOA_SOL = 201;
    int TM_AUDIO_TRACK_TYPE_HOA = 300;
    int TM_AUDIO_TRACK_TYPE_HOA_SOL = 301;

    // Default timeout for preparing content, in milliseconds.
    int DEFAULT_CLEAR_VR_CORE_PREPARE_CONTENT_TIMEOUT_IN_MILLISECONDS                   = 30000;

    // Request ID used when no request is associated
    int TM_REQUEST_ID_NOT_SET = 1;
    /**
     * Both reserved ids are below 1000, the lowest id getRequestId() can return.
     */
    int TM_REQUEST_ID_INVALID = 0; // Request ID is invalid
}
