package com.evnono.clearvrplayer;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evnono.clearvrcorewrapper.ClearVRAsyncRequest;
import com.evnono.clearvrcorewrapper.ClearVRMessage;

/**
 * This class acts as a wrapper around _all_ messages exposed to the SDK user.
 * Depending on the origin, it contains either one of them:
 * 1. A ClearVRAsyncRequest, ClearVRAsyncRequestResponse and ClearVREvent combination.
 * 2. A ClearVRAsyncRequest, ClearVREvent combination (the response is actually inside the ClearVREvent).
 * 3. An immediate ClearVREvent
 */
class AsyncClearVRPlayerAction {
    final ClearVRAsyncRequest clearVRAsyncRequest;
    ClearVREvent clearVREvent;
    final ClearVRPlayerResponseInterface clearVRPlayerResponseInterface;


    /**
     * For optional arguments that are passed through the message chain.
     * These are passed by the calling function.
     */
    private Object[] optionalArguments;
    private final Handler messageHandler;
    /**
     * One Message is obtained per action and reused; isSent keeps it from being posted more than
     * once.
     */
    private final Message handlerMessage = Message.obtain();
    private boolean isSent = false;

    // Method 1 and 2
    AsyncClearVRPlayerAction(ClearVRAsyncRequest clearVRAsyncRequest, Handler messageHandler, @Nullable ClearVRPlayerResponseInterface clearVRPlayerResponseInterface, Object... optionalArguments) {
        this.clearVRAsyncRequest = clearVRAsyncRequest;
        this.messageHandler = messageHandler;
        this.clearVRPlayerResponseInterface = clearVRPlayerResponseInterface;
        this.optionalArguments = optionalArguments;
    }

    /**
     * Callers always assign clearVREvent first; the handler receives this whole action, not only
     * the event.
     */
    private void send() {
        // Only fills in arguments when the event has none, so arguments carried by an event passed
        // to updateAndSend(ClearVREvent) are kept.
        if ( clearVREvent.optionalArguments == null ) {
            // Method 3
            clearVREvent.optionalArguments = optionalArguments;
        }
        handlerMessage.obj = this;
        if ( clearVRAsyncRequest != null) {
            // Requests with id 3 are never forwarded to the handler.
            if ( clearVRAsyncRequest.requestId != 3 && !isSent) {
                messageHandler.sendMessage(handlerMessage);
            }
        } else {
            if ( !isSent ) {
                messageHandler.sendMessage(handlerMessage);
            }
        }
        // Set even when a request with id 3 was skipped, so later updates to that action are never
        // posted either.
        isSent = true;
    }

    void updateAndSend(ClearVREventTypes clearVREventType, ClearVRMessage clearVRMessage) {
        clearVREvent = new ClearVREvent(clearVREventType, clearVRMessage, optionalArguments);
        send();
    }

    void updateAndSendGenericOKMessage() {
        clearVREvent = new ClearVREvent(ClearVREventTypes.GenericMessage, ClearVRMessage.getGenericOKMessage(), this.optionalArguments);
        send();
    }

    void updateAndSend( ClearVREvent ce ) {
        clearVREvent = ce;
        send();
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("ClearVRAsyncRequest: %s, ClearVREvent: %s", clearVRAsyncRequest, clearVREvent);
    }
}
