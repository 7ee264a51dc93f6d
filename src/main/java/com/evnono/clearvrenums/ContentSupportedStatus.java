package com.evnono.clearvrenums;

/**
 * The result of a content supported test.
 */
public enum ContentSupportedStatus {
    /**
     * The support status is not known.
     */
    Unknown(0),

    /**
     * The test content is supported. Success.
     */
    Supported(1),

    /**
     * The test content is not supported. Failed.
     */
    NotSupported(2);

    private final int value;

    ContentSupportedStatus(final int value) {
        this.value = value;
    }

    /**
     * @return the integer value of this enumeration
     */
    public int getValue() {
        return this.value;
    }

    /**
     * @return the status with the given value, or Unknown
     */
    public static ContentSupportedStatus getContentSupportedStatus(int value) {
        // Any integer other than 1 or 2 yields Unknown, including 0. An unrecognised status cannot
        // be told apart from an explicit Unknown.
        for (ContentSupportedStatus e : ContentSupportedStatus.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return Unknown;
    }

}
