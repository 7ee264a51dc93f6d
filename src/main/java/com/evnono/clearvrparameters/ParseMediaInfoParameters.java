/*
 * Wraps one content item for media info parsing; the constructor overwrites the null default.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.ContentItem;

public class ParseMediaInfoParameters {

    public ContentItem contentItem = null;

    public ParseMediaInfoParameters(ContentItem contentItem) {
        this.contentItem = contentItem;
    }
}
