package com.evnono.clearvrenums;

/**
 * This class describes possible error scenarios that may occur during the running
 * of ClearVR Core.
 */
public enum QuasaRioErrorCodes {
    /**
     * Unknown error code.
     */
    UnknownError(0),

    /**
     * Unspecified error.
     */
    GenericError(-1),

    /**
     * An invalid protobuf payload has been provided. Some protobuf message construction must be
     * wrong somehow.
     */
    InvalidProtoPayload(-2),

    /**
     * ClearVR Core is not active and API calls have no effect.
     */
    NoQuasaRioActiveError(-5),

    /**
     * The correct ClearVR Core configuration variables have not been provided.
     */
    QuasaRioConfigurationError(-6),

    /**
     * There already is another instance of ClearVR Core running. Only one instance
     * of ClearVR Core may be running at the same time.
     */
    QuasaRioInstanceAlreadyExistsError(-7),

    /**
     * There already is an active instance of ClearVR Core and therefore ClearVR Core has already been initialized.
     */
    QuasaRioInstanceAlreadyInitializedError(-8),

    /**
     * Performing the requested state change is not possible when ClearVR Core is not initialized.
     */
    QuasaRioStateChangeNotAllowed(-10),

    /**
     * Could not complete the initialization because a timeout has occurred
     */
    InterruptedInitialization(-11),

    /**
     * Could not execute the command since it got interrupted due to another command that is blocking ClearVR Core
     */
    InterruptedCommand(-12),

    /**
     * Unspecified error from the License Provider.
     */
    LicenseGenericError(-20),

    /**
     * The license file signature seems invalid. License could be corrupt.
     */
    LicenseFileSignatureInvalidError(-21),

    /**
     * The license signature could not be validated. License subsequently does not seem valid.
     */
    LicenseSignatureValidationFailedError(-22),

    /**
     * This version of the license format is unsupported by the ClearVR Core.
     */
    LicenseFormatVersionUnsupportedError(-23),

    /**
     * Null object has been provided to the loadLicense() function
     */
    LicenseNoneProvided(-24),

    /**
     * While the device supports offline licenses, it could not obtain a session license.
     */
    UnableToObtainSessionLicense(-25),

    /**
     * Ran into an error with offline license (possibly not found)
     */
    OfflineLicenseInvalid(-26),

    /**
     * Offline license expired and needs to be reloaded.
     */
    OfflineLicenseExpired(-27),

    // MARK: IO Errors
    /**
     * Unspecified disk and memory IO error.
     */
    InternalIOError(-30),

    // MARK: Network Errors
    /**
     * Unspecified networking error occurred.
     */
    NetworkError(-40),

    /**
     * TCP connection has not been properly established and/or shut down.
     */
    NetworkTCPConnectionError(-42),

    /**
     * Network could not disconnect cleanly.
     */
    NetworkDisconnectError(-43),

    /**
     * A network operation was cancelled by terminating the context object of the operation.
     */
    NetworkContextCancelled(-44),

    /**
     * Corrupted or invalid data received from HTTP download.
     */
    NetworkCorruptData(-45),

    /**
     * Unexpected network error that had nothing to do with HTTP
     */
    NetworkHTTPUnknownError(-46),

    /**
     * An error occurred trying to update the content settings in the measurement
     * backend.
     */
    ContentSettingsError(-50),

    // MARK: Hardware decoder limitation
    /**
     * The hardware decoder limitations of the device are insufficient to decode all tiles. Either
     * tile resolution needs to be lowered or content formatting must be changed.
     */
    HardwareDecoderLimitationError(-60),

    // MARK: Measurements
    /**
     * An error occurred trying to generate the measurement output files. All measurements until
     * the point of the error are still submitted to the backend. Further measurements
     * within the current playthrough are not submitted.
     */
    MeasurementOutputError(-70),

    // MARK: Tiles
    /**
     * There was an error calculating all possible tiles for the content.
     */
    TileCalculationGenericError(-80),

    /**
     * There was an error calculating which tiles to pick.
     */
    TileAssignmentGenericError(-90),

    /**
     * The number of pixels of the selected tiles does not fit within the available slots.
     */
    TileAssignmentNoFreeSlotAvailableError(-91),

    // MARK: Protobuf output
    /**
     * Writing the protobuf stat output failed. This may be caused by errors writing or opening the
     * file.
     */
    ProtobufOutputError(-100),

    /**
     * Writing the binary stat output failed. This may be caused by errors writing or opening the
     * file.
     */
    BinaryOutputError(-101),

    // MARK: libgohevc errors
    /**
     * This error is used as a catch-all for the type of errors where we don't really care about the
     * particulars.
     */
    GoHEVCGenericError(-110),

    /**
     * The requested video decode level is not known to the current version of libgohevc.
     */
    UnknownDecoderLevelError(-111),

    // MARK: Manifests
    /**
     * There is a generic error with the manifest.
     */
    ManifestGenericError(-120),

    /**
     * The manifest content is invalid and could not be parsed.
     */
    ManifestInvalidError(-121),

    /**
     * An invalid manifest URL has been provided.
     */
    InvalidManifestURLError(-122),

    /**
     * An unsupported URL scheme has been provided to a ClearVR Core API call. The provided scheme is
     * not one of the ones supported by ClearVR Core.
     */
    InvalidURLSchemeError(-123),

    /**
     * The requested hls manifest is not supported
     */
    ManifestNotSupportedError(-124),

    // MARK: content format errors
    /**
     * There is an error related to the content format.
     */
    ContentFormatGenericError(-130),

    /**
     * The error is due to usage of an unsupported version of the content format.
     */
    ContentFormatUnsupportedVersionError(-131),

    /**
     * The projection mode that the specified content uses is not supported by the SDK.
     */
    ContentFormatUnsupportedProjectionError(-132),

    /**
     * The content format is invalid.
     */
    ContentFormatInvalid(-133),

    /**
     * The content type is not supported by ClearVR Core.
     */
    ContentFormatUnsupportedType(-134),

    // MARK: index format errors
    /**
     * There is an error related to the index format.
     */
    IndexFormatGenericError(-140),

    /**
     * The error is due to usage of an unsupported version of the index format.
     */
    IndexFormatUnsupportedVersionError(-141),

    /**
     * There is an error generating the info store from the content.
     */
    InfoStoreGenericError(-142),


    // MARK: data format errors
    /**
     * There is an error related to the data format.
     */
    DataFormatGenericError(-150),

    /**
     * The error is due to usage of an unsupported version of the data format.
     */
    DataFormatUnsupportedVersionError(-151),


    // MARK: Audio format errors
    /**
     * There is an error related to the audio format.
     */
    AudioFormatGenericError(-160),

    /**
     * The error is due to usage of an unsupported audio type of the data format.
     */
    AudioFormatUnsupportedAudioFormatError(-161),

    // MARK: Parameters
    /**
     * Unspecified error that has something to do with the parameter API.
     */
    ParameterGenericError(-170),

    /**
     * The specified parameter does not exist.
     */
    ParameterKeyDoesntExistError(-171),

    /**
     * Attempted to set an unsupported parameter value to ClearVR Core. Check if the device supports
     * the value that you're trying to use.
     */
    ParameterSetContainsInvalidValue(-172),

    /**
     * Attempted to set bitrate limit or trackselection setting during unintialized state of ClearVR Core,
     * the bitrate limit or trackselection settings can only be set during runtime.
     */
    ParameterNotInitializedError(-173),

    /**
     * Attemped to set a parameter that can only be set when ClearVR Core is not running, but the state
     * of ClearVR Core is currently set to running.
     */
    ParameterAlreadyInitializedError(-175),

    /**
     * Attemped to set a parameter that can only be set when ClearVR Core is running, but the state
     * of ClearVR Core is not in a state of running for live preparation.
     */
    ParameterAlreadyRunningError(-176),

    /**
     * Attempting to set a read only parameter. Parameters that have been set to read only. For these
     * parameters, ClearVR Core can be requested to set but not modified.
     */
    ParameterIsReadOnlyError(-177),

    /**
     * Attempting to de-select the audio track, but there has to be at least one audio track active.
     */
    ParameterNoAudioSelectedError(-178),

    /**
     * Attempting to use indexing on non-sidx content.
     */
    ParameterDoesntSupportIndexingError(-180),

    /**
     * The loaded manifest requires indexing for this API. Please use the index parameter instead
     * of the URL.
     */
    ParameterRequiresIndexingError(-181),

    /**
     * An invalid index value for this parameter call has been provided. Either the index value is
     * too high or some other issue occurred.
     */
    ParameterInvalidIndexError(-182),

    /**
     * Attempting to use content ID on non .clearvr content.
     */
    ParameterDoesntSupportContentIDError(-183),

    /**
     * An invalid content ID for this parameter call has been provided. Content ID cannot be empty
     * and must have a maximum length of 64 characters.
     */
    ParameterInvalidContentIDError(-184),

    /**
     * Seek is not available in the current content. Live streams do not support seeking.
     */
    SeekNotAvailable(-190),

    /**
     * Audio track does not exist
     */
    AudioTrackDoesntExist(-191),

    /**
     * ABR level does not exist
     */
    ABRLevelDoesntExist(-192),

    /**
     * Could not switch content.
     */
    ContentSwitchNotPossible(-193),

    /**
     * Requested to switch 'to stereo' but the current content representation is monoscopic
     */
    CannotSwitchToStereoContentRepresentationIsMono(-194),

    /**
     * Could not switch to a new ABR level because ClearVR Core is not in a running state.
     */
    CannotPerformABRSwitchDuringNonRunningState(-195),

    /**
     * Could not switch to stereo because forced mono playback was enabled
     */
    CannotSwitchToStereoForceMonoEnabled(-196),

    /**
     * Could not switch content because we detected an attempt to
     * switch to the same URLs as we're currently playing.
     */
    IgnoringSwitchContentTargetURLSameAsCurrentURL(-197),

    /**
     * Could not switch content because switchContent was preempted by a later request
     */
    IgnoringSwitchContentPreemptedByNewRequest(-198),

    /**
     * One of the start flags passed to start() or prepareContentForPlayout() contains a value
     * that doesn't make sense or is unsupported.
     */
    IllegalFlags(-199),

    /**
     * Invalid statistics report configuration
      */
    InvalidStatsReport(-210),

    /**
     * Interaction can not be enabled while there is a live event occuring on the currently active content
     */
    InteractionNotAvailableDuringLiveEvent(-230),

    /**
     * Starting/Preparing a protected stream requires a LicenseInfo object with a LicenseURL
     */
    NoDRMStructProvided(-300),
    InvalidLicenseServerType(-301),
    UnableToRetrieveLicense(-303),
    ContentNotProtected(-304),

    // PEM is invalid e.g. because it is expired or due to an unknown error
    InvalidPEM(-305),

    /**
     * The DRM scheme not supported by this device
     */
    DRMSchemesNotSupportedOnDevice(-307),


    // Test frame errors
    /**
     * An error occurred while opening the test frames
     */
    TestFrameGenericError(-310),

    /**
     * Failed to open test frames because the codec is not supported
     */
    UnsupportedTestFrameCodec(-311),

    /**
     * Failed to open test frames because the codec profile is not supported
     */
    UnsupportedTestFrameCodecProfile(-312),

    /**
     * Failed to open test frames because the frames are encrypted
     */
    UnsupportedTestFrameEncrypted(-313),


    /**
     * Failed to open test frames because dimensions are unsupported
     */
    UnsupportedTestFrameDimensions(-314),

    /**
     * In the middle of an action that required persistence to disk, an error occurred
     * preventing probably saving to disk. Likely files were not save at all, or
     * if saved a part of its content may be missing. Or basically: they are probably corrupt.
     */
    SavingPersistence(-320),

    /**
     * The requested timing is unsupported (not available on the selected content)
     */
    TimingUnsupportedValue(-330),

    /**
     * Wallclock time was requested on non-live content
     */
    TimingWallclockNotSupportedForNonLive(-331),

    /**
     * Requested ground truth is not available at this point in the flow
     */
    TimingNotAvailableInCurrentState(-332),

    // MARK: HTTP error codes
    /**
     * 400 Bad Request - The query could not be fulfilled due to incorrect syntax.
     */
    NetworkHTTP400(-400),
    /**
     * 401 Unauthorized - Login and/or password required to access the requested document.
     */
    NetworkHTTP401(-401),
    /**
     * 402 Unsupported
     */
    NetworkHTTP402(-402),
    /**
     * 403 Forbidden - Unspecified reason why access to a URL was denied. Often used by hosts that
     * require a referring page to a URL if it is to serve the file in question.
     */
    NetworkHTTP403(-403),
    /**
     * 404 Not Found - The requested URL could not be found.
     */
    NetworkHTTP404(-404),
    /**
     * 405 Method Not Allowed
     */
    NetworkHTTP405(-405),
    /**
     * 406 Not Acceptable
     */
    NetworkHTTP406(-406),
    /**
     * 407 Proxy Authentication Required - The server is acting as a proxy, and the given username
     * and password was not authorized.
     */
    NetworkHTTP407(-407),
    /**
     * 408 Request Timeout - The request took too long.
     */
    NetworkHTTP408(-408),
    /**
     * 409 Conflict - Could not be completed due to a conflict with the current status of a resource.
     */
    NetworkHTTP409(-409),
    /**
     * 410 Gone - The requested URL was available previously but has been deliberately removed.
     */
    NetworkHTTP410(-410),
    /**
     * 411 Length Required
     */
    NetworkHTTP411(-411),
    /**
     * 412 Precondition Failed
     */
    NetworkHTTP412(-412),
    /**
     * 4xx Client Error - Other 4xx errors that are not defined here.
     */
    NetworkHTTP4xx(-499),
    /**
     * 500 Internal Server Error - Unspecified internal error.
     */
    NetworkHTTP500(-500),
    /**
     * 501 Not Implemented
     */
    NetworkHTTP501(-501),
    /**
     * 502 Bad Gateway
     */
    NetworkHTTP502(-502),
    /**
     * 503 Service Unavailable
     */
    NetworkHTTP503(-503),
    /**
     * 504 Gateway Timeout
     */
    NetworkHTTP504(-504),
    /**
     * 505 HTTP Version Not Supported
     */
    NetworkHTTP505(-505),
    /**
     * 506 Variant Also Negotiates
     */
    NetworkHTTP506(-506),
    /**
     * 507 Insufficient Storage
     */
    NetworkHTTP507(-507),
    /**
     * 508 Loop Detected
     */
    NetworkHTTP508(-508),
    /**
     * 509 Unused
     */
    NetworkHTTP509(-509),
    /**
     * 510 Not Extended
     */
    NetworkHTTP510(-510),
    /**
     * 511 Network Authentication Required
     */
    NetworkHTTP511(-511),
    /**
     * 5xx Server Error - Other 5xx errors that are not defined here.
     */
    NetworkHTTP5xx(-599);


    /**
     * Public and final, so callers may read the code directly instead of through getValue(). Every
     * code is zero or negative, and each value occurs once. The HTTP block negates the status,
     * e.g. 404 becomes -404, with -499 and -599 standing for 4xx and 5xx statuses that are not
     * listed. The whole range, 0 down to -599, lies above every non-zero ClearVRMessageCodes value
     * (-1000 and below), so only 0 is claimed by both enums.
     */
    public final int value;

    /**
     * Enum constructors are implicitly private, so codes can only be added in the list above,
     * never created at runtime.
     */
    QuasaRioErrorCodes(int value) {
        this.value = value;
    }

    /**
     * @return the integer value of this enumeration
     */
    public int getValue() {
        return this.value;
    }
    /**
     * @param value the integer value to compare with
     * @return true if the value of this enumeration equals value
     */
    public boolean compare(int value) {
        // Plain integer equality; the lookup below relies on it.
        return this.value == value;
    }

    /**
     * @param errorCodeValue the integer error code
     * @return the matching error code, or UnknownError if there is none
     */
    public static QuasaRioErrorCodes getQuasaRioErrorCode(int errorCodeValue) {
        // values() returns a fresh copy of the constant array on every call, so each lookup
        // allocates and then does one comparison per constant. If two constants ever shared a
        // value, the one declared first would always win and the other would be unreachable
        // through this method.
        for (QuasaRioErrorCodes e : QuasaRioErrorCodes.values()) {
            if (e.compare(errorCodeValue)) {
                return e;
            }
        }
        // UnknownError is both the fallback and the constant for 0. A result of UnknownError
        // therefore does not prove the input was unrecognised; use getIsQuasaRioErrorCode to
        // tell the cases apart.
        return UnknownError;
    }

    /**
     * @param errorCodeValue the integer error code
     * @return true if the value corresponds to a known error code
     */
    public static boolean getIsQuasaRioErrorCode(int errorCodeValue) {
        // Same scan as getQuasaRioErrorCode but reads the field directly; the two must stay in
        // agreement. It returns true for 0, because UnknownError is a listed code.
        for (QuasaRioErrorCodes e : QuasaRioErrorCodes.values()) {
            if (e.value == errorCodeValue) {
                return true;
            }
        }
        // Any integer not listed ends here, for example -302 or any positive value.
        return false;
    }
}
