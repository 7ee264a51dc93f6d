package com.evnono.clearvrcorewrapper;

import android.os.Handler;
import android.os.Message;

import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.QuasaRioErrorCodes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;

/**
 * Class used to pass {@link ClearVRAsyncRequest} information to trigger an asynchronous backend process, as
 *    well as to hold the information optionally obtained from the asynchronous backend. This {@linkplain AsyncAction} is used to send
 *    {@link ClearVRAsyncRequest} and is also used to send the response. Note that a response is not always returned.
 */
public class AsyncAction {
    /**
     *    This special request object signals the consumer of async requests that it can stop.
     */
    static AsyncAction PoisonPill = new AsyncAction(new ClearVRAsyncRequest(2, ClearVRAsyncRequestTypes.Unknown), null, null, null);
    AsyncRequestResponseInterface asyncRequestResponseInterface;
    /**
     *    Contains a {@linkplain ClearVRAsyncRequestResponse} object containing information about the executed
     *    asynchronous backend process.
     */
    ClearVRAsyncRequestResponse clearVRAsyncRequestResponse;
    /**
     *    Contains a {@linkplain ClearVRAsyncRequest} object containing information about the requested actions.
     */
    ClearVRAsyncRequest clearVRAsyncRequest;
    /**
     * One Message per action. The isSent flag keeps send from queueing this same Message twice.
     */
    private final Message handlerMessage = Message.obtain();
    protected ClearVRMessage clearVRMessage = new ClearVRMessage();
    private boolean isSent = false;
    private Handler messageHandler;
    Object[] optionalCallbackObjects;
    /**
     *    Used to pass any optional payload objects to the asynchronous backend process.
     */
    Object payload;

    /**
     *    Constructor, details should be provided to the backend process.
     *    @param request A {@linkplain ClearVRAsyncRequest} object containing information about the requested
     *             asynchronous backend process
     *    @param payload Object providing any additional parameter values.
     *    @param messageHandler Message handler that will receive the details from the backend process.
     *    @param asyncRequestResponseInterface Interface that will receive the completion message
     *    @param optionalCallbackObjects An optional list of callback objects
     */
    public AsyncAction(ClearVRAsyncRequest request, Object payload, Handler messageHandler,
            AsyncRequestResponseInterface asyncRequestResponseInterface, Object... optionalCallbackObjects) {
        // A null request becomes id 1 with type Unknown, so the request is never null after
        // construction and is never mistaken for the pill (id 2).
        this.clearVRAsyncRequest = request != null ? request : new ClearVRAsyncRequest(1, ClearVRAsyncRequestTypes.Unknown);
        this.payload = payload;
        this.asyncRequestResponseInterface = asyncRequestResponseInterface;
        this.optionalCallbackObjects = optionalCallbackObjects;
        this.messageHandler = messageHandler;
    }

    /**
     *    Helper method to determine whether the requested {@linkplain ClearVRAsyncRequest} is a poison pill.
     *    @param action {@linkplain AsyncAction} object containing the requested action
     *    @return Returns True if the request is a poisonPill, otherwise False.
     */
    static boolean getIsPoisonPill(AsyncAction action) {
        // Matches on request id, request type and payload reference, not on the action itself. Any
        // action with id 2, type Unknown and a null payload counts as the pill.
        return action.clearVRAsyncRequest.requestId == AsyncAction.PoisonPill.clearVRAsyncRequest.requestId
                && action.clearVRAsyncRequest.requestType == AsyncAction.PoisonPill.clearVRAsyncRequest.requestType
                && action.payload == AsyncAction.PoisonPill.payload;
    }

    /**
     *    Posts the response to the message handler, at most once and never for request id 3.
     */
    void send() {
        // The response is rebuilt on every call, even when nothing is posted, so it always wraps
        // the current clearVRMessage.
        this.clearVRAsyncRequestResponse = new ClearVRAsyncRequestResponse(this.clearVRAsyncRequest, this.clearVRMessage);
        this.handlerMessage.obj = this;
        if (this.clearVRAsyncRequest != null) {
            // Request id 3 is never posted. Any other id is posted only on the first call to send.
            if (this.clearVRAsyncRequest.requestId != 3 && (isSent == false)) {
                // messageHandler must be non-null here. PoisonPill is built with a null handler,
                // so it must not be sent.
                this.messageHandler.sendMessage(this.handlerMessage);
            }
        } else if (isSent == false) {
            this.messageHandler.sendMessage(this.handlerMessage);
        }
        // Set even when nothing was posted, so an id 3 request or a repeated call never reaches
        // the handler later.
        isSent = true;
    }

    /**
     *    Updates the asyncRequestResponse in order to be returned to the requestSender.
     *    @param clearVRMessageType Enum which defines the ClearVR message type (e.g. warning, error, etc.).
     *    @param clearVRMessageCode Enum with message code.
     *    @param message String ClearVR message
     *    @param isInitializedSuccessful Boolean, True indicates the request has been successfully fulfilled, False otherwise
     */
    void update(ClearVRMessageTypes clearVRMessageType, ClearVRMessageCodes clearVRMessageCode, String message, boolean isInitializedSuccessful) {
        this.clearVRMessage.update(clearVRMessageType, clearVRMessageCode, message, isInitializedSuccessful);
    }

    /**
     *    Updates the asyncRequestResponse in order to be returned to the requestSender.
     *    @param clearVRMessage Message to be sent
     */
    void update(ClearVRMessage clearVRMessage) {
        // Swaps in the caller's object rather than copying it. Later type/code updates change that
        // same object.
        this.clearVRMessage = clearVRMessage;
    }

    /**
     *    Updates the asyncRequestResponse in order to be returned to the requestSender.
     *    @param clearVRMessageType Enum which defines the ClearVR message type (e.g. warning, error, etc.).
     *    @param quasaRioErrorCodes Enum with message code.
     *    @param message String ClearVR message
     *    @param isInitializedSuccessful Boolean, True indicates the request has been successfully fulfilled, False otherwise
     */
    void update(ClearVRMessageTypes clearVRMessageType, QuasaRioErrorCodes quasaRioErrorCodes, String message,
            boolean isInitializedSuccessful) {
        this.clearVRMessage.update(clearVRMessageType, quasaRioErrorCodes, message, isInitializedSuccessful);
    }

    /**
     *    Updates the request response and immediately sends it back to the message handler
     *    @param clearVRMessageType Enum which defines the ClearVR message type (e.g. warning, error, etc.).
     *    @param clearVRMessageCode Enum with message code.
     *    @param message String ClearVR message
     *    @param isInitializedSuccessful Boolean, True indicates the request has been successfully fulfilled, False otherwise
     */

    void updateAndSend(ClearVRMessageTypes clearVRMessageType, ClearVRMessageCodes clearVRMessageCode, String message,
            boolean isInitializedSuccessful) {
        // The message is updated first so that send wraps the new values in the response.
        this.update(clearVRMessageType, clearVRMessageCode, message, isInitializedSuccessful);
        this.send();
    }

    /**
     *    Updates the request response and immediately sends it back to the message handler
     *    @param clearVRMessageCode Enum with message code.
     *    @param message String ClearVR message
     *    @param isInitializedSuccessful Boolean, True indicates the request has been successfully fulfilled, False otherwise
     */
    void updateAndSend(ClearVRMessageCodes clearVRMessageCode, String message, boolean isInitializedSuccessful) {
        // The message type defaults to NotSpecified.
        this.updateAndSend(ClearVRMessageTypes.NotSpecified, clearVRMessageCode, message, isInitializedSuccessful);
    }

    /**
     *    Updates the request response and immediately sends it back to the message handler
     *    @param clearVRMessageType Enum which defines the ClearVR message type (e.g. warning, error, etc.).
     *    @param quasaRioErrorCodes Enum with message code.
     *    @param message String ClearVR message
     *    @param isInitializedSuccessful Boolean, True indicates the request has been successfully fulfilled, False otherwise
     */
    void updateAndSend(ClearVRMessageTypes clearVRMessageType, QuasaRioErrorCodes quasaRioErrorCodes, String message,
            boolean isInitializedSuccessful) {
        this.update(clearVRMessageType, quasaRioErrorCodes, message, isInitializedSuccessful);
        this.send();
    }

    /**
     *    Updates the request response and immediately sends it back to the message handler
     *    @param clearVRMessage Message to be sent
     */
    void updateAndSend(ClearVRMessage clearVRMessage) {
        this.update(clearVRMessage);
        this.send();
    }

    @Override
    public String toString() {
        // Only the request is shown, not the payload or the response.
        return String.format("Request: %s", this.clearVRAsyncRequest.toString());
    }
}
