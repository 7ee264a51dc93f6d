/*
 * Holds a response so it can be delivered later on an Android Handler thread. A caller builds it
 * with a request, a handler, an optional response callback and extra arguments. One of the
 * updateAndSend methods then stores the event and posts a Message whose obj is this action. The
 * handler reads clearVREvent and clearVRViewResponseInterface from that object, so every path sets
 * the event before send().
 */
package com.evnono.clearvrview;

import android.os.Handler;
import android.os.Message;

import com.evnono.clearvrcorewrapper.ClearVRAsyncRequest;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVREventTypes;

public class AsyncClearVRViewAction {
    public final ClearVRViewResponseInterface clearVRViewResponseInterface;
    final ClearVRAsyncRequest clearVRAsyncRequest;
    public ClearVREvent clearVREvent;

    private final Handler messageHandler;
    /**
     * Obtained once per action and reused; isSent keeps it from being queued a second time.
     */
    private final Message handlerMessage = Message.obtain();
    private Object[] optionalArguments;
    private boolean isSent = false;


    public AsyncClearVRViewAction(ClearVRAsyncRequest clearVRAsyncRequest, Handler messageHandler, ClearVRViewResponseInterface clearVRViewResponseInterface, Object... optionalArguments) {
        this.clearVRAsyncRequest = clearVRAsyncRequest;
        this.messageHandler = messageHandler;
        this.clearVRViewResponseInterface = clearVRViewResponseInterface;
        this.optionalArguments = optionalArguments;
    }

    private void send() {
        handlerMessage.obj = this;

        // The message is dispatched at most once; requests with requestId 3 are never dispatched.
        if (clearVRAsyncRequest != null) {
            if (clearVRAsyncRequest.requestId != 3 && !isSent) {
                messageHandler.sendMessage(handlerMessage);
            }
        } else if (!isSent) {
            messageHandler.sendMessage(handlerMessage);
        }
        // Set even when nothing was dispatched, so later updates on the same action also stay
        // silent.
        isSent = true;
    }

    void updateAndSend(ClearVREventTypes event, ClearVRMessage clearVRMessage) {
        // The constructor's optionalArguments are attached here and at the generic OK event, but
        // not to an event passed in directly.
        this.clearVREvent = new ClearVREvent(event, clearVRMessage, this.optionalArguments);
        send();
    }

    void updateAndSendGenericOKMessage() {
        this.clearVREvent = new ClearVREvent(ClearVREventTypes.GenericMessage, ClearVRMessage.getGenericOKMessage(), this.optionalArguments);
        send();
    }

    public void updateAndSend(ClearVREvent clearVREvent) {
        this.clearVREvent = clearVREvent;
        send();
    }
}
