package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

/**
 * The stereoscopic modes of the content.
 */
public enum ClearVRStereoscopicModes {

    Unknown("unknown"),


    Monoscopic("monoscopic"),

    Stereoscopic("stereoscopic");

    final String value;

    ClearVRStereoscopicModes(final String value) {
        this.value = value;
    }

    /**
     * @return string representation of this enumeration
     */
    public String getValue() {
        return this.value;
    }

    /**
     * @return the stereoscopic mode contained in the message
     */
    public static ClearVRStereoscopicModes parseStereoscopicModeChangedClearVRMessage(final ClearVRMessage clearVRMessage) {
        // The message text is passed on as-is, so a null message throws NullPointerException from
        // the switch below.
        return convertStereoscopicModeAsStringToClearVRStereoscopicMode(clearVRMessage.message);
    }

    /**
     * @return the stereoscopic mode matching the string, or Unknown
     */
    public static ClearVRStereoscopicModes convertStereoscopicModeAsStringToClearVRStereoscopicMode(final String str) {
        // Accepts both the short ("mono", "stereo") and the long forms. getValue() yields the long
        // form, so a value round-trips. Matching is case-sensitive; a null str throws
        // NullPointerException and any other text gives Unknown.
        switch (str) {
            case "mono":
            case "monoscopic":
                return Monoscopic;
            case "stereo":
            case "stereoscopic":
                return Stereoscopic;
            default:
                return Unknown;
        }
    }
}
