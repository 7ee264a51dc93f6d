package com.evnono.clearvrhelpers;

import com.evnono.clearvrcorewrapper.ClearVRMessage;

import java.util.ArrayList;

/**
 * Implemented by the caller of Helpers.loadContentList(); called on the UI thread.
 */
public interface LoadContentListInterface {
    /**
     * @param clearVRMessage tells whether the content list was loaded.
     * @param contentItems the content items, or null if the list could not be loaded.
     */
    void cbLoadContentCompleted(ClearVRMessage clearVRMessage, ArrayList<ContentItemFromJSON> contentItems);
}
