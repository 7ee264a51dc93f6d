package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.ClearVRMessage;

/**
 * All (downstream) messages exposed to the SDK user passed through the ClearVRPlayer are encapsulated
 * in an instance of this class.
 */

public class ClearVREvent {

    /**
     * All events have an event type. This member variable specifies the exact type.
     */
    ClearVREventTypes clearVREventType;

    /**
     * For most of the status change events, this member variable is used to indicate more details about
     * the status change. If the clearVRMessageType of this enclosed messaged is error, then the
     * action associated with the request this enclosed object corresponds to failed.
     */
    ClearVRMessage clearVRMessage;

    /**
     * For every request the SDK user sends to the ClearVRPlayer, user-defined additional information
     * can be attached (e.g. if the user has multiple contents, the content URL could be used to
     * identify which asset the event is for). By default there are no arguments (but a non-null
     * array), so that user code does not have to worry about checking for the existence of non-null
     * arrays.
     */
    Object[] optionalArguments;

    /**
     * Builds an event of the given type that wraps the generic OK message.
     */
    public static ClearVREvent getGenericOKEvent(ClearVREventTypes clearVREventType, Object... optionalArguments) {
        ClearVRMessage clearVRMessage = ClearVRMessage.getGenericOKMessage();
        return new ClearVREvent(clearVREventType, clearVRMessage, optionalArguments);
    }

    public static ClearVREvent getGenericWarningEvent(ClearVREventTypes clearVREventType, Object... optionalArguments) {
        ClearVRMessage clearVRMessage = ClearVRMessage.getGenericWarningMessage();
        return new ClearVREvent(clearVREventType, clearVRMessage, optionalArguments);
    }

    /**
     * Same as the overload above, but with caller-supplied details in the warning message.
     */
    public static ClearVREvent getGenericWarningEvent(ClearVREventTypes clearVREventType, String details, Object... optionalArguments) {
        ClearVRMessage clearVRMessage = ClearVRMessage.getGenericWarningMessage(details);
        return new ClearVREvent(clearVREventType, clearVRMessage, optionalArguments);
    }

    public static ClearVREvent getGenericFatalErrorEvent(ClearVREventTypes clearVREventType, Object... optionalArguments) {
        ClearVRMessage clearVRMessage = ClearVRMessage.getGenericFatalErrorMessage();
        return new ClearVREvent(clearVREventType, clearVRMessage, optionalArguments);
    }

    /**
     * With no extra arguments the varargs array is empty rather than null; only an explicit null
     * is stored as null.
     */
    public ClearVREvent(ClearVREventTypes clearVREventType, ClearVRMessage clearVRMessage, Object... optionalArguments) {
        this.clearVREventType = clearVREventType;
        this.clearVRMessage = clearVRMessage;
        this.optionalArguments = optionalArguments;
    }

    /**
     * Only the response's message is kept, not the response itself; a null response throws here.
     */
    public ClearVREvent(ClearVREventTypes clearVREventType, ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... optionalArguments) {
        this.clearVREventType = clearVREventType;
        this.clearVRMessage = clearVRAsyncRequestResponse.clearVRMessage;
        this.optionalArguments = optionalArguments;
    }

    /**
     * @return A ClearVRMessage object that contains details about the event that just happened. You
     * may choose to act on this.
     */
    public ClearVRMessage getClearVRMessage() {
        return clearVRMessage;
    }

    /**
     * @return The event type indicates the nature of the event that just happened. You may choose
     * to act on it. For more information see {@link ClearVREventTypes}.
     */
    public ClearVREventTypes getClearVREventType() {
        return clearVREventType;
    }

    /**
     * Additional arguments that the calling code may decide to add.
     *
     * @return The optional arguments for this stab.
     */
    public Object[] getOptionalArguments() {
        return optionalArguments;
    }

    /**
     * @return true if the ClearVRAsyncRequest the user passed to the player was handled successfully
     * false otherwise. If false, then it makes sense to check the ClearVRMessage
     * details for more information about the error. The error may be an object integrity one (if
     * this is the case the SDK goes in error state and should be discarded) or a runtime error (e.g.
     * if you pass a non-existing panoramic track id).
     */
    public boolean getIsSuccess() {
        // A null message counts as failure instead of throwing.
        return clearVRMessage != null && clearVRMessage.isSuccess;
    }

    /**
     * @return the ClearVREvent.toString() output.
     */
    public String getClearVREventAsPrettyString() {
        // Returns the same text as toString().
        return this.toString();
    }

    @Override
    public String toString() {
        // Requires a non-null clearVRMessage, unlike getIsSuccess().
        return String.format("ClearVREventType: %s, message: %s", clearVREventType, clearVRMessage.getClearVRMessageAsPrettyString());
    }
}
