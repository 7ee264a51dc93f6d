/*
 * Holds the settings for one playback request and converts them into the core's Core.ContentItem.
 * The constructor replaces a null pose with a new ViewportAndDisplayObjectPose and a null override
 * format with ContentFormat.Unknown. Those two fields are therefore never null for the getter and
 * getAsCoreContentItem. drmInfo and fishEyeSettings can stay null and are only forwarded when
 * present.
 */
package com.evnono.clearvrcorewrapper;

import android.support.annotation.NonNull;

import com.evnono.clearvrparameters.FishEyeSettings;
import com.evnono.clearvrplayer.ContentFormat;

/**
 * A piece of content to play: its url, the initial pose, where to start, its DRM info and,
 * optionally, the content format (and fish eye settings) overriding the one of the content.
 */
public class ContentItem {
    public final String url;
    private final ViewportAndDisplayObjectPose viewportAndDisplayObjectPose;
    /**
     * The only field that is neither final nor private, so the start position can be changed after
     * construction.
     */
    public long startPositionInMilliseconds;
    public final DRMInfo drmInfo;
    public final ContentFormat overrideContentFormat;
    private final FishEyeSettings fishEyeSettings;
    public final long approximateDistanceFromLiveEdgeInMilliseconds;

    public ContentItem(String url, ViewportAndDisplayObjectPose viewportAndDisplayObjectPose, long startPositionInMilliseconds, DRMInfo drmInfo, ContentFormat overrideContentFormat, FishEyeSettings fishEyeSettings, long approximateDistanceFromLiveEdgeInMilliseconds) {
        this.url = url;
        this.viewportAndDisplayObjectPose = viewportAndDisplayObjectPose != null ? viewportAndDisplayObjectPose : new ViewportAndDisplayObjectPose();
        this.startPositionInMilliseconds = startPositionInMilliseconds;
        this.drmInfo = drmInfo;
        this.overrideContentFormat = overrideContentFormat != null ? overrideContentFormat : ContentFormat.Unknown;
        this.fishEyeSettings = fishEyeSettings;
        this.approximateDistanceFromLiveEdgeInMilliseconds = approximateDistanceFromLiveEdgeInMilliseconds;
    }

    /**
     * Protection is decided only by whether DRM info was supplied.
     */
    public boolean getIsDrmProtected() {
        return this.drmInfo != null;
    }

    public long getStartPositionInMilliseconds() {
        return this.startPositionInMilliseconds;
    }

    public ViewportAndDisplayObjectPose getViewportAndDisplayObjectPose() {
        return this.viewportAndDisplayObjectPose;
    }

    /**
     * The projection override is only set for a format that has a Core.ProjectionType.
     */
    public Core.ContentItem getAsCoreContentItem() {
        // The URL is always set; DRM is added only when drmInfo is not null.
        Core.ContentItem.Builder builder = Core.ContentItem.newBuilder().setURL(this.url);
        if (this.drmInfo != null) {
            builder.setDRM(this.drmInfo.getAsCoreDRM());
        }
        Core.ProjectionType projectionType = this.overrideContentFormat.getAsCoreProjectionType();
        // A projection override is sent only when the format maps to a recognized projection type.
        // Fish eye settings sit inside that projection, so they are dropped along with it
        // otherwise.
        if (projectionType != Core.ProjectionType.UNRECOGNIZED) {
            Core.Projection.Builder projection = Core.Projection.newBuilder().setProjectionType(projectionType);
            if (this.fishEyeSettings != null) {
                projection.setFishEyeSettings(this.fishEyeSettings.getAsCoreFishEyeSettings());
            }
            builder.setProjectionOverride(projection);
        }
        return builder.build();
    }

    @NonNull
    @Override
    public String toString() {
        // drmInfo is printed through its own toString, which shows only part of its secret data.
        return String.format("Url: %s, start position: %d (msec), drm info: %s, override content format: %s, fish eye settings: %s, approximate distance from live edge: %d (msec)",
                url, startPositionInMilliseconds, drmInfo, overrideContentFormat, fishEyeSettings, approximateDistanceFromLiveEdgeInMilliseconds);
    }
}
