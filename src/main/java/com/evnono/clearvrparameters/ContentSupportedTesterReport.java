/*
 * Holds the content items reported by a content-supported test; toString prints them through
 * Arrays.toString, which prints "null" for a null array.
 */
package com.evnono.clearvrparameters;

import android.support.annotation.NonNull;

import com.evnono.clearvrcorewrapper.ContentItem;

import java.util.Arrays;

public class ContentSupportedTesterReport {

    public final ContentItem[] contentItems;

    public ContentSupportedTesterReport (@NonNull ContentItem[] contentItems) {
        this.contentItems = contentItems;
    }

    @Override
    public String toString() {
        return String.format("Content items: %s", Arrays.toString(contentItems));
    }
}
