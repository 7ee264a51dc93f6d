/*
 * Pairs a completed request's type and id with the message returned for it. The request-based
 * constructor falls back to the Unknown type and the TM_REQUEST_ID_NOT_SET id when given a null
 * request. Its fields are public and mutable.
 */
package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;

/**
 * Class representing a response to an async request.
 */
public class ClearVRAsyncRequestResponse {
    public ClearVRAsyncRequestTypes requestType;
    public int requestId;
    public ClearVRMessage clearVRMessage;

    public ClearVRAsyncRequestResponse(ClearVRAsyncRequestTypes type, int id, ClearVRMessage message) {
        this.requestType = type;
        this.requestId = id;
        this.clearVRMessage = message;
    }
    /**
     * With a null request, the response uses the Unknown type and TM_REQUEST_ID_NOT_SET.
     */
    public ClearVRAsyncRequestResponse(ClearVRAsyncRequest request, ClearVRMessage message) {
        if(request!= null){
            this.requestType = request.requestType;
            this.requestId = request.requestId;
        }else{
            this.requestType = ClearVRAsyncRequestTypes.Unknown;
            this.requestId = QuasaRioWrapperExternalInterface.TM_REQUEST_ID_NOT_SET;
        }
        this.clearVRMessage = message;
    }

    @Override
    public String toString() {
        // return a string representation of this object
        return String.format("Request id: %d, type: %s, message: %s", this.requestId, this.requestType, this.clearVRMessage.toString());
    }
}
