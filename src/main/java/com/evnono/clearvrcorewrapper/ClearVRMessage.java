/*
 * Carries one SDK message as mutable public fields. Its defaults are NotSpecified, Unknown, empty
 * text and not successful. Every constructor except the empty one and both public update overloads
 * go through the private int update. A message therefore stores only a numeric code, and
 * getClearVRMessageAsPrettyString decides which enum to name it from. The static generic factories
 * build Info, Warning and FatalError messages with the matching generic codes.
 */
package com.evnono.clearvrcorewrapper;

import android.support.annotation.NonNull;

import com.evnono.clearvrdecoder.video.VideoDecoderCapabilities;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.QuasaRioErrorCodes;

/**
 * A message from the SDK: its type, its code (a ClearVRMessageCodes or a QuasaRioErrorCodes value;
 * the two ranges only share 0), a human readable message and whether the action succeeded.
 */
public class ClearVRMessage {
    public ClearVRMessageTypes clearVRMessageType = ClearVRMessageTypes.NotSpecified;
    public int clearVRMessageCode = ClearVRMessageCodes.Unknown.getValue();
    public String message = "";
    public boolean isSuccess = false;
    /**
     * Starts as an empty array and is only replaced by a non-null argument, so
     * getOptionalArguments never returns null.
     */
    private Object[] optionalArguments = new Object[0];

    public ClearVRMessage() {
    }

    public ClearVRMessage(ClearVRMessageTypes clearVRMessageType, ClearVRMessageCodes clearVRMessageCode, String message, boolean isSuccess, Object... optionalArguments) {
        update(clearVRMessageType, clearVRMessageCode, message, isSuccess);
        // The varargs array is null only if a caller passes null explicitly. In that case the
        // empty default is kept.
        if (optionalArguments != null) {
            this.optionalArguments = optionalArguments;
        }
    }

    /**
     * Messages built from a QuasaRioErrorCodes value keep the empty optional arguments.
     */
    public ClearVRMessage(ClearVRMessageTypes clearVRMessageType, QuasaRioErrorCodes quasaRioErrorCode, String message, boolean isSuccess) {
        update(clearVRMessageType, quasaRioErrorCode, message, isSuccess);
    }

    public void update(ClearVRMessageTypes clearVRMessageType, ClearVRMessageCodes clearVRMessageCode, String message, boolean isSuccess) {
        update(clearVRMessageType, clearVRMessageCode.getValue(), message, isSuccess);
    }

    public void update(ClearVRMessageTypes clearVRMessageType, QuasaRioErrorCodes quasaRioErrorCode, String message, boolean isSuccess) {
        update(clearVRMessageType, quasaRioErrorCode.getValue(), message, isSuccess);
    }

    /**
     * The only place that writes the four public fields. The enum overloads pass in their
     * getValue() number.
     */
    private void update(ClearVRMessageTypes clearVRMessageType, int code, String message, boolean isSuccess) {
        this.clearVRMessageType = clearVRMessageType;
        this.clearVRMessageCode = code;
        this.message = message;
        this.isSuccess = isSuccess;
    }

    // **************************************************************************************
    // Generic messages. Each call returns a new message, as callers change what they get.
    // **************************************************************************************

    public static ClearVRMessage getGenericOKMessage() {
        // Each call builds a new message. OK messages have isSuccess true; warning and fatal error
        // messages have it false.
        return getGenericOKMessage("");
    }

    public static ClearVRMessage getGenericOKMessage(String message) {
        return new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.GenericOK, message, true);
    }

    public static ClearVRMessage getGenericWarningMessage() {
        return getGenericWarningMessage("");
    }

    public static ClearVRMessage getGenericWarningMessage(String message) {
        return new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.GenericWarning, message, false);
    }

    public static ClearVRMessage getGenericFatalErrorMessage() {
        return getGenericFatalErrorMessage("");
    }

    public static ClearVRMessage getGenericFatalErrorMessage(String message) {
        return new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, message, false);
    }

    public boolean getIsSuccess() {
        return this.isSuccess;
    }

    public String getMessage() {
        return this.message;
    }

    public Object[] getOptionalArguments() {
        return this.optionalArguments;
    }

    /**
     * @return the capabilities a VideoDecoderCapabilities message carries, or null.
     */
    public VideoDecoderCapabilities parseVideoDecoderCapabilities() {
        // Hands this message to VideoDecoderCapabilities.deserialize, which produces the result.
        return VideoDecoderCapabilities.deserialize(this);
    }

    /**
     * A code that getIsClearVRMessageCode accepts is named from ClearVRMessageCodes, any other
     * code from QuasaRioErrorCodes. Both the name and the raw number are printed.
     */
    public String getClearVRMessageAsPrettyString() {
        // Codes other than 0 belong to exactly one of the two enums.
        String codeName = ClearVRMessageCodes.getIsClearVRMessageCode(clearVRMessageCode)
                ? ClearVRMessageCodes.getClearVRMessageCode(clearVRMessageCode).toString()
                : QuasaRioErrorCodes.getQuasaRioErrorCode(clearVRMessageCode).toString();
        return String.format("Type: %s, code: %s (%d), message: %s, success: %b", clearVRMessageType, codeName, clearVRMessageCode, message, isSuccess);
    }

    @NonNull
    @Override
    public String toString() {
        return getClearVRMessageAsPrettyString();
    }
}
