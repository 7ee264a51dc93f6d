package com.evnono.clearvrcorewrapper;

/**
 * Receives the response to an async request, on the main thread.
 */
public interface AsyncRequestResponseInterface {
    void cbResponse(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... optionalCallbackObjects);
}
