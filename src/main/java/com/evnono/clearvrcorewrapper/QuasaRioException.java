/*
 * Models a QuasaRio error as an exception with a QuasaRioErrorCodes value and a flag that says
 * whether that code is a known QuasaRio code. The code is either given directly or parsed from the
 * leading number of a message. Wrapping another exception keeps the code and flag of an existing
 * QuasaRioException, and parses a new code only from foreign exceptions. getClearVRMessage turns
 * the code and message into a ClearVRMessage of the requested type.
 */
package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.QuasaRioErrorCodes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An error of QuasaRio. QuasaRio reports its errors as exceptions whose message starts with the
 * error code, e.g. "-10: Unable to stop from current state: stopped".
 */
public class QuasaRioException extends Exception {
    /**
     * This matches an optional sign and digits at the start, with surrounding whitespace, followed
     * by a colon. "-10: Unable to stop" yields "-10", while "Error -10: x" yields no match.
     */
    private static final Pattern QUASARIO_ERROR_CODE_PATTERN = Pattern.compile("^\\s*(-?\\d+)\\s*:");

    public final QuasaRioErrorCodes quasaRioErrorCode;
    private final boolean isKnownQuasaRioError;

    public QuasaRioException(Exception exception) {
        super(exception.getMessage(), exception);
        // The code and flag are copied instead of re-parsed, because a QuasaRioException built
        // from a code and a message may have a message without a leading number, and re-parsing it
        // would give UnknownError.
        if (exception instanceof QuasaRioException) {
            this.quasaRioErrorCode = ((QuasaRioException) exception).quasaRioErrorCode;
            this.isKnownQuasaRioError = ((QuasaRioException) exception).isKnownQuasaRioError;
        } else {
            Integer code = parseQuasaRioErrorCode(exception.getMessage());
            this.quasaRioErrorCode = code != null ? QuasaRioErrorCodes.getQuasaRioErrorCode(code) : QuasaRioErrorCodes.UnknownError;
            // A number that parses but is not a QuasaRio code still yields some code from
            // getQuasaRioErrorCode, but it is flagged as not known.
            this.isKnownQuasaRioError = code != null && QuasaRioErrorCodes.getIsQuasaRioErrorCode(code);
        }
    }

    public QuasaRioException(String message) {
        super(message);
        Integer code = parseQuasaRioErrorCode(message);
        this.quasaRioErrorCode = code != null ? QuasaRioErrorCodes.getQuasaRioErrorCode(code) : QuasaRioErrorCodes.UnknownError;
        this.isKnownQuasaRioError = code != null && QuasaRioErrorCodes.getIsQuasaRioErrorCode(code);
    }

    public QuasaRioException(QuasaRioErrorCodes quasaRioErrorCode, String message) {
        super(message);
        this.quasaRioErrorCode = quasaRioErrorCode;
        // A code given directly is always treated as known.
        this.isKnownQuasaRioError = true;
    }

    private static Integer parseQuasaRioErrorCode(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = QUASARIO_ERROR_CODE_PATTERN.matcher(message);
        if (!matcher.find()) {
            return null;
        }
        try {
            // Digits too large for an int throw NumberFormatException and are treated as no code,
            // so the error becomes UnknownError.
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public QuasaRioErrorCodes getQuasaRioErrorCode() {
        return this.quasaRioErrorCode;
    }

    public boolean getIsKnownQuasaRioError() {
        return this.isKnownQuasaRioError;
    }

    public ClearVRMessage getClearVRMessage(ClearVRMessageTypes clearVRMessageType) {
        return new ClearVRMessage(clearVRMessageType, this.quasaRioErrorCode, getMessage(), false);
    }

    /**
     * Always throws: the exception itself if it already is a QuasaRioException, else a
     * QuasaRioException wrapping it.
     */
    public static void convertExceptionToQuasaRioExceptionAndThrowAgain(Exception exception) throws QuasaRioException {
        // Rethrowing the same instance keeps its code, flag and stack trace, instead of nesting it
        // as the cause of a new exception.
        if (exception instanceof QuasaRioException) {
            throw (QuasaRioException) exception;
        }
        throw new QuasaRioException(exception);
    }
}
