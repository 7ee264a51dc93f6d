package com.evnono.clearvrenums;

public enum ClearVRContentTypes {
    /**
     * Unknown content type
     */
    Unknown("unknown", 0, 0),

    /**
     * ClearVR .clearvr content
     */
    ClearVR("clearvr", 10, 1),

    /**
     * MP4 file delivery.
     */
    ProgressiveMP4("progressive-mp4", 1, 2),

    /**
     * HLS delivery.
     */
    HLS("hls", 1, 3);

    private final String value;
    private final int numberOfPrimingFramesRequired;
    private final int quasaRioValue;

    /**
     * Enum constructors run during class initialisation. A priming count of 2 to 5 on any constant
     * therefore makes the whole enum fail to load with an ExceptionInInitializerError. Accepted
     * counts are 0, 1 or more than 5; ClearVR uses 10.
     */
    private ClearVRContentTypes(String value, int numberOfPrimingFramesRequired, int quasaRioValue) {
        if (numberOfPrimingFramesRequired != 0 && numberOfPrimingFramesRequired != 1 && numberOfPrimingFramesRequired <= 5) {
            throw new RuntimeException("Invalid enum value. Only 0, 1 and > 5 are supported.");
        }

        this.value = value;
        this.numberOfPrimingFramesRequired = numberOfPrimingFramesRequired;
        this.quasaRioValue = quasaRioValue;
    }

    /**
     * @param str the string to compare with
     * @return true if the string representation of this enumeration equals str
     */
    public boolean compare(String str) {
        return this.value.equals(str);
    }

    /**
     * Linear scan over all constants. A core value with no match yields Unknown, the same result
     * as for 0, so callers cannot tell the two apart.
     */
    public static ClearVRContentTypes getClearVRContentTypeFromQuasaRioValue(final int value) {
        for (ClearVRContentTypes e : ClearVRContentTypes.values()) {
            if (e.quasaRioValue == value) {
                return e;
            }
        }
        return ClearVRContentTypes.Unknown;
    }

    /**
     * @return string representation of this enumeration
     */
    public String getValue() {
        return this.value;
    }

    /**
     * @return true if at least one priming frame is required
     */
    public boolean getRequiresVideoDecoderPriming() {
        // Only Unknown reports false; every other type needs at least one frame.
        return this.numberOfPrimingFramesRequired > 0;
    }

    /**
     * @return the number of frames required to prime the video decoder
     */
    public int getNumberOfPrimingFramesRequired() {
        return this.numberOfPrimingFramesRequired;
    }

}
