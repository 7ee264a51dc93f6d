/*
 * Pairs a content item with long flags for a cache prewarm request; both fields are public and
 * mutable.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.ContentItem;

public class PrewarmCacheParameters {

    public ContentItem contentItem;
    public long flags;

    public PrewarmCacheParameters(ContentItem contentItem,  long flags) {
        this.contentItem = contentItem;
        this.flags = flags;
    }
}
