/*
 * Carries one content-supported status per tested content item and converts it to and from a
 * semicolon-delimited string of integer status values. serialize writes each status's value
 * followed by a semicolon, getAsClearVRMessage wraps that string in an Info message, and
 * deserialize reads the message text back into statuses in the same order.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ContentSupportedStatus;

public class ContentSupportedTesterInternalReport {

    public final ContentSupportedStatus[] contentSupportedStatuses;

    public ContentSupportedTesterInternalReport(ContentSupportedStatus[] contentSupportedStatuses) {
        this.contentSupportedStatuses = contentSupportedStatuses;
    }

    public ClearVRMessage getAsClearVRMessage() {
        return new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.TestContentSupportedInternalReport, this.serialize(), true);
    }

    private static final String DELIMITER = ";";

    /**
     * Every status, including the last, is followed by the delimiter, so two statuses give for
     * example "1;3;" and an empty array gives an empty string.
     */
    public String serialize() {
        StringBuilder builder = new StringBuilder();
        for (int i=0; i<this.contentSupportedStatuses.length; i++) {
            builder.append(this.contentSupportedStatuses[i].getValue());
            builder.append(DELIMITER);
        }
        return builder.toString();
    }
    /**
     * Each part is parsed as an integer and mapped through getContentSupportedStatus, so "1;3;"
     * splits into "1" and "3" and yields two statuses; a non-numeric part makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static ContentSupportedTesterInternalReport deserialize(ClearVRMessage clearVRMessage) {
        String serializedMessage = clearVRMessage.message;
        String[] values = serializedMessage.split(DELIMITER);
        // split() drops the trailing empty part after the last delimiter; a message without any delimiter holds no statuses:
        ContentSupportedStatus[] contentSupportedStatuses = new ContentSupportedStatus[serializedMessage.contains(DELIMITER) ? values.length : 0];
        for (int i=0; i<contentSupportedStatuses.length; i++) {
           contentSupportedStatuses[i] =  ContentSupportedStatus.getContentSupportedStatus(Integer.parseInt(values[i]));
        }
        return new ContentSupportedTesterInternalReport(contentSupportedStatuses);
    }
}
