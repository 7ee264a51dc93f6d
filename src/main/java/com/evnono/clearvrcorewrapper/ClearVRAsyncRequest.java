package com.evnono.clearvrcorewrapper;

import android.util.Log;

import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;

import java.util.ArrayList;
import java.util.Random;

/**
 * Helper class used to create and store async requests. Client implementations should only be dealing with the request id and its resulting ClearVRAsyncRequestResponse callback contents, as received through QuasaRioWrapperExternalInterface.cbQuasaRioWrapperRequestCompleted.
 */
public class ClearVRAsyncRequest {


    /**
     * Ids stay listed until resetRequestsIds(). contains() is a linear scan over all ids ever
     * issued.
     */
    private static ArrayList<Integer> uniqueRequestIdsInUse = new ArrayList<>(100);
    private static Random uniqueRequestIdsGenerator = new Random();

    static void resetRequestsIds() {
        uniqueRequestIdsInUse.clear();
    }

    static int getRequestId() {
        // nextInt gives 0..MAX_VALUE-1001 and the +1000 shifts it to 1000..MAX_VALUE-1. So
        // TM_REQUEST_ID_INVALID (0) and TM_REQUEST_ID_NOT_SET (1) are never generated.
        int random = uniqueRequestIdsGenerator.nextInt(Integer.MAX_VALUE - 1000);
        // The offset is applied inside the condition, so the value stored and returned is already
        // shifted.
        while (uniqueRequestIdsInUse.contains(random += 1000)) {
            // Ids are offset by 1000; roll again until an id is found that is not in use yet.
            random = uniqueRequestIdsGenerator.nextInt(Integer.MAX_VALUE - 1000);
        }
        uniqueRequestIdsInUse.add(random);
        return random;
    }

    public final ClearVRAsyncRequestTypes requestType;
    public final int requestId;

    // Public constructor
    public ClearVRAsyncRequest(ClearVRAsyncRequestTypes requestType) {
        this.requestId = getRequestId();
        this.requestType = requestType;
    }

    /**
     * This id is not added to the in-use list, so getRequestId() may later hand out the same
     * value.
     */
    public ClearVRAsyncRequest(final int requestId, ClearVRAsyncRequestTypes requestType) {
        // Uses the given request id instead of generating a new one.
        this.requestId = requestId;
        this.requestType = requestType;
    }

    public void log(final String tag) {
        Log.e(tag, String.format("[ClearVR] Request scheduled. Id: %d, type: %d", this.requestId, this.requestType.getValue()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Request ID: ").append(this.requestId).append(", request type: ").append(this.requestType);
        return sb.toString();
    }
}
