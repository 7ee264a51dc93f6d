package com.evnono.clearvrplayer;

/**
 * The type of a ClearVREvent: a state change of the player, or another event.
 */
public enum ClearVREventTypes {
    GenericMessage,
    ContentFormatChanged,
    RenderModeChanged,
    StateChangedUninitialized,
    StateChangedInitializing,
    StateChangedInitialized,
    StateChangedPreparingCore,
    StateChangedCorePrepared,
    StateChangedPreparingContentForPlayout,
    StateChangedContentPreparedForPlayout,
    StateChangedPlaying,
    StateChangedPausing,
    StateChangedPaused,
    StateChangedBuffering,
    StateChangedSeeking,
    StateChangedFinished,
    StateChangedStopping,
    StateChangedStopped,
    StateChangedSwitchingContent,
    AudioTrackChanged,
    StereoscopicModeChanged,
    // The response to each request, named after its ClearVRAsyncRequestTypes.
    ClearVRPlayerInitializeResponse,
    ParseMediaInfoResponse,
    PrepareContentForPlayoutResponse,
    StartResponse,
    PauseResponse,
    UnpauseResponse,
    SeekResponse,
    StopResponse,
    SwitchAudioTrackResponse,
    SwitchContentResponse,
    ChangeStereoModeResponse,
    PrewarmCacheResponse
}
