package com.evnono.clearvrenums;

/**
 * What a video decoder must do to decode a new configuration.
 */
public enum VideoDecoderReconfigureAction {
    /**
     * The current decoder can continue as it is.
     */
    NO_RECONFIGURE,

    /**
     * The current decoder can be kept, but must be reconfigured.
     */
    SOFT_RECONFIGURE,

    /**
     * The current decoder must be released and a new one created.
     */
    HARD_RECONFIGURE,

    /**
     * No decoder on this device can decode the new configuration.
     */
    UNABLE_TO_RECONFIGURE_NO_COMPATIBLE_DECODER
}
