/*
 * Holds a content entry as read from JSON and turns it into a ContentItem. The shorter
 * constructors chain to the full one and fill what is missing: no DRM info, an empty override
 * string, no fish-eye settings and a live-edge distance of 0. getAsContentItem maps a non-empty
 * override to a content format through Helpers and otherwise keeps Unknown, and it converts the
 * nested fish-eye settings only when they are present.
 */
package com.evnono.clearvrhelpers;

import android.support.annotation.NonNull;

import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.DRMInfo;
import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;
import com.evnono.clearvrplayer.ContentFormat;

/**
 * Gets deserialized from JSON and can then be converted to a ContentItem
 *
 */

public class ContentItemFromJSON {

    public final String url;
    public final String description;
    public final DRMInfo drmInfo;
    /**
     * A null or empty value means no override, so the content format stays Unknown in
     * getAsContentItem.
     */
    public final String overrideMediaProjectionType;
    private final FishEyeSettingsFromJSON fishEyeSettingsFromJSON;
    /**
     * Passed unchanged to the ContentItem, and it is 0 when either shorter constructor is used.
     */
    private final long approximateDistanceFromLiveEdgeInMilliseconds;

    public ContentItemFromJSON(String url, String description) {
        this(url,description,null,"");
    }

    public ContentItemFromJSON(String url, String description, DRMInfo drmInfo, String overrideMediaProjectionType) {
        this(url, description, drmInfo, overrideMediaProjectionType, null, 0);
    }

        public ContentItemFromJSON(String url, String description, DRMInfo drmInfo, String overrideMediaProjectionType, FishEyeSettingsFromJSON fishEyeSettingsFromJSON, long approximateDistanceFromLiveEdgeInMilliseconds) {
            this.url = url;
            this.description = description;
            this.drmInfo = drmInfo;
            this.overrideMediaProjectionType = overrideMediaProjectionType;
            this.fishEyeSettingsFromJSON = fishEyeSettingsFromJSON;
            this.approximateDistanceFromLiveEdgeInMilliseconds = approximateDistanceFromLiveEdgeInMilliseconds;
        }

    /**
     * Delegates to getAsContentItem, so both names give the same result.
     */
    @Deprecated
    public ContentItem GetAsContentItem(){
        return this.getAsContentItem();
    }

    public ContentItem getAsContentItem(){
        ContentFormat duplicatedContentFormat = ContentFormat.Unknown;
        // Both null and empty fall through. For example, the two-argument constructor stores ""
        // and yields ContentFormat.Unknown.
        if(this.overrideMediaProjectionType!=null && !this.overrideMediaProjectionType.isEmpty()){
            // Overriding the format
            duplicatedContentFormat = Helpers.convertMediaProjectionTypeToContentFormat(this.overrideMediaProjectionType);
        }
        // Each call builds a new ContentItem with a fresh default pose and 0 as the third
        // argument. The url, DRM info and live-edge distance are passed as stored.
        return new ContentItem(
                this.url,
                new ViewportAndDisplayObjectPose(),
                0,
                this.drmInfo,
                duplicatedContentFormat,
                this.fishEyeSettingsFromJSON != null ? this.fishEyeSettingsFromJSON.getAsFishEyeSettings() : null,
                this.approximateDistanceFromLiveEdgeInMilliseconds
        );
    }

    @Override
    @NonNull
    public String toString() {
        // Null DRM info and null fish-eye settings print as the text "null", so their toString is
        // not called.
        return String.format(
                "Url: %s, description: %s, override content format: %s, drm info: %s, fish eye settings: %s, approximate distance from live edge: %d (msec)",
                this.url, this.description, this.overrideMediaProjectionType, (this.drmInfo!=null ? this.drmInfo.toString() : "null"), (this.fishEyeSettingsFromJSON!=null ? this.fishEyeSettingsFromJSON.toString() : "null"), this.approximateDistanceFromLiveEdgeInMilliseconds
        );
    }
}
