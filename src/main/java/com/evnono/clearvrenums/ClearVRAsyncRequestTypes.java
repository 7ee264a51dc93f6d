package com.evnono.clearvrenums;

/**
 * Each asynchronous API request receives a unique ID. When the request has completed,
 * the results are posted asynchronously using the ClearVRMessage construct. Each response
 * has a request type associated with it.
 */
public enum ClearVRAsyncRequestTypes {

    /**
     * The default value. Any unknown or unspecified requests have this ID.
     */
    Unknown(0),

    /**
     * A 'Initialize' request status update
     */
    Initialize(1),

    /**
     * A 'ParseMediaInfo' request status update
     */
    ParseMediaInfo(2),

    /**
     * A 'PrepareContentForPlayout' request status update
     */
    PrepareContentForPlayout(3),

    /**
     * A 'Start' request status update
     */
    Start(4),

    /**
     * A 'Pause' request status update
     */
    Pause(5),

    /**
     * A 'Unpause' request status update
     */
    Unpause(6),

    /**
     * A 'Seek' request status update
     */
    Seek(7),

    /**
     * A 'Stop' request status update
     */
    Stop(8),

    /**
     * A 'SwitchAudioTrack' request status update
     */
    SwitchAudioTrack(9),

    /**
     * A 'SwitchContent' update for the ClearVR Core
     */
    SwitchContent(10),

    /**
     * A 'ChangeStereoMode' update for the ClearVR Core
     */
    ChangeStereoMode(11),

    /**
     * A 'PrewarmCache' update for the ClearVR Core
     */
    PrewarmCache(12),

    /**
     * A 'ContentSupportedTest' update for the ClearVR Core
     */
    ContentSupportedTest(14),

    /**
     * Initialization of the ClearVRPlayer itself.
     */
    ClearVRPlayerInitialize(999);

    /**
     * The explicit number, not ordinal(), identifies the request type. 13 is skipped and
     * ClearVRPlayerInitialize jumps to 999, so ordinals stop matching from ContentSupportedTest on
     * (ordinal 13, value 14). Reordering constants changes their ordinals but never these values.
     */
    final int value;

    ClearVRAsyncRequestTypes(final int value) {
        this.value = value;
    }

    /**
     * Get the value of this enumeration.
     */
    public int getValue() {
        return value;
    }
}
