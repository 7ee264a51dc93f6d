package com.evnono.clearvrenums;

/**
 * The possible ClearVRMessage codes.
 */
public enum ClearVRMessageCodes {

    /**
     * Also the lookup fallback, so 0 and any unlisted integer both come back as Unknown.
     */
    Unknown(0),

    /**
     * Warning of generic/unspecified nature.
     */
    GenericWarning(-2001),

    /**
     * The component encountered a fatal error. Best course of action is to
     * dispose of the component and/or close the application/browser window.
     */
    GenericFatalError(-2002),

    /**
     * Could not set the requested render mode (mono, stereo monoscopic)
     */
    SetRenderModeFailed(-2003),

    /**
     * Use of the API is not supported on the current operating system.
     */
    APINotSupportedOnThisPlatform(-2004),

    /**
     * Depracated: Unspecified failure has occured.
     */
    UnspecifiedFailure(-1000),

    /**
     * Not used. ClearVR can be initialized multiple times.
     */
    AlreadyInitialized(-1001),

    /**
     * Perhaps due to an unhandled error, an exception has thrown by ClearVR Core. The
     * optional payload contains more information about this event.
     */
    FatalExceptionFromQuasaRio(-1002),

    /**
     * The parameters used to create a QuasaRio instance were not valid.
     */
    QuasaRioNotProperlyInitialized(-1003),

    /**
     * An error occured whilst parsing the media info
     */
    QuasaRioUnableToParseMediaInfo(-1004),

    /**
     * The device cannot be fingerprinted and therefore not be used with ClearVR
     */
    CannotGenerateDeviceAppId(-1005),

    /**
     * The start timeout has expired. There was an issue loading
     * the requested content.
     */
    ContentLoadingTimeout(-1006),

    /**
     * The start timeout has expired. There was an issue initializing
     * the ClearVR Core component.
     */
    QuasaRioInitializationTimeout(-1007),

    /**
     * One of more of the proxy settings were either invalid or unsupported in
     * this version.
     */
    InvalidOrUnsupportedProxySettings(-1008),

    /**
     * The device is not supported.
     */
    DeviceNotSupported(-1009),

    /**
     * The video decoder is not initialzied yet.
     */
    VideoDecoderNotInitialized(-1010),

    /**
     * The video decoder encountered an error. The player might no longer be operational.
     */
    VideoDecoderDecodingFailure(-1011),

    /**
     * No hardware video decoder available
     */
    NoHardwareVideoDecoderAvailable(-1012),

    /**
     * The video decoder cannot decode a frame
     */
    VideoDecoderCannotDecodeFrame(-1013),

    /**
     * The video decoder does not support the profile and/or profile level of the video
     */
    VideoDecoderDoesNotSupportProfileOrLevel(-1014),

    VideoMimeTypeNotSupportedBySDK(-1015),

    /**
     * The device codec could not be (re)configured for the current platform capabilities
     */
    VideoDecoderCannotConfigureDecoder(-1016),

    /**
     * The audio decoder is not initialized yet. Audio cannot play if it is not initialized first.
     */
    AudioDecoderNotInitialized(-1020),

    /**
     * The audio decoder encountered an error. The player might no longer be operational.
     */
    AudioDecoderDecodingFailure(-1021),

    /**
     * The audio decoder could not decode an audio sample. The player may still continue with a next sample
     */
    AudioDecoderCannotDecodeSample(-1022),

    /**
     * The AudioSpecificConfig for this stream is not supported by the platform
     */
    AudioDecoderFormatNotSupported(-1023),

    /**
     * The audio buffer is not filled and no audio playback is possible (e.g.
     * playback has not started or has been paused).
     */
    AudioPlaybackEngineNotInitialized(-1030),

    /**
     * The audio playback engine encountered an error. The player might no longer be operational.
     */
    AudioPlaybackEngineFailure(-1031),

    /**
     * Catch all for when video DRM threw an error code that is not documented yet
     */
    VideoDRMGenericError(-1050),

    /**
     * The video DRM doesn't support the DRM scheme list provided
     */
    VideoDRMSchemeUnsupported(-1051),

    /**
     * The server denied the video DRM session during session establishment
     */
    VideoDRMSessionDeniedByServer(-1052),

    /**
     * This device is unable to provision this DRM scheme
     */
    VideoDRMUnableToProvision(-1053),

    /**
     * Warning of a non-pathological, human actionable condition.
     */
    UnspecifiedWarning(-1100),

    /**
     * Exception error code are negative. All of them contain a stack trace in the message
     * of the message. Particularly when raising an exception bug report please include
     * the full stack trace (which is most of the message).
     */
    NonFatalExceptionFromQuasaRio(-1101),

    /**
     * It was attempted to turn on spatial audio on a platform that does not support it
     */
    SpatialAudioNotSupported(-1102),

    /**
     * The video decoder input buffer was overflowed with data. The buffer was cleared prior
     * to writing any data.
     */
    VideoDecoderInputOverflow(-1103),

    /**
     * The video decoder output buffer was overflowed with data. The buffer was cleared prior
     * to writing any data.
     */
    VideoDecoderOutputOverflow(-1104),

    /**
     * Trying to perform an action in the wrong state. Make sure to first initialize ClearVR
     * before performing actions on it.
     */
    InvalidState(-1105),

    /**
     * Content does not support seek because it is live content.
     */
    ContentDoesNotSupportSeek(-1106),

    /**
     * Could not switch the audio track
     */
    CannotSwitchAudioTrack(-1107),

    /**
     * Could not switch content
     */
    CannotSwitchContent(-1108),

    /**
     * The video decoder dropped a frame
     */
    VideoDecoderFrameDropped(-1109),

    /**
     * A request was cancelled
     */
    RequestCancelled(-1110),

    /**
     * The video decoder is too slow to decode each video frame within
     * the allotted time and subsequently blocking the the rendering
     * thread.
     */
    VideoDecoderTooSlow(-1111),

    /**
     * Calling configure decoder() threw an exception. This prevents the use of the hardware video decoder
     * This can for example happen due to hdr_capabilities, which in some settings is not present
     */
    VideoDecoderConfigureDecoderThrewWarning(-1112),

    /**
     * Some frames did not contain the required metadata and were dropped
     */
    VideoDecoderFrameWithoutMetadataDropped(-1113),

    /**
     * The hardware codec for video is reporting a processing duration between input and output that is larger than
     * 200ms while it maintaining good throughput. Usually caused by codec optimizations removing buffering and being
     * suitable for live. This slow priming may sometimes trigger an issue and incorrect behaviour is possible.
     * Enabling Latency Compensation for VOD may help to countervail the negative effects of the slow priming.
     */
    VideoDecoderSlowPriming(-1114),

    /**
     * The operation was cancelled before it could be completed.
     * No return, only for internal use
     */
    PrepareContentForPlayoutCancelled(-1115),

    /**
     * The requested action completed successfully.
     */
    GenericOK(-1200),

    /**
     * Informative message of generic/unspecified nature.
     */
    GenericInfo(-1201),

    /**
     * Information about the OpenGL vendor, renderer and version.
     */
    OpenGLBackendVersion(-1202),

    /**
     * Information about the device's estimated capabilities
     */
    VideoDecoderCapabilities(-1203),

    /**
     * Fired whenever the audio track was succesfully switched. If initial audio track is selected
     * by default an event with this code is fired as well.
     */
    AudioTrackChanged(-1204),

    /**
     * Content is now playing in Mono, Steroscopic has been turned on or is now in low bandwidth mode
     */
    StereoscopicModeChanged(-1205),

    /**
     * Fired whenever the a DRM session was succesfully established. Typically in response to a startPlayout()
     * call.
     */
    VideoDRMSessionEstablished(-1206),

    // //////////////////////////////
    // State change messages
    // //////////////////////////////

    /**
     * ClearVR Core is in an uninitialized state. No media can be loaded. ClearVR Core has been newly initialized.
     */
    QuasaRioStateUninitialized(-1300),

    /**
     * ClearVR Core is actively performing a state change to initialized.
     */
    QuasaRioStateInitializing(-1301),

    /**
     * ClearVR Core is in an initialized state. This generally means that initialization has completed
     * and media content has been parsed.
     */
    QuasaRioStateInitialized(-1302),

    /**
     * ClearVR Core has started the decoders (possibly with flushing first) and has sent a
     * stroboscopic frame to the renderer. Media frames are being played out.
     */
    QuasaRioStateRunning(-1303),

    /**
     * ClearVR Core is active performing a state change to paused
     */
    QuasaRioStatePausing(-1304),

    /**
     * The decoders are paused. Ther renderer is showing stroboscopic frames periodically.
     */
    QuasaRioStatePaused(-1305),

    /**
     * Currently playing content paused because it needs to buffer before it can play out.
     */
    QuasaRioStateBuffering(-1306),

    /**
     * Decoders are paused and the EGL context is not receiving stroboscopic frames.
     */
    QuasaRioStateSeeking(-1307),

    /**
     * Decoders are paused and the EGL context is not receiving stroboscopic frames.
     */
    QuasaRioStateSwitchingContent(-1308),

    /**
     * ClearVR Core has finished playing out all content.
     */
    QuasaRioStateFinished(-1309),

    /**
     * ClearVR Core has been stopped. No stroboscopic frames are beeing sent. Decoders have been released.
     */
    QuasaRioStateStopped(-1310),

    /**
     * For internal use only. Not for public facing use.
     */
    TestContentSupportedInternalReport(-1400);

    /**
     * Package-private, so code in this package reads the value directly. Values are unique and,
     * apart from 0, fall in -1000 to -1115, -1200 to -1206, -1300 to -1310, -1400 and -2001 to
     * -2004. These ranges are disjoint from QuasaRioErrorCodes (0 to -599), so any non-zero
     * integer is recognised by at most one of the two enums. Declaration order does not follow the
     * numbers, so never use ordinal() in place of the value.
     */
    final int value;

    ClearVRMessageCodes(final int value) {
        this.value = value;
    }

    /**
     * @return the integer value of this enumeration
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Converts an integer to a ClearVR Core message code, if possible. Otherwise return Unknown.
     * @param messageCode the integer message code
     * @return the matching message code, or Unknown
     * @deprecated use {@link #getClearVRMessageCode(int)} instead
     */
    @Deprecated
    public static ClearVRMessageCodes getQuasaRioMessageCode(final int messageCode) {
        // Kept only as an alias. It delegates, so both names always return the same constant.
        return getClearVRMessageCode(messageCode);
    }

    /**
     * Converts an integer to a ClearVR message code, if possible. Otherwise return Unknown.
     * @param messageCode the integer message code
     * @return the matching message code, or Unknown
     */
    public static ClearVRMessageCodes getClearVRMessageCode(final int messageCode) {
        // Linear scan over a fresh values() copy on each call. The first constant with this value
        // wins, which is the only one while values stay unique.
        for (ClearVRMessageCodes e : ClearVRMessageCodes.values()) {
            if (e.value == messageCode) {
                return e;
            }
        }
        // Callers that must separate an unlisted integer from a genuine 0 should call
        // getIsClearVRMessageCode first.
        return Unknown;
    }

    /**
     * Returns true if the integer value corresponds to a possible message code, otherwise it returns false.
     * @param messageCode the integer message code
     * @return true if the value is a known message code
     */
    public static boolean getIsClearVRMessageCode(final int messageCode) {
        // Mirrors the lookup above. It returns true for 0, because Unknown is a listed constant.
        for (ClearVRMessageCodes e : ClearVRMessageCodes.values()) {
            if (e.value == messageCode) {
                return true;
            }
        }
        return false;
    }

}
